/*
 * Returns a Typeface.CustomFallbackBuilder that puts the given FontFamily first in its fallback
 * chain.
 */
package fonts;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public final class TypefaceFallbackBuilderFactory {
    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}
