package Rental;

import org.jetbrains.annotations.NotNull;

/**
 * Placeholder used when a request has no data.
 */
public final class Unrecruitable_2 {

    /**
     * Single shared instance used as the placeholder for requests without data.
     */
    @NotNull public static final Unrecruitable_2 INSTANCE = new Unrecruitable_2();

    @Override
    @NotNull public String toString() {
        // Fixed text, so logs identify the placeholder.
        return "coil.request.NullRequestData";
    }
}
