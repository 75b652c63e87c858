/*
 * Translates the option types from workmanageroptions into androidx WorkManager types. Enum
 * switches map backoff, quota, network and existing-work policies, a Constraints builder reads a
 * spec whose fields are each optional, and a filter drops null keys and values from input data.
 * Each to* method is a thin public entry point that delegates to the matching map*, build* or
 * filter* method. Each switch maps by constant and throws NoWhenBranchMatchedException for a
 * constant it does not list, and a null argument throws NullPointerException when switched on.
 * Static constants hold the defaults used alongside these mappings.
 */
package jalvavia;

import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;

import workmanageroptions.BackoffType;
import workmanageroptions.ConstraintsSpec;
import workmanageroptions.PeriodicPolicy;
import workmanageroptions.QuotaPolicy;
import workmanageroptions.WorkPolicy;
import workmanageroptions.NetworkRequirement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkManagerMapper {

    public static final Map<String, Object> toNonNullMap(Map<String, ? extends Object> inputData) {
        return filterNonNullEntries(inputData);
    }

    public static final BackoffPolicy toBackoffPolicy(BackoffType backoffType) {
        return mapBackoffPolicy(backoffType);
    }

    public static final Constraints toConstraints(ConstraintsSpec constraintsSpec) {
        return buildConstraints(constraintsSpec);
    }

    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(QuotaPolicy quotaPolicy) {
        return mapOutOfQuotaPolicy(quotaPolicy);
    }

    public static final ExistingPeriodicWorkPolicy toExistingPeriodicWorkPolicy(PeriodicPolicy periodicPolicy) {
        return mapExistingPeriodicWorkPolicy(periodicPolicy);
    }

    public static final ExistingWorkPolicy toExistingWorkPolicy(WorkPolicy workPolicy) {
        return mapExistingWorkPolicy(workPolicy);
    }

    /**
     * Copies only the entries whose key and value are both non-null into a new list of pairs and
     * then builds a map from them, leaving the input map unchanged. For example, {a=1, b=null}
     * gives {a=1}, and an empty or all-null input gives an empty map.
     */
    public static final Map<String, Object> filterNonNullEntries(Map<String, ? extends Object> map) {
        Collection<Pair<String, Object>> pairs = new ArrayList<>();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                pairs.add(TuplesKt.to(key, value));
            }
        }
        return MapsKt.toMap(pairs);
    }

    /**
     * Starts from a builder with its own defaults and overrides a setting only where the spec
     * gives a non-null value. For example, a spec whose only set field is requiresCharging=true
     * yields constraints that require charging and leave network, battery, idle and storage at the
     * builder defaults.
     */
    public static final Constraints buildConstraints(ConstraintsSpec spec) {
        Constraints.Builder builder = new Constraints.Builder();

        NetworkRequirement netType = spec.getNetworkType();
        if (netType != null) {
            builder.setRequiredNetworkType(mapNetworkType(netType));
        }

        Boolean requiresBatteryNotLow = spec.getRequiresBatteryNotLow();
        if (requiresBatteryNotLow != null) {
            // The null check is required because the setter takes a primitive boolean, and
            // unboxing a null Boolean would throw NullPointerException.
            builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
        }

        Boolean requiresCharging = spec.getRequiresCharging();
        if (requiresCharging != null) {
            builder.setRequiresCharging(requiresCharging);
        }

        Boolean requiresDeviceIdle = spec.getRequiresDeviceIdle();
        if (requiresDeviceIdle != null) {
            builder.setRequiresDeviceIdle(requiresDeviceIdle);
        }

        Boolean requiresStorageNotLow = spec.getRequiresStorageNotLow();
        if (requiresStorageNotLow != null) {
            builder.setRequiresStorageNotLow(requiresStorageNotLow);
        }

        return builder.build();
    }

    /**
     * Maps each constant to the same-named NetworkType, except that TEMPORARILY_UNMETERED is
     * requested only from API level R (30) on. For example, on API 29 it returns UNMETERED, and on
     * API 30 or later it returns TEMPORARILY_UNMETERED.
     */
    public static final NetworkType mapNetworkType(NetworkRequirement requirement) {
        switch (requirement) {
            case CONNECTED: return NetworkType.CONNECTED;
            case METERED: return NetworkType.METERED;
            case NOT_REQUIRED: return NetworkType.NOT_REQUIRED;
            case NOT_ROAMING: return NetworkType.NOT_ROAMING;
            case UNMETERED: return NetworkType.UNMETERED;
            case TEMPORARILY_UNMETERED:
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? NetworkType.TEMPORARILY_UNMETERED
                        : NetworkType.UNMETERED;
            // Reached only for a NetworkRequirement constant not listed in the cases above.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Constraints.NONE imposes no requirements, and the getter returns this same instance.
     */
    @NotNull public static final Constraints defaultConstraints = Constraints.NONE;
    @NotNull
    public static final Constraints getDefaultConstraints() { return defaultConstraints; }

    public static final long defaultInitialDelay = 0L;

    public static final long defaultBackoffDelay = 300L;

    /**
     * Defaults to null, so anyone reading this default gets no out-of-quota policy.
     */
    @Nullable public static final OutOfQuotaPolicy outOfQuotaPolicy = null;
    @Nullable
    public static final OutOfQuotaPolicy getOutOfQuotaPolicy() { return outOfQuotaPolicy; }

    /**
     * One-off work defaults to KEEP, while periodic work below defaults to UPDATE.
     */
    @NotNull public static final ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.KEEP;
    @NotNull
    public static final ExistingWorkPolicy getExistingWorkPolicy() { return existingWorkPolicy; }

    @NotNull public static final ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.UPDATE;
    @NotNull
    public static final ExistingPeriodicWorkPolicy getExistingPeriodicWorkPolicy() { return existingPeriodicWorkPolicy; }

    /**
     * Each listed BackoffType constant maps to the BackoffPolicy of the same name.
     */
    public static final BackoffPolicy mapBackoffPolicy(BackoffType type) {
        switch (type) {
            case EXPONENTIAL: return BackoffPolicy.EXPONENTIAL;
            case LINEAR: return BackoffPolicy.LINEAR;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each listed QuotaPolicy constant maps to the OutOfQuotaPolicy of the same name.
     */
    public static final OutOfQuotaPolicy mapOutOfQuotaPolicy(QuotaPolicy policy) {
        switch (policy) {
            case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            case DROP_WORK_REQUEST:
                return OutOfQuotaPolicy.DROP_WORK_REQUEST;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final ExistingPeriodicWorkPolicy mapExistingPeriodicWorkPolicy(PeriodicPolicy policy) {
        switch (policy) {
            case KEEP: return ExistingPeriodicWorkPolicy.KEEP;
            case REPLACE: return ExistingPeriodicWorkPolicy.REPLACE;
            case UPDATE: return ExistingPeriodicWorkPolicy.UPDATE;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * APPEND and UPDATE both map to APPEND_OR_REPLACE, so these two inputs give the same
     * WorkManager policy, while KEEP and REPLACE map by name.
     */
    public static final ExistingWorkPolicy mapExistingWorkPolicy(WorkPolicy policy) {
        switch (policy) {
            case APPEND: return ExistingWorkPolicy.APPEND_OR_REPLACE;
            case KEEP: return ExistingWorkPolicy.KEEP;
            case REPLACE: return ExistingWorkPolicy.REPLACE;
            case UPDATE: return ExistingWorkPolicy.APPEND_OR_REPLACE;
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
