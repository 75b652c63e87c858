/*
 * Exercises the environment detector through three signals: the process cgroup file, the installer
 * recorded for the app, and keywords in the build's manufacturer, brand or model. With
 * Robolectric's default build values, the first test expects only the host's cgroup to decide.
 */
package com.beldazo.lucky.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ZhuoYiTongDetectorTest {
    private val context = RuntimeEnvironment.getApplication()

    // The cgroup check reads this machine's own file.
    private val cgroupHasIsulad = runCatching {
        File("/proc/self/cgroup").readText().contains("isulad", ignoreCase = true)
    }.getOrDefault(false)

    @Test
    fun plainDeviceIsDetectedOnlyByItsCgroup() {
        assertEquals(cgroupHasIsulad, ZhuoYiTongDetector.isZhuoYiTongEnv(context))
    }

    @Test
    fun storeInstallMarksTheEnvironment() {
        shadowOf(context.packageManager)
            .setInstallSourceInfo(context.packageName, "com.zhuoyi.appstore.lite", "com.zhuoyi.appstore.lite")

        assertTrue(ZhuoYiTongDetector.isZhuoYiTongEnv(context))
    }

    @Test
    fun buildKeywordInManufacturerBrandOrModelMarksTheEnvironment() {
        // Mixed case still matches. Each later step resets the previous field, so only one field
        // carries the keyword at a time.
        ShadowBuild.setManufacturer("ZhuoYi")
        assertTrue(ZhuoYiTongDetector.isZhuoYiTongEnv(context))
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setBrand("zhuoyitong")
        assertTrue(ZhuoYiTongDetector.isZhuoYiTongEnv(context))
        ShadowBuild.setBrand("google")
        ShadowBuild.setModel("Phone ZHUOYI 1")
        assertTrue(ZhuoYiTongDetector.isZhuoYiTongEnv(context))
    }
}
