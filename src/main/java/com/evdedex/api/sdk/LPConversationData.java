/*
 * Carries a conversation id and its close reason across Android parcels. The Creator rebuilds
 * instances through the protected parcel constructor. That constructor must read fields in the
 * same order writeToParcel writes them: the id string first, then the state's ordinal.
 */
package com.evdedex.api.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import chat.conversation.CloseReason;

public class LPConversationData implements Parcelable {
    public static final Parcelable.Creator<LPConversationData> CREATOR = new Parcelable.Creator<LPConversationData>() {
        @Override // android.os.Parcelable.Creator
        public LPConversationData createFromParcel(Parcel in) {
            return new LPConversationData(in);
        }

        @Override // android.os.Parcelable.Creator
        public LPConversationData[] newArray(int size) {
            return new LPConversationData[size];
        }
    };
    private String conversationId;
    /**
     * Null until setConversationState is called, because the public constructor leaves it unset.
     */
    private CloseReason conversationState;

    public LPConversationData(String conversationId) {
        this.conversationId = conversationId;
    }

    public CloseReason getConversationState() {
        return this.conversationState;
    }

    public void setConversationState(CloseReason conversationState) {
        this.conversationState = conversationState;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conversationId);
        // Stored as its enum ordinal, so reordering CloseReason's constants changes how earlier
        // parcels decode.
        dest.writeInt(this.conversationState.ordinal());
    }

    protected LPConversationData(Parcel in) {
        this.conversationId = in.readString();
        // Maps the ordinal back through values(), and an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        this.conversationState = CloseReason.values()[in.readInt()];
    }
}
