/*
 * Checker Framework type qualifier below Shippon_2, usable on type uses and type parameters. It
 * carries a class value that defaults to Object.class.
 */
package Velbenix;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(Shippon_2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeMarker {

    Class<?> value() default Object.class;

}
