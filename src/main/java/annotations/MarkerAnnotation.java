/*
 * Declares a documented, runtime-retained annotation with no elements, itself tagged with
 * AnnotationTypeMarker.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeMarker
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MarkerAnnotation {
}
