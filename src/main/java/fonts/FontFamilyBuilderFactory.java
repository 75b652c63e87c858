/*
 * Returns a new FontFamily.Builder whose family starts with the given Font.
 */
package fonts;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBuilderFactory {
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }
}
