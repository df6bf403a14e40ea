/*
 * Documented marker, retained at runtime, that Kotlin allows only on properties; its empty Java
 * target forbids placing it on any Java declaration.
 */
package Zenvifen;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.PROPERTY})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DocumentedPropertyMarker {
}
