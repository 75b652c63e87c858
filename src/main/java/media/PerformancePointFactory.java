/*
 * Builds a video codec performance point from a frame width, height and frame rate through one
 * static factory call.
 */
package media;

import android.media.MediaCodecInfo;

public final class PerformancePointFactory {
  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
      int width, int height, int frameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }
}
