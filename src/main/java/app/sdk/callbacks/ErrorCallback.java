/*
 * Generic error callback; T names the success payload type that sub-interfaces deliver.
 */
package app.sdk.callbacks;

import androidx.annotation.Nullable;

public interface ErrorCallback<T, E extends Throwable> {
    void onError(SdkError error, @Nullable E throwable);
}
