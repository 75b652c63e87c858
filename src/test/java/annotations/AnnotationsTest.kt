/*
 * Reads both annotations by reflection at run time, which needs runtime retention. It also checks
 * that each one carries the AnnotationTypeMarker meta-annotation.
 */
package annotations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnnotationsTest {
    @MarkerAnnotation
    @ValueAnnotation("today")
    private class Annotated

    @Test
    fun annotationsAndTheirValueAreReadAtRunTime() {
        assertTrue(Annotated::class.java.isAnnotationPresent(MarkerAnnotation::class.java))
        assertEquals("today", Annotated::class.java.getAnnotation(ValueAnnotation::class.java)!!.value)
        assertTrue(MarkerAnnotation::class.java.isAnnotationPresent(AnnotationTypeMarker::class.java))
        assertTrue(ValueAnnotation::class.java.isAnnotationPresent(AnnotationTypeMarker::class.java))
    }
}
