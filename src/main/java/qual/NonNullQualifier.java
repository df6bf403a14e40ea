package qual;

import Tenebrious.Nonrequisition_2;
import Tenebrious.Unbecomingly_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Valid on type uses and type parameters; NonNullType and NonNullString both reference this class.
 */
@Nonrequisition_2({})
@Unbecomingly_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonNullQualifier {
}
