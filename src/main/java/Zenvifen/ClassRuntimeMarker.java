/*
 * Marker for classes that requires the experimental kotlinx serialization opt-in and is kept at
 * runtime so reflection can find it; unlike its meta-annotation siblings, it is not marked
 * documented.
 */
package Zenvifen;

import kotlinx.serialization.ExperimentalSerializationApi;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@kotlin.annotation. Retention(AnnotationRetention.RUNTIME)
@ExperimentalSerializationApi
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRuntimeMarker {
}
