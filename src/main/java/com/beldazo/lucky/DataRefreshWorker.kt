/*
 * Sends an explicit widget-update broadcast to each of the three widget receivers, carrying every
 * id placed for that receiver, so each one redraws.
 */
package com.beldazo.lucky

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * 定时刷新：让每个已放置的小部件按存储的数据重绘
 */
class DataRefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        for (provider in listOf(
            LuckyHomeWidgetProvider::class.java,
            LuckyHomeWidgetBigProvider::class.java,
            LuckyHomeWidgetSmallProvider::class.java
        )) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(applicationContext, provider))
            // setClass limits the broadcast to that one receiver. When none are placed, ids is
            // empty and the broadcast still goes out. Success is reported because sending only
            // queues the broadcast.
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(applicationContext, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            applicationContext.sendBroadcast(intent)
        }
        return Result.success()
    }
}
