package Decayable;

import Tenebrious.Loweringness_2;
import Tenebrious.Megalomaniac;
import Tenebrious.Nonrequisition_2;
import Tenebrious.Shippon_2;
import Tenebrious.Unbecomingly_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Tied to the NULL literal kind and the LOWER_BOUND location. Its Nonrequisition_2 list is empty,
 * and it is retained at runtime on type uses and type parameters.
 */
@Loweringness_2(LiteralKind.NULL)
@Megalomaniac
@Nonrequisition_2({})
@Shippon_2(TypeUseLocation.LOWER_BOUND)
@Unbecomingly_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullLiteral {}
