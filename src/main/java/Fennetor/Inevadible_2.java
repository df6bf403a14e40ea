/*
 * Marks a float or double as limited to 0.0 through 1.0 inclusive, kept in class files but not at
 * runtime.
 */
package Fennetor;

import androidx.annotation.FloatRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@FloatRange(from = 0.0, to = 1.0)
public @interface Inevadible_2 {
}
