/*
 * Returns a new Font.Builder whose settings start from an existing Font.
 */
package fonts;

import android.graphics.fonts.Font;

public final class FontBuilderFactory {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }
}
