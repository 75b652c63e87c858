/*
 * Casts an object to MediaParser.InputReader, so a non-null object of another type throws
 * ClassCastException.
 */
package mediaparser;

import android.media.MediaParser;

public final class InputReaderCaster {

    public static MediaParser.InputReader asInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }
}
