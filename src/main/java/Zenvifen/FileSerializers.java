/*
 * Kotlin file-level annotation that lists KSerializer implementation classes in serializerClasses;
 * it has class-file retention, and its empty Java target bars use on Java declarations.
 */
package Zenvifen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlinx.serialization.KSerializer;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FILE})
@kotlin.annotation. Retention(AnnotationRetention.BINARY)
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface FileSerializers {

    Class<? extends KSerializer<?>>[] serializerClasses();
}
