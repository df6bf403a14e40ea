package Reincarnation;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.ConversionCategory;

/**
 * Type annotation that carries a list of format conversion categories.
 */
@SubtypeOf(Valneza_2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Hearthstead_2 {
    /**
     * The conversion categories, one per argument position.
     */
    ConversionCategory[] value();
}
