/* Stand-in for coil's experimental-API marker as the coil copy in interceptor names it (annotation.ExperimentalApi). */
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalApi {
}
