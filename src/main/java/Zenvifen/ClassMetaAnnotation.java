/*
 * Declared like BinaryMetaAnnotation, in a different order: an experimental-API meta-annotation
 * for annotation classes, stored in class files without runtime reflection visibility, and
 * included in generated documentation.
 */
package Zenvifen;

import kotlinx.serialization.ExperimentalSerializationApi;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@kotlin.annotation. Retention(AnnotationRetention.BINARY)
@ExperimentalSerializationApi
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ClassMetaAnnotation {}
