package qual;

import Tenebrious.Loweringness_2;
import Tenebrious.Nonrequisition_2;
import Tenebrious.Shippon_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Takes the Checker Framework's STRING literal kind and LOWER_BOUND type-use location as
 * arguments, and references NonNullQualifier.
 */
@Loweringness_2(LiteralKind.STRING)
@Nonrequisition_2(NonNullQualifier.class)
@Shippon_2(TypeUseLocation.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonNullString {
}
