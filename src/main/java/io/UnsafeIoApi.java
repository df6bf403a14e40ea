/*
 * Opt-in marker for unsafe declarations. At WARNING level, Kotlin callers that have not opted in
 * get a warning, not an error. The marker is kept in class files.
 */
package io;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@RequiresOptIn(
   level = RequiresOptIn.Level.WARNING,
   message = "This is an unsafe API and its use requires care. Make sure you fully understand documentation of the declaration marked as UnsafeIoApi"
)
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface UnsafeIoApi {
}
