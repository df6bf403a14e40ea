/*
 * Annotation carrying one required string for fields or methods, kept in class files only.
 */
package Ixnerel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface Hearthstead_2 {
    String value();
}
