/*
 * Declares a documented, runtime-retained annotation tagged with AnnotationTypeMarker that carries
 * one optional string element named value.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
    public String value() default "";
}
