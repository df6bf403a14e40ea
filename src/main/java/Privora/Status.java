/*
 * Immutable pairing of a success flag and a message, both set only in the constructor.
 */
package Privora;

public final class Status {
    public final String message;
    public final boolean success;

    public Status(final boolean success, final String message) {
        this.message = message;
        this.success = success;
    }
}
