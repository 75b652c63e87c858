/*
 * Returns a new ImageReader.Builder for images of the given width and height.
 */
package imaging;

import android.media.ImageReader;

public final class ImageReaderBuilders {

    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

}
