/*
 * Checks that the mapper turns the option enums and ConstraintsSpec into WorkManager types. It
 * also checks that the mapper drops map entries with a null key or value while keeping their
 * order.
 */
package jalvavia

import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workmanageroptions.BackoffType
import workmanageroptions.ConstraintsSpec
import workmanageroptions.NetworkRequirement
import workmanageroptions.PeriodicPolicy
import workmanageroptions.QuotaPolicy
import workmanageroptions.WorkPolicy

@RunWith(RobolectricTestRunner::class)
class WorkManagerMapperTest {
    @Test
    fun specFieldsBecomeConstraintsAndNullFieldsKeepTheDefaults() {
        // Only network type and charging are set here. The null fields must keep WorkManager's
        // false defaults, and an all-null spec must equal getDefaultConstraints().
        val constraints = WorkManagerMapper.toConstraints(
            ConstraintsSpec(networkType = NetworkRequirement.UNMETERED, requiresCharging = true)
        )

        assertEquals(NetworkType.UNMETERED, constraints.requiredNetworkType)
        assertTrue(constraints.requiresCharging())
        assertFalse(constraints.requiresBatteryNotLow())
        assertFalse(constraints.requiresDeviceIdle())
        assertFalse(constraints.requiresStorageNotLow())
        assertEquals(WorkManagerMapper.getDefaultConstraints(), WorkManagerMapper.toConstraints(ConstraintsSpec()))
    }

    @Test
    fun optionsMapToWorkManagerTypes() {
        assertEquals(NetworkType.TEMPORARILY_UNMETERED, WorkManagerMapper.mapNetworkType(NetworkRequirement.TEMPORARILY_UNMETERED))
        assertEquals(BackoffPolicy.LINEAR, WorkManagerMapper.toBackoffPolicy(BackoffType.LINEAR))
        assertEquals(OutOfQuotaPolicy.DROP_WORK_REQUEST, WorkManagerMapper.toOutOfQuotaPolicy(QuotaPolicy.DROP_WORK_REQUEST))
        assertEquals(ExistingPeriodicWorkPolicy.KEEP, WorkManagerMapper.toExistingPeriodicWorkPolicy(PeriodicPolicy.KEEP))
        // In values() order, APPEND and UPDATE both map to APPEND_OR_REPLACE, and KEEP and REPLACE
        // map to themselves.
        assertEquals(
            listOf(ExistingWorkPolicy.APPEND_OR_REPLACE, ExistingWorkPolicy.KEEP, ExistingWorkPolicy.REPLACE, ExistingWorkPolicy.APPEND_OR_REPLACE),
            WorkPolicy.values().map { WorkManagerMapper.toExistingWorkPolicy(it) }
        )
    }

    @Test
    fun mapLosesItsNullEntriesAndKeepsItsOrder() {
        // Holds one null value and one null key. Both of those entries must go, and the order b
        // then a must survive.
        val input = linkedMapOf("b" to 2, "gone" to null, null to 3, "a" to "x")

        assertEquals(listOf("b" to 2, "a" to "x"), WorkManagerMapper.toNonNullMap(input).toList())
    }
}
