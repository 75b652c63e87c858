package window;

import android.view.WindowManager;

public final class WindowLayoutUtil {

  /** Sets the display cutout mode on the given layout params. */
  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int layoutMode) {
    // The value is stored unchecked and applies only once these params are set on a window.
    lp.layoutInDisplayCutoutMode = layoutMode;
  }

}
