package sdk.mobile.monitoring;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.sdk.MessagingSdk;
import app.sdk.callbacks.EngagementCallback;
import sdk.mobile.monitoring.params.MonitoringParams;

/**
 * The monitoring (engagement) side of the SDK as the messaging manager sees it: the parameters the
 * app last asked for an engagement with, and asking the engagement service again for the given
 * entry points.
 */
public final class Monitoring {

    public static final Monitoring INSTANCE = new Monitoring();

    private Monitoring() {
    }

    @Nullable
    public MonitoringParams getEngagementParams() {
        return MessagingSdk.INSTANCE.getManager().getEngagementParams();
    }

    public void getEngagement(@NonNull Context context, @NonNull List<String> entryPoints, @Nullable JSONArray engagementAttributes,
                              @NonNull EngagementCallback callback) {
        MonitoringParams current = getEngagementParams();
        MonitoringParams params = new MonitoringParams(current == null ? null : current.getPageId(), new JSONArray(entryPoints),
                engagementAttributes != null ? engagementAttributes : current != null ? current.getEngagementAttributes() : new JSONArray());
        MessagingSdk.INSTANCE.getEngagement(context, new ArrayList<>(), params, callback);
    }
}
