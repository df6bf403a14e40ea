/*
 * Checked exception type carrying only a nullable message passed to Exception, so callers must
 * catch or declare it.
 */
package Aldelix;

import androidx.annotation.Nullable;

/**
 * A base class used to define the type hierarchy
 * for GDPR exceptions.
 */
public class GdprException extends Exception {

    /**
     * Inheritors should always provide an error message via this constructor.
     *
     * @param message Error details.
     */
    public GdprException(@Nullable String message) {
        super(message);
    }
}
