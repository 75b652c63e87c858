/*
 * Returns a new Notification.ProgressStyle with no settings applied.
 */
package notifications;

import android.app.Notification;

public final class ProgressStyleFactory {
  public static Notification.ProgressStyle createProgressStyle() {
    return new Notification.ProgressStyle();
  }
}
