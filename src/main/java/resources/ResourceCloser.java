/*
 * Releases a resource of any type by choosing the cleanup call that fits its type: close, executor
 * shutdown, recycle or release. Any other type ends in IllegalArgumentException.
 */
package resources;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
  public static void close(Object resource) {
    try {
      // AutoCloseable is checked first, so any object that implements it is closed here and never
      // reaches the later branches.
      if (resource instanceof AutoCloseable) {
        ((AutoCloseable) resource).close();
        return;
      }
      if (resource instanceof ExecutorService) {
        ExecutorServiceShutdown.shutdownAndAwait((ExecutorService) resource);
        return;
      }
      if (resource instanceof TypedArray) {
        ((TypedArray) resource).recycle();
        return;
      }
      if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) resource).release();
        return;
      }
      if (resource instanceof MediaDrm) {
        ((MediaDrm) resource).release();
        return;
      }
      UnsupportedResourceThrower.throwUnsupported(resource);
    } catch (Throwable e) {
      // rethrow never returns, so the throw keyword here only lets the method compile.
      throw rethrow(e);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
