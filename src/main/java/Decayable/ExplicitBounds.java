package Decayable;

import Tenebrious.Nonrequisition_2;
import Tenebrious.Underproof_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Retained at runtime on type uses and type parameters. The Underproof_2 list limits it to
 * explicit lower and upper bounds, and NullLiteral is named in Nonrequisition_2.
 */
@Nonrequisition_2(NullLiteral.class)
@Underproof_2({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBounds {}
