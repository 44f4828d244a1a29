/*
 * Receives the outcome of an operation on a Consumer: onSuccess gives the result, onUpdate the
 * previous and new Consumer, onFailure a FailureInfo.
 */
package com.evdedex.infra.callback;

import com.evdedex.infra.model.failure.FailureInfo;
import org.jetbrains.annotations.NotNull;

public interface ResultListener {
    void onSuccess(@NotNull com.evdedex.infra.model.Consumer consumer);

    void onUpdate(@NotNull com.evdedex.infra.model.Consumer oldConsumer, @NotNull com.evdedex.infra.model.Consumer  consumer);

    void onFailure(@NotNull FailureInfo failureInfo);
}
