package com.evdedex.infra.messaging_ui.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;

/**
 * Where the conversation screen's rows come from: the welcome message and the stored messages.
 */
final class ConversationRows {
    private static final String TAG = "ConversationRows";
    /** Sent by the message store when a message of a brand was added or changed. */
    static final String ACTION_MESSAGES_CHANGED = "BROADCAST_MESSAGES_CHANGED";

    private ConversationRows() {
    }

    /** The welcome message as an agent row. */
    static MessagingChatMessage welcomeRow(LPWelcomeMessage welcome) {
        return new MessagingChatMessage("", welcome.getText(), 0, null, null,
                MessagingChatMessage.MessageType.AGENT, null, EncryptionVersion.NONE);
    }

    /** The welcome quick replies as a structured-content row. */
    static MessagingChatMessage quickRepliesRow(String json) {
        return new MessagingChatMessage("", json, 0, null, null,
                MessagingChatMessage.MessageType.AGENT_QUICK_REPLIES, null, EncryptionVersion.NONE);
    }

    /**
     * The structured content of the welcome message's quick replies, null when it has none.
     */
    static String welcomeQuickReplies(LPWelcomeMessage welcome) {
        if (welcome == null) {
            return null;
        }
        try {
            String quickReplies = new JSONObject(welcome.buildQuickRepliesJson(true)).getJSONObject("quick_replies_key").toString();
            return LPWelcomeMessage.hasQuickReplies(quickReplies) ? quickReplies : null;
        } catch (JSONException e) {
            LPLogger.INSTANCE.warning(TAG, "welcome quick replies unreadable: " + e.getMessage());
            return null;
        }
    }

    /** Reads the stored messages of the brand, oldest first, off the main thread; the result comes on the main thread. */
    static void load(String brandId, Consumer<List<MessagingChatMessage>> result) {
        MessagingManager manager = SdkHolder.getInstance().getConnector();
        if (manager == null || manager.messageManager == null) {
            result.accept(new ArrayList<>());
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        manager.messageManager.queryMessages(brandId)
                .setOnResult(messages -> main.post(() -> result.accept(withDateHeaders(messages == null
                        ? new ArrayList<>() : new ArrayList<MessagingChatMessage>(messages)))))
                .execute();
    }

    /** A date header row before the first message of each day. */
    static List<MessagingChatMessage> withDateHeaders(List<MessagingChatMessage> messages) {
        List<MessagingChatMessage> rows = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        int lastYear = -1;
        int lastDay = -1;
        for (MessagingChatMessage message : messages) {
            if (message.getTimestamp() > 0) {
                day.setTimeInMillis(message.getTimestamp());
                if (day.get(Calendar.YEAR) != lastYear || day.get(Calendar.DAY_OF_YEAR) != lastDay) {
                    lastYear = day.get(Calendar.YEAR);
                    lastDay = day.get(Calendar.DAY_OF_YEAR);
                    rows.add(new MessagingChatMessage("", "", message.getTimestamp(), null, "date-" + lastYear + "-" + lastDay,
                            MessagingChatMessage.MessageType.DATE_HEADER, null, EncryptionVersion.NONE));
                }
            }
            rows.add(message);
        }
        return rows;
    }
}
