/*
 * Stand-in for the home_widget Flutter plugin, which can't be had here: only the member that the
 * app calls. The Flutter side of the app writes its widget data into these preferences.
 */
package es.antonborri.home_widget;

import android.content.Context;
import android.content.SharedPreferences;

public class HomeWidgetPlugin {
    public static SharedPreferences getData(Context context) {
        return context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
    }
}
