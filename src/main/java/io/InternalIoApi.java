/*
 * Marks declarations as internal API. The ERROR level means Kotlin callers that have not opted in
 * fail to compile. CLASS retention keeps the marker in class files but does not make it visible
 * through runtime reflection.
 */
package io;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Documented
@MustBeDocumented
@RequiresOptIn(
   level = RequiresOptIn.Level.ERROR,
   message = "This is an internal API and its use requires care. It is subject to change or removal and is not intended for use outside the library.Make sure you fully read and understand documentation of the declaration that is marked as an internal API."
)
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface InternalIoApi {
}
