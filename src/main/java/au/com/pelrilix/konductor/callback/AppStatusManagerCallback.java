/*
 * Receives the outcome of an app status request: a result, an update dialog prompt, or a failure
 * code and message.
 */
package au.com.pelrilix.konductor.callback;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.model.AppStatusResult;

public interface AppStatusManagerCallback {
    void success(AppStatusResult appStatusResult);
    void showUpdateDialog(@NonNull AppStatusResult appStatusResult);
    void failure(int code, String message);
}
