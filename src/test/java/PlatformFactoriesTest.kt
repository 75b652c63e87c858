/*
 * Checks under Robolectric that each small platform helper returns the Android object built from,
 * or cast from, its arguments. Factory results are checked by reading their arguments back. The
 * type checks and casts are checked by identity, by null and by the exception a wrong type raises.
 * No test depends on another's state.
 */
import accessibility.CollectionInfoFactory
import accessibility.CollectionItemInfoFactory
import android.app.ForegroundServiceStartNotAllowedException
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint
import android.media.MediaParser
import android.view.WindowManager
import fonts.FontBuilderFactory
import fonts.FontFamilyBuilderFactory
import fonts.TypefaceFallbackBuilderFactory
import foregroundservice.ForegroundServiceExceptionCast
import foregroundservice.ForegroundServiceExceptionCheck
import graphics.BlendModeFilters
import imaging.ImageReaderBuilders
import media.PerformancePointFactory
import mediaparser.InputReaderCaster
import mediasession.RemoteUserInfos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webkit.TracingConfigBuilders
import window.WindowLayoutUtil

@RunWith(RobolectricTestRunner::class)
class PlatformFactoriesTest {
    @Test
    fun factoriesHandBackPlatformObjectsThatCarryTheirArguments() {
        val collection = CollectionInfoFactory.createCollectionInfo(3, 4, true)
        assertEquals(listOf(3, 4, true), listOf(collection.rowCount, collection.columnCount, collection.isHierarchical))
        // The five arguments land, in order, in row index, row span, column index, column span and
        // heading.
        val item = CollectionItemInfoFactory.createCollectionItemInfo(1, 2, 3, 4, true)
        assertEquals(listOf(1, 2, 3, 4, true), listOf(item.rowIndex, item.rowSpan, item.columnIndex, item.columnSpan, item.isHeading))

        // The three values must come back as packageName, pid and uid in that order.
        val user = RemoteUserInfos.createRemoteUserInfo("com.beldazo.lucky", 12, 10001)
        assertEquals(listOf("com.beldazo.lucky", 12, 10001), listOf(user.packageName, user.pid, user.uid))

        val params = WindowManager.LayoutParams()
        // The helper writes the mode into the given params object itself, so the result is read
        // back from the same instance.
        WindowLayoutUtil.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode)

        // PerformancePoint compares by width, height and frame rate, so a separately built point
        // with 1920, 1080 and 30 must be equal.
        assertEquals(PerformancePoint(1920, 1080, 30), PerformancePointFactory.createPerformancePoint(1920, 1080, 30))

        val filter = BlendModeFilters.createBlendModeColorFilter(Color.RED, BlendMode.SRC_IN)
        assertEquals(Color.RED, filter.color)
        assertEquals(BlendMode.SRC_IN, filter.mode)

        // The builder is built before the size is read, so both the factory's arguments and a
        // successful build are covered.
        val reader = ImageReaderBuilders.createImageReaderBuilder(640, 480).build()
        assertEquals(listOf(640, 480), listOf(reader.width, reader.height))

        val tracing = TracingConfigBuilders.createTracingConfigBuilder()
        // Two calls must give two distinct builders, so callers never share one.
        assertNotSame(tracing, TracingConfigBuilders.createTracingConfigBuilder())
        // A fresh builder has no predefined categories set, so the built config reports 0.
        assertEquals(0, tracing.build().predefinedCategories)
    }

    @Test
    fun fontBuildersStartFromTheGivenFontAndFamily() {
        // The test needs this font file to exist on the machine that runs it.
        val font = Font.Builder(java.io.File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")).build()
        // Comparing the file shows that the factory's builder starts from the given font.
        assertEquals(font.file, FontBuilderFactory.createFontBuilder(font).build().file)
        val family = FontFamilyBuilderFactory.createFontFamilyBuilder(font).build()
        // A family built from a single font holds that font at index 0.
        assertEquals(font.file, family.getFont(0).file)
        val typeface: Typeface = TypefaceFallbackBuilderFactory.createCustomFallbackBuilder(family).build()
        assertTrue(typeface != null)
    }

    @Test
    fun foregroundServiceChecksAndCastsKeepTheirType() {
        val error = ForegroundServiceStartNotAllowedException("not allowed")
        assertTrue(ForegroundServiceExceptionCheck.isForegroundServiceException(error))
        assertFalse(ForegroundServiceExceptionCheck.isForegroundServiceException(null))
        // A null and an unrelated exception are both rejected, so the check is by exact type, not
        // by being any exception.
        assertFalse(ForegroundServiceExceptionCheck.isForegroundServiceException(IllegalStateException()))
        assertSame(error, ForegroundServiceExceptionCast.castToException(error))
        // A wrong type makes the cast throw instead of returning null.
        assertThrows(ClassCastException::class.java) { ForegroundServiceExceptionCast.castToException(IllegalStateException()) }

        // A minimal reader that reports end of input and unknown length (both -1). It is only
        // needed to be of the right type.
        val input = object : MediaParser.InputReader {
            override fun read(buffer: ByteArray, offset: Int, readLength: Int) = -1
            override fun getPosition() = 0L
            override fun getLength() = -1L
        }
        assertSame(input, InputReaderCaster.asInputReader(input))
        // Null passes through as null, while a String is refused with ClassCastException.
        assertNull(InputReaderCaster.asInputReader(null))
        assertThrows(ClassCastException::class.java) { InputReaderCaster.asInputReader("text") }
    }
}
