/*
 * Engagement callback that receives a PageInfo on success, or an SdkError plus an optional
 * exception on failure.
 */
package app.sdk.callbacks;

import app.sdk.model.PageInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EngagementCallback extends ErrorCallback<PageInfo, Exception> {
    void onSuccess(@NotNull PageInfo pageData);

    void onError(@NotNull SdkError error, @Nullable Exception throwable);
}
