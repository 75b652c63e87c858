package com.beldazo.lucky

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import es.antonborri.home_widget.HomeWidgetPlugin
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/**
 * The launcher's part: places the app's widgets through its manifest and sends their updates.
 */
object WidgetHost {
    private const val ANDROID = "http://schemas.android.com/apk/res/android"
    private var nextId = 1

    /** Stores widget data where the app reads it; Int values stay ints. */
    fun store(context: Context, data: Map<String, Any>) {
        val editor = HomeWidgetPlugin.getData(context).edit()
        for ((key, value) in data) {
            if (value is Int) editor.putInt(key, value) else editor.putString(key, value.toString())
        }
        editor.commit()
    }

    /** Places one widget of the receiver, with the provider info that its meta-data names. */
    fun place(context: Context, receiver: Class<*>): Int {
        val component = ComponentName(context, receiver)
        val metaData = context.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA).metaData
        val xml = context.resources.getXml(metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (xml.eventType != XmlPullParser.START_TAG) xml.next()
        val info = AppWidgetProviderInfo()
        info.provider = component
        info.initialLayout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0)
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.addInstalledProvider(info)
        val id = nextId++
        manager.bindAppWidgetId(id, component)
        return id
    }

    /** Sends the update that the launcher sends to a placed widget's receiver, and lets it run. */
    fun update(context: Context, id: Int) {
        val provider = AppWidgetManager.getInstance(context).getAppWidgetInfo(id).provider
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun view(context: Context, id: Int): View = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)

    /** A WorkManager that runs its work on the calling thread, for the tests. */
    fun useTestWorkManager(context: Context): WorkManagerImpl {
        val configuration = Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setTaskExecutor(SynchronousExecutor())
            .build()
        val workManager = TestWorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        WorkManagerImpl.setDelegate(workManager)
        return workManager
    }
}
