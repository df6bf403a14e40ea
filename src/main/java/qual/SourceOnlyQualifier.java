package qual;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A qualifier with {@code @}{@link java.lang.annotation.Retention Retention}({@code RetentionPolicy.SOURCE}),
 * which means it will not appear in class or runtime annotations.
 */
@InvisibleQualifier
@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyQualifier {
}
