package app.chat.ui.accessibility;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.chat.core.StringRes;
import app.message.element.MessageElement;
import app.message.element.basic.ButtonElement;
import app.message.element.container.QuickRepliesElement;

/**
 * Spoken description of a row of quick replies: each reply as "n of total: title".
 */
public final class AccessibilityDescriptionBuilder {

    private AccessibilityDescriptionBuilder() {
    }

    public static String buildQuickRepliesDescription(Context context, QuickRepliesElement element) {
        List<String> parts = new ArrayList<>();
        List<MessageElement> replies = element.getElements();
        for (int i = 0; i < replies.size(); i++) {
            MessageElement reply = replies.get(i);
            String title = reply instanceof ButtonElement ? ((ButtonElement) reply).getText() : "";
            parts.add(context.getString(StringRes.quickReplyDescription, i + 1, replies.size(), title));
        }
        return TextUtils.join(", ", parts);
    }
}
