/*
 * Builds one JSON report from user properties, a batch of analytics events and the count of errors
 * logged since the last successful upload, then posts it over HTTP through HttpHandler. initialize
 * must run first to set the domain, brand id and certificates; without a domain, every upload
 * fails at once. State is guarded by the instance lock. On success only the errors included in
 * that report are subtracted, so errors logged while the request is in flight carry over.
 */
package com.evdedex.infra.loggos;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.analytics.AnalyticsEvent;
import com.evdedex.infra.analytics.EventProperty;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.JsonObjectBody;
import com.evdedex.infra.network.http.requests.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Uploads the SDK's analytics reports to the Loggos service of the brand and keeps the count of
 * errors logged since the last report.
 */
public class LoggosUploader {
    public interface UploadCallback {
        void onSuccess(String sessionId);

        void onError(List<JSONObject> failedLogs, Throwable exception);
    }

    /**
     * Incremented by onErrorLogged and reduced only after a successful upload.
     */
    private int errorCount;
    private String domain;
    private String brandId;
    private List<String> certificates = new ArrayList<>();

    public synchronized void onErrorLogged() {
        errorCount++;
    }

    public synchronized void initialize(String domain, String brandId, List<String> certificates) {
        this.domain = domain;
        this.brandId = brandId;
        this.certificates = certificates;
    }

    /**
     * Posts the user properties and the queued events as one report. Before initialize the
     * callback hears "Loggos is not initialized.".
     */
    public void upload(Map<String, Object> userProperties, Collection<AnalyticsEvent> events, final UploadCallback callback) {
        final String target;
        final int reportedErrors;
        final List<JSONObject> logs = new ArrayList<>();
        final JSONObject report = new JSONObject();
        // Domain and count are read under the lock, so the report and the later subtraction use
        // the same snapshot.
        synchronized (this) {
            target = domain;
            reportedErrors = errorCount;
            try {
                JSONArray eventsJson = new JSONArray();
                for (AnalyticsEvent event : events) {
                    JSONObject item = new JSONObject();
                    item.put("eventName", event.getApiName());
                    for (EventProperty property : event.getProperties()) {
                        // Every non-null property value is sent as its string form; a null value
                        // becomes JSON null.
                        item.put(property.getPropertyName(), property.getPropertyValue() == null ? JSONObject.NULL : String.valueOf(property.getPropertyValue()));
                    }
                    // The same item objects are kept in logs, so every failure path hands back
                    // exactly what was put in the report.
                    logs.add(item);
                    eventsJson.put(item);
                }
                report.put("userProperties", new JSONObject(userProperties));
                report.put("events", eventsJson);
                report.put("errorCount", reportedErrors);
            } catch (JSONException e) {
                callback.onError(logs, e);
                return;
            }
        }
        if (target == null || target.isEmpty()) {
            callback.onError(logs, new Exception("Loggos is not initialized."));
            return;
        }
        HttpRequest request = new HttpRequest("https://" + target + "/api/loggos/account/" + brandId + "/logs", "POST");
        request.setBody(new JsonObjectBody(report));
        request.setConnectors(certificates);
        request.setCallback(new Callback2<String, Exception>() {
            @Override
            public void onSuccess(String value) {
                synchronized (LoggosUploader.this) {
                    // Example: 5 errors are reported and 2 more are logged during the request, so
                    // the count is 7 and becomes 2. Math.max keeps it from going below zero.
                    errorCount = Math.max(0, errorCount - reportedErrors);
                }
                // A missing sessionId property gives the string "null".
                callback.onSuccess(String.valueOf(userProperties.get("sessionId")));
            }

            @Override
            public void onError(Exception error) {
                callback.onError(logs, error);
            }
        });
        HttpHandler.enqueue(request);
    }
}
