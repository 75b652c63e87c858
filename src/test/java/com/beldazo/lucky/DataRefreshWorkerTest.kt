/*
 * Runs the periodic refresh end to end. Updating a widget enqueues the unique work, a second
 * update reuses it, and running that work redraws every placed widget from newly stored data. The
 * synchronous test WorkManager runs the work on the calling thread.
 */
package com.beldazo.lucky

import android.os.Looper
import android.widget.TextView
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataRefreshWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun updateSchedulesOneRefreshThatRedrawsEveryPlacedWidget() {
        // This must happen before any update, because updating enqueues work through WorkManager.
        val workManager = WidgetHost.useTestWorkManager(context)
        WidgetHost.store(context, mapOf("tv_title" to "昨日", "tv_score" to "60"))
        val middle = WidgetHost.place(context, LuckyHomeWidgetProvider::class.java)
        val small = WidgetHost.place(context, LuckyHomeWidgetSmallProvider::class.java)

        WidgetHost.update(context, middle)
        val work = workManager.getWorkInfosForUniqueWork("widget_data_refresh").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.HOURS.toMillis(6), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)

        WidgetHost.update(context, small)
        // The unchanged id shows that the second update keeps the existing work rather than
        // enqueuing new work.
        assertEquals(work.id, workManager.getWorkInfosForUniqueWork("widget_data_refresh").get().single().id)

        // Storing new data after both updates means the new text can only come from the worker's
        // redraw.
        WidgetHost.store(context, mapOf("tv_title" to "今日", "tv_score" to "90"))
        // Starts the enqueued work directly, skipping its six-hour period and network constraint.
        // Idling the main looper then delivers the worker's broadcasts.
        workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
        shadowOf(Looper.getMainLooper()).idle()

        for (id in listOf(middle, small)) {
            val view = WidgetHost.view(context, id)
            assertEquals("今日", view.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("90", view.findViewById<TextView>(R.id.tv_score).text.toString())
        }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Worker result SUCCESS") })
    }
}
