/*
 * Returns a new TracingConfig.Builder with no settings applied.
 */
package webkit;

import android.webkit.TracingConfig;

public final class TracingConfigBuilders {
    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
