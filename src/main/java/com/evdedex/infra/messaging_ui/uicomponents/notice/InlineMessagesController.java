/*
 * Routes two local broadcasts, off-hours and TTR, to their notices for one conversation. The
 * constructor reads two feature toggles and builds a TtrSnackbarNotice and an OffHoursNotice from
 * views in the given root layout. startMonitoring registers the enabled receivers and starts the
 * SDK conversation timer, and unregisterReceivers undoes the registration. Broadcasts whose target
 * id differs from the conversation's are ignored. Showing either notice first hides the other.
 */
package com.evdedex.infra.messaging_ui.uicomponents.notice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.ui.view.uicomponents.ConversationInfo;

import d.e.messaging.SdkHolder;

import java.lang.ref.WeakReference;

/**
 * Component that control display of a notice message
 * in response to a broadcast.
 */
public class InlineMessagesController {

    private final ConversationInfo conversation;
    private boolean offHoursEnabled;
    private boolean ttrEnabled;
    private BroadcastNotice ttrNotice;
    private BroadcastNotice offHoursNotice;
    private WeakReference<Context> contextRef;
    private LocalBroadcastReceiver offHoursReceiver;
    protected LocalBroadcastReceiver ttrReceiver;

    public InlineMessagesController(Context context,
                                    Resources resources,
                                    View rootLayout,
                                    ConversationInfo conversation) {
        this.conversation = conversation;
        this.offHoursEnabled = FeatureToggles.getBoolean(FeatureFlags.show_off_hours);
        // The flag is the inverse of a disable toggle, so TTR handling is on unless that toggle is
        // set.
        this.ttrEnabled = !FeatureToggles.getBoolean(FeatureFlags.disable_ttr);
        this.ttrNotice = new TtrSnackbarNotice(resources, rootLayout.findViewById(IdResources.ttr_anchor));
        this.offHoursNotice = new OffHoursNotice(resources, rootLayout.findViewById(IdResources.off_hours_text));
        // Only a weak reference is kept so the controller does not hold the context alive; TTR
        // broadcasts are dropped once the context has been collected.
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The conversation's id is the receiver of equals, so a missing extra compares against null
     * and the broadcast is ignored rather than throwing.
     */
    private boolean isForThisConversation(Intent intent) {
        String targetId = intent.getStringExtra("CONVERSATION_TARGET_ID");
        return (conversation.getTargetId().equals(targetId));
    }

    /**
     * Unlike the TTR path, this uses the context delivered with the broadcast instead of the
     * stored weak reference.
     */
    private void onOffHoursBroadcast(Context context, Intent intent) {
        LPLogger.INSTANCE.debug("InlineMessagesController", "Off hours broadcast");
        if (isForThisConversation(intent)) {
            showOffHours(context, intent);
        }
    }

    private void onTtrBroadcast(Context context, Intent intent) {
        LPLogger.INSTANCE.debug("InlineMessagesController", "TTR broadcast");
        if (isForThisConversation(intent)) {
            Context ctx = contextRef.get();
            if (ctx != null) {
                showTtr(ctx, intent);
            }
        }
    }

    /**
     * The first enabled call only builds the receiver, and later calls (for example, after
     * unregisterReceivers) call register on that same instance. Nothing happens when the off-hours
     * toggle is off.
     */
    private void registerOffHoursReceiver() {
        if (offHoursEnabled) {
            if (offHoursReceiver == null) {
                offHoursReceiver = new LocalBroadcastReceiver.LocalBroadcastBuilder()
                        .addAction("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS")
                        .build(this::onOffHoursBroadcast);
            } else {
                offHoursReceiver.register();
            }
        }
    }

    private void showOffHours(Context context, Intent intent) {
        ttrNotice.hide();
        offHoursNotice.show(context, intent);
    }

    private void showTtr(Context context, Intent intent) {
        offHoursNotice.hide();
        ttrNotice.show(context, intent);
    }

    public void hideAll() {
        offHoursNotice.hide();
        ttrNotice.hide();
    }

    public void hideTtr() {
        ttrNotice.hide();
    }

    /**
     * Repeated calls reuse receivers that already exist rather than building new ones, but the SDK
     * timer is started again on every call.
     */
    public void startMonitoring(String brandId) {
        registerTtrReceiver();
        registerOffHoursReceiver();
        SdkHolder.getInstance().getConnector().conversationManager.startConversationTimer(brandId);
    }

    protected void registerTtrReceiver() {
        if (ttrEnabled) {
            if (ttrReceiver == null) {
                ttrReceiver = new LocalBroadcastReceiver.LocalBroadcastBuilder()
                        .addAction("BROADCAST_UPDATE_CONVERSATION_TTR")
                        .build(this::onTtrBroadcast);
            } else {
                ttrReceiver.register();
            }
        }
    }

    /**
     * Only receivers that were built are unregistered, and the notices stay as they are; hideAll
     * clears those separately.
     */
    public void unregisterReceivers() {
        if (offHoursReceiver != null) {
            offHoursReceiver.unregister();
        }
        if (ttrReceiver != null) {
            ttrReceiver.unregister();
        }
    }
}
