/*
 * Annotation for type uses in Java and for properties and types in Kotlin; it is kept in class
 * files but not at runtime, and it is not documented.
 */
package Zenvifen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.PROPERTY, AnnotationTarget.TYPE})
@kotlin.annotation. Retention(AnnotationRetention.BINARY)
@Target(ElementType.TYPE_USE)
public @interface TypeUseMarker {
}
