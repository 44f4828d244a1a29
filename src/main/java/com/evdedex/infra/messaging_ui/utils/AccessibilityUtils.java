/*
 * Builds the text a screen reader announces for a chat message, choosing per message type between
 * the raw message body, the supplied content, or both joined with ". ", and marks views as
 * accessibility headings across Android versions. Both methods are static and keep no state.
 */
package com.evdedex.infra.messaging_ui.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.MessagingChatMessage;

import app.message.accessibility.AccessibilityText;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AccessibilityUtils {

    private static final String TAG = "AccessibilityUtils";

    /**
     * Always returns a non-null string: any branch that leaves text null, including a null message
     * body on the default path, ends as "" at the last line.
     */
    @NotNull
    public static String buildAccessibleText(@NotNull MessagingChatMessage message, @NotNull String content, @NotNull Context context) {
        MessagingChatMessage.MessageType messageType = message.getMessageType();
        String text = content;
        if (messageType != null) {
            switch (messageType) {
                case AGENT_FORM:
                    // A form that can't be parsed is read out as an empty text
                    try {
                        // Prefixes the form's JSON "title" field, e.g. title "Survey" and content
                        // "Tap to open" give "Survey. Tap to open"; a missing title key also lands
                        // in the catch.
                        text = new JSONObject(message.getMessage()).getString("title") + ". " + content;
                    } catch (Throwable e) {
                        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A2, "JSONException while unpacking Agent Form.", e);
                        text = null;
                    }
                    break;
                case AGENT_STRUCTURED_CONTENT:
                    try {
                        text = AccessibilityText.describeElements(new JSONObject(message.getMessage()), context);
                    } catch (Throwable e) {
                        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A2, "JSONException while unpacking Structure content.", e);
                        text = null;
                    }
                    break;
                case AGENT_URL:
                    text = message.getMessage() + ". " + content;
                    break;
                // Markdown hyperlinks keep the caller's content untouched.
                case AGENT_MARKDOWN_HYPERLINK:
                    break;
                default:
                    text = message.getMessage();
                    break;
            }
        } else {
            text = message.getMessage();
        }

        return text == null ? "" : text;
    }

    public static final void setHeading(@NotNull View view, boolean isHeading) {
        // API 28 (P) and later have View.setAccessibilityHeading; older levels go through the
        // androidx compat helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setAccessibilityHeading(isHeading);
        } else {
            androidx.core.view.ViewCompat.setAccessibilityHeading(view, isHeading);
        }
    }
}
