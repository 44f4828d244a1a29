package app.service;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.dispatch.MemoryCache;
import app.intercept.ApiError;
import app.log.Logger;
import app.network.HeaderManager;
import app.response.ResponseDelivery;

/**
 * Turns a finished request into the callback's result: a 2xx body is mapped with the command's
 * mapper, cached for the command's time to live and passed to didSucceed; anything else, or a body
 * the mapper rejects, goes to didFail, with what the mapper made of an error body (or null).
 * Callbacks run on the main thread.
 */
public class ServiceHelper implements ResponseDelivery {

    private static final String TAG = "ServiceHelper";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * While enabled, headers named by HeaderManager are copied from responses into later requests;
     * disabling it drops what was copied.
     */
    public void configureHeaders(boolean enabled) {
        HeaderManager.getInstance().setReadingResponseHeaders(enabled);
    }

    @Override
    public void deliver(final Command command, final ApiError result) {
        BaseViewModelContainer mapped = null;
        String body = result.getResponseBody();
        if (command.getMapper() != null && (result.isSuccessful() || (body != null && !body.trim().isEmpty()))) {
            try {
                mapped = command.getMapper().map(body);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
        final boolean succeeded = result.isSuccessful() && mapped != null;
        if (!result.isSuccessful() && result.getDisplayMessage() == null && body != null) {
            // The API's own explanation of a refusal ("message" in its error body) is the message shown.
            try {
                result.setMessage(new JSONObject(body).optString("message", null));
            } catch (JSONException e) {
                Logger.error(TAG, e);
            }
        }
        if (succeeded && command.getTimeToLiveStrategy() != null) {
            MemoryCache.getInstance().cacheResponse(command, mapped);
        }
        final Command.CommandCallback callback = command.getCommandCallback();
        if (callback == null) {
            return;
        }
        final BaseViewModelContainer container = mapped;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (succeeded) {
                    callback.didSucceed(command, container);
                } else {
                    callback.didFail(command, container, result);
                }
            }
        });
    }
}
