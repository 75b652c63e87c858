/*
 * Reports whether an object is a ForegroundServiceStartNotAllowedException or a subclass of it, so
 * null gives false.
 */
package foregroundservice;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceExceptionCheck {
    public static boolean isForegroundServiceException(Object error) {
        return error instanceof ForegroundServiceStartNotAllowedException;
    }
}
