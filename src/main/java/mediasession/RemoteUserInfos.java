/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, a pid and a uid.
 */
package mediasession;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfos {

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(
            String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
