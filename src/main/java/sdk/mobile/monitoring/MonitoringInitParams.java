package sdk.mobile.monitoring;

import androidx.annotation.Nullable;

import sdk.mobile.monitoring.params.MonitoringParams;

/**
 * The monitoring parameters (entry points, engagement attributes) the app gave when it first asked
 * for an engagement; a later engagement refresh asks again with them.
 */
public class MonitoringInitParams {

    @Nullable
    private MonitoringParams params;

    @Nullable
    public MonitoringParams getParams() {
        return params;
    }

    public void setParams(@Nullable MonitoringParams params) {
        this.params = params;
    }
}
