/*
 * Kinds of inbox message, with lookup from the names used in JSON, display labels and fallback
 * placeholder images.
 */
package rest.com.rest.inbox.models;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

import rest.com.rest.R;

public enum MessageType {
    MESSAGE,
    REWARD,
    COMPETITION,
    LISTING;

    private static Map<String, MessageType> namesMap = new HashMap<>();

    static {
        namesMap.put("inboxsimple", MESSAGE);
        namesMap.put("reward", REWARD);
        namesMap.put("competition", COMPETITION);
        namesMap.put("inboxlist", LISTING);
    }

    /**
     * Jackson calls this to read JSON values. The value is lowercased first, so "Reward" maps to
     * REWARD, while an unmapped name gives null and a null value throws NullPointerException.
     */
    @JsonCreator
    public static MessageType forValue(String value) {
        return namesMap.get(value.toLowerCase());
    }

    public String getDisplayName(){
        switch (this){
            case MESSAGE: return "MESSAGE";
            // REWARD's label is the plural REWARDS, unlike its constant name.
            case REWARD: return "REWARDS";
            case COMPETITION: return "COMPETITION";
            case LISTING: return "LISTING";
        }
        return "MESSAGE";
    }

    @DrawableRes
    public int getFallBackImage() {
        switch (this) {
            case MESSAGE:
                return R.drawable.ic_placeholder_news;

            case REWARD:
            case COMPETITION:
                return R.drawable.ic_placeholder_rewards;
        }

        return R.drawable.ic_placeholder_news;
    }
}
