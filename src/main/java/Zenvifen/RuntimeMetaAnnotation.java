/*
 * Meta-annotation for annotation classes that requires the experimental kotlinx serialization
 * opt-in; unlike BinaryMetaAnnotation, it is retained at runtime, so reflection on an annotated
 * annotation type can see it.
 */
package Zenvifen;

import kotlinx.serialization.ExperimentalSerializationApi;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@ExperimentalSerializationApi
@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RuntimeMetaAnnotation {
}
