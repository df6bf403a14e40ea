/*
 * Marker annotation for types, kept in class files but not visible through runtime reflection.
 */
package Ixnerel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Irreprehensibleness_2 {
}
