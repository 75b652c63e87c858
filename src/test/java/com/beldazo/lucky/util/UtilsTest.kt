/*
 * Checks that Utils.getAndroidUUID returns a canonical UUID string, saves it in SPUtils under
 * "UUID", and returns the same value again.
 */
package com.beldazo.lucky.util

import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun uuidIsMadeOnceStoredAndReturnedAgain() {
        val uuid = Utils.getAndroidUUID()

        assertEquals(uuid, UUID.fromString(uuid).toString())
        assertEquals(uuid, SPUtils.getInstance().getString("UUID"))
        assertEquals(uuid, Utils.getAndroidUUID())
    }
}
