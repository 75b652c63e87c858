package workmanageroptions

/**
 * The options that jalvavia.WorkManagerMapper turns into WorkManager types.
 */
enum class BackoffType { EXPONENTIAL, LINEAR }

enum class NetworkRequirement { CONNECTED, METERED, NOT_REQUIRED, NOT_ROAMING, UNMETERED, TEMPORARILY_UNMETERED }

enum class PeriodicPolicy { KEEP, REPLACE, UPDATE }

enum class QuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

enum class WorkPolicy { APPEND, KEEP, REPLACE, UPDATE }

/**
 * A null field sets no constraint of its own.
 */
class ConstraintsSpec(
    val networkType: NetworkRequirement? = null,
    val requiresBatteryNotLow: Boolean? = null,
    val requiresCharging: Boolean? = null,
    val requiresDeviceIdle: Boolean? = null,
    val requiresStorageNotLow: Boolean? = null
)
