package Velbenix;

import Tenebrious.Nonrequisition_2;
import Tenebrious.Unbecomingly_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Runtime-retained type-use annotation with no members.
 */
@Nonrequisition_2(Shippon_2.class)
@Tenebrious.Shippon_2({
    // Lists three Checker Framework locations: implicit upper bounds, implicit lower bounds and
    // exception parameters.
    TypeUseLocation.IMPLICIT_UPPER_BOUND,
    TypeUseLocation.IMPLICIT_LOWER_BOUND,
    TypeUseLocation.EXCEPTION_PARAMETER,
})
@Unbecomingly_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeLocations { }
