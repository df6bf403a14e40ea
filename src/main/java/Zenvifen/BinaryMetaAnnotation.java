/*
 * Meta-annotation for other annotation classes that requires opting in to the experimental kotlinx
 * serialization API. Its Kotlin and Java settings agree: it goes only on annotation types, is
 * written to class files but is not visible to reflection, and is documented.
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

@ExperimentalSerializationApi
@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface BinaryMetaAnnotation {
}
