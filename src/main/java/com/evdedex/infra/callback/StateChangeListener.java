/*
 * Notified on an AuthState transition with both states, which are never null, and the consumers
 * before and after, either of which may be null.
 */
package com.evdedex.infra.callback;

import com.evdedex.infra.preferences.AuthManager.AuthState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateChangeListener {
    void onStateChanged(@NotNull AuthState oldState, @NotNull AuthState newState, @Nullable com.evdedex.infra.model.Consumer oldConsumer, @Nullable com.evdedex.infra.model.Consumer newConsumer);
}
