/*
 * Class-level annotation whose required forClass element names one class. It requires the
 * experimental kotlinx serialization opt-in, is documented, and is stored in class files without
 * runtime visibility.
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
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@kotlin.annotation. Retention(AnnotationRetention.BINARY)
@ExperimentalSerializationApi
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface SerializerForClass {

    Class<?> forClass();
}
