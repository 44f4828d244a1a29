/*
 * Packs cached events and tags into one JSON body and posts it with a bearer token through
 * HttpHandler, so the caller's callback gets the raw response text or the failure.
 */
package com.evdedex.infra.network.request;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.JsonObjectBody;
import com.evdedex.infra.network.http.requests.HttpRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends cached SDK events: POST https://{domain}/api/account/{brandId}/events with
 * {"events":[...],"tags":[...]} and "Authorization: Bearer <token>".
 */
public class EventManagerRequest {

    private final String domain;
    private final String brandId;
    private final String token;
    private final List<JSONObject> events;
    private final List<String> tags;
    private final Callback2<String, Exception> callback;

    public EventManagerRequest(String domain, String brandId, String token, List<JSONObject> events, List<String> tags,
                               Callback2<String, Exception> callback) {
        this.domain = domain;
        this.brandId = brandId;
        this.token = token;
        this.events = events;
        this.tags = tags;
        this.callback = callback;
    }

    public void execute() {
        JSONObject body = new JSONObject();
        try {
            body.put("events", new JSONArray(events));
            // Each JSONObject becomes one element of the events array; null tags are sent as an
            // empty array.
            body.put("tags", tags == null ? new JSONArray() : new JSONArray(tags));
        } catch (JSONException e) {
            // A JSON error reaches the same callback as network failures, and nothing is sent.
            callback.onError(e);
            return;
        }
        // No certificate pins are set here, so HttpHandler applies none to this call.
        HttpRequest request = new HttpRequest("https://" + domain + "/api/account/" + brandId + "/events", "POST");
        // Stored as the line "Authorization: Bearer <token>", which HttpHandler splits back at the
        // first colon.
        request.addHeader("Authorization", "Bearer " + token);
        request.setBody(new JsonObjectBody(body));
        request.setCallback(callback);
        HttpHandler.enqueue(request);
    }
}
