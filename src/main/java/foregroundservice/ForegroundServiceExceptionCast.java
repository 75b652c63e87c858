/*
 * Casts an object to ForegroundServiceStartNotAllowedException, so any other non-null type throws
 * ClassCastException and null is returned as null.
 */
package foregroundservice;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceExceptionCast {
    public static ForegroundServiceStartNotAllowedException castToException(Object error) {
        return (ForegroundServiceStartNotAllowedException) error;
    }
}
