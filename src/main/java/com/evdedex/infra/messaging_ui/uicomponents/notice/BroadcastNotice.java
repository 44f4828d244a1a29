/*
 * Contract for a notice shown from a broadcast intent and hidden on demand.
 */
package com.evdedex.infra.messaging_ui.uicomponents.notice;

import android.content.Context;
import android.content.Intent;

public interface BroadcastNotice {
    void show(Context context, Intent intent);

    void hide();
}
