/*
 * Marker annotation with SOURCE retention, so it is absent at runtime.
 */
package utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetained {
}
