/*
 * Describes a welcome message made of a text, up to 24 quick-reply options, a row width and a
 * display mode, and turns the options into an encoded quick-replies JSON payload. Options are
 * validated as they are added. buildQuickRepliesJson then wraps them in a quickReplies object with
 * fixed envelope keys and encodes it with protocol version 1. The class is Parcelable: it writes
 * text, row width, option list and display mode ordinal, and the private Parcel constructor reads
 * them back in that order. hasQuickReplies checks a JSON string for a non-empty "replies" array.
 */
package com.evdedex.infra.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.infra.encoding.PayloadEncoder;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LPWelcomeMessage implements Parcelable {

    /**
     * Returns true only for a JSON object whose "replies" array has at least one entry. Null,
     * empty or unparsable input and a missing or empty array all give false, and a parse error is
     * logged as a warning.
     */
    public static boolean hasQuickReplies(@Nullable String quickRepliesJsonString) {
        if (TextUtils.isEmpty(quickRepliesJsonString)) {
            return false;
        }

        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(quickRepliesJsonString);
            JSONArray quickReplies = jsonObject.optJSONArray("replies");

            if (quickReplies != null && quickReplies.length() > 0) {
                result = true;
            }
        } catch (Exception e) {
            LPLogger.INSTANCE.warning(LPWelcomeMessage.class.getSimpleName(), "getJsonString: error parsing quick reply json", e);
        }
        return result;
    }

    public enum DisplayMode {
        FIRST_TIME_CONVERSATION,
        EVERY_CONVERSATION
    }

    private String text;
    private List<MessageOption> options;
    private int itemsPerRow;
    private DisplayMode displayMode;

    public LPWelcomeMessage(String text) {
        this.text = text;
        this.itemsPerRow = 8; // default value
        this.options = new ArrayList<>();
        this.displayMode = DisplayMode.FIRST_TIME_CONVERSATION;
    }

    public String getText() {
        return text;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * {@code addQuickReplies} adds quick replies to the welcome message,
     * up to 24 of them.
     *
     *
     * @throws Exception in case of too many quick replies or bad title length
     *
     */
    public void addQuickReplies(@NonNull List<MessageOption> options) throws Exception {
        // This size check covers only the list passed in; the checks inside the loop cap the
        // running total across calls.
        if (options.size() > 24) {
            String exceptionContent = "Maximum number of quick replies is 24";
            LPLogger.INSTANCE.error(LPWelcomeMessage.class.getSimpleName(), ErrorCode.ERR_0000003F, exceptionContent);
            throw new Exception(exceptionContent);
        }

        // Each option is validated just before it is added, so if a later option fails a check,
        // the earlier ones from the same call stay in the list. A title of 26 characters throws,
        // and "   " trims to length 0 and throws too.
        for (MessageOption messageOption : options) {
            if (messageOption.getTitle().length() > 25) {
                String exceptionContent = "Maximum number of characters is 25";
                LPLogger.INSTANCE.error(LPWelcomeMessage.class.getSimpleName(), ErrorCode.ERR_00000040, exceptionContent);
                throw new Exception(exceptionContent);
            }
            if (messageOption.getTitle().trim().length() < 1) {
                String exceptionContent = "Minimum number of characters is 1";
                LPLogger.INSTANCE.error(LPWelcomeMessage.class.getSimpleName(), ErrorCode.ERR_00000041, exceptionContent);
                throw new Exception(exceptionContent);
            }

            // Once 24 options are held, the rest are dropped without error: with 20 already stored
            // and a list of 10, four are added and the method returns.
            if (this.options.size() >= 24) {
                return;
            }
            this.options.add(messageOption);

            if (this.options.size() == 24) {
                return;
            }
        }
    }

    public boolean isTextEmpty() {
        return TextUtils.isEmpty(this.text);
    }

    /**
     * Every option becomes a button whose tooltip and title are both its title. With
     * includeActions false the click object stays empty; otherwise it holds one publishText action
     * sending the option's description, plus any metadata array.
     */
    public String buildQuickRepliesJson(boolean includeActions) {
        try {
            JSONArray jsonArrayOptions = new JSONArray();
            for (MessageOption option: options) {
                JSONObject replyIntent = new JSONObject();
                replyIntent.put("type", "button");
                replyIntent.put("tooltip", option.getTitle());
                replyIntent.put("title", option.getTitle());

                JSONObject action = new JSONObject();

                // actions and metadata are added only when requested
                if (includeActions) {

                    JSONArray actionsArray = new JSONArray();
                    JSONObject eventAction = new JSONObject();
                    eventAction.put("type", "publishText");
                    eventAction.put("text", option.getDescription());
                    actionsArray.put(eventAction);
                    action.put("actions", actionsArray);

                    // Add the option's metadata, if it exists
                    if (option.getMetadata() != null) {
                        action.put("metadata", option.getMetadata());
                    }
                }
                replyIntent.put("click", action);
                jsonArrayOptions.put(replyIntent);
            }

            JSONObject quickReplies = new JSONObject();
            quickReplies.put("type", "quickReplies");
            quickReplies.put("itemsPerRow", itemsPerRow);
            quickReplies.put("replies", jsonArrayOptions);

            JSONObject jsonContent = new JSONObject();
            jsonContent.put("quick_replies_key", quickReplies);
            // The envelope carries the build time, the literal string "originatorId", sequence -4
            // and a show flag; its serialized form is encoded with ProtocolVersion.VERSION_1.
            jsonContent.put("timestamp_key", System.currentTimeMillis());
            jsonContent.put("originator_id_key", "originatorId");
            jsonContent.put("sequence_key", -4);
            jsonContent.put("show_key", true);

            return PayloadEncoder.encodeJson(ProtocolVersion.VERSION_1, jsonContent.toString());
        } catch (JSONException e) {
            LPLogger.INSTANCE.error(LPWelcomeMessage.class.getSimpleName(), ErrorCode.ERR_00000042, "Error when parsing json for welcome message quick replies", e);
            // On a JSON error the caller gets an empty string rather than an exception.
            return "";
        }
    }

    // parcelable

    public static final Creator CREATOR = new Creator() {
        public LPWelcomeMessage createFromParcel(Parcel in) {
            return new LPWelcomeMessage(in);
        }

        public LPWelcomeMessage[] newArray(int size) {
            return new LPWelcomeMessage[size];
        }
    };

    private LPWelcomeMessage(Parcel in) {
        text = in.readString();
        itemsPerRow = in.readInt();
        if (options == null) {
            options = new ArrayList<>();
        } else {
            options.clear();
        }
        in.readList(options, LPWelcomeMessage.class.getClassLoader());
        // The ordinal written by writeToParcel is mapped back through values(), so reordering the
        // DisplayMode constants changes what parcels written before the reorder decode to.
        displayMode = DisplayMode.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.itemsPerRow);
        dest.writeList(this.options);
        dest.writeInt(this.displayMode.ordinal());
    }
}
