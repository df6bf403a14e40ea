/*
 * Marker annotation with no elements, retained at runtime and documented, that may be placed on
 * packages, types, methods, constructors and modules.
 */
package Dehydrated;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE, ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.MODULE})
@Documented
public @interface DeclarationMarker {}
