/*
 * Returns a random UUID string that is created once, saved through SPUtils under KEY_UUID, and
 * reused on later calls.
 */
package com.beldazo.lucky.util

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

object Utils {

    // SharedPreferences 中保存 UUID 的键
    const val KEY_UUID = "UUID"

    fun getAndroidUUID(): String {
        var uuid = SPUtils.getInstance().getString(KEY_UUID)
        // An empty result means nothing is stored yet, so a fresh UUID is generated and saved.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SPUtils.getInstance().put(KEY_UUID,uuid)
        }
        Log.d("Utils","uuid==="+uuid)
        return uuid
    }

}
