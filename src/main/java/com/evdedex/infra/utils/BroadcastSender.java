/*
 * Builds an intent from an action and optional extras and sends it through LocalBroadcastManager
 * with the application context from ContextProvider. Only receivers registered in this app's
 * process get it.
 */
package com.evdedex.infra.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.infra.ContextProvider;

/**
 * Sends the SDK's in-app (local) broadcasts.
 */
public final class BroadcastSender {

    private BroadcastSender() {
    }

    public static void sendBroadcast(String action, @Nullable Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(ContextProvider.instance.getApplicationContext()).sendBroadcast(intent);
    }
}
