/*
 * Holds the options for showing a conversation view: the campaign, a persistence flag, which
 * conversation states to show, a day limit and its reference date type, and a welcome message. It
 * carries these options across parcels. The defaults mean no filtering, with all states shown and
 * a day limit of -1. Code in the same package sets the package-private fields directly. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.infra.model.LPWelcomeMessage;

public class ConversationViewParams implements Parcelable {
    public static final Parcelable.Creator<ConversationViewParams> CREATOR = new Parcelable.Creator<ConversationViewParams>() {
        @Override // android.os.Parcelable.Creator
        public ConversationViewParams createFromParcel(Parcel source) {
            return new ConversationViewParams(source);
        }

        @Override // android.os.Parcelable.Creator
        public ConversationViewParams[] newArray(int size) {
            return new ConversationViewParams[size];
        }
    };
    CampaignInfo campaignInfo;
    boolean persistent = false;
    StateToDisplay stateToDisplay = StateToDisplay.ALL;
    MaxDaysType maxDaysType = MaxDaysType.startConversationDate;
    /**
     * -1 means no day limit, and hasFilter treats any other value as a filter.
     */
    int maxDays = -1;
    private LPWelcomeMessage welcomeMessage;

    public ConversationViewParams() {
        this.welcomeMessage = new LPWelcomeMessage(null);
    }

    public CampaignInfo getCampaignInfo() {
        return this.campaignInfo;
    }

    public MaxDaysType getMaxDaysType() {
        return this.maxDaysType;
    }

    public int getMaxDays() {
        return this.maxDays;
    }

    public StateToDisplay getStateToDisplay() {
        return this.stateToDisplay;
    }

    public LPWelcomeMessage getWelcomeMessage() {
        return this.welcomeMessage;
    }

    public boolean hasFilter() {
        // True when the state is not ALL or a day limit is set. For example, ALL with maxDays 7
        // gives true, and ALL with -1 gives false.
        return (this.stateToDisplay == StateToDisplay.ALL && this.maxDays == -1) ? false : true;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    /**
     * Returns this so calls can be chained; setWelcomeMessage does not.
     */
    public ConversationViewParams setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
        return this;
    }

    public void setWelcomeMessage(LPWelcomeMessage welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String toString() {
        return "State To Display = " + this.stateToDisplay.name() + ", Max Days = " + this.maxDays + ", Max Days Type = " + this.maxDaysType.name();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.persistent ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.campaignInfo, flags);
        dest.writeInt(this.maxDays);
        // Both enums are stored as ordinals, so the constant order in MaxDaysType and
        // StateToDisplay must stay fixed for parcels to decode.
        dest.writeInt(this.maxDaysType.ordinal());
        dest.writeInt(this.stateToDisplay.ordinal());
        dest.writeParcelable(this.welcomeMessage, flags);
    }

    protected ConversationViewParams(Parcel in) {
        this.persistent = in.readByte() != 0;
        this.campaignInfo = (CampaignInfo) in.readParcelable(CampaignInfo.class.getClassLoader());
        this.maxDays = in.readInt();
        this.maxDaysType = MaxDaysType.values()[in.readInt()];
        this.stateToDisplay = StateToDisplay.values()[in.readInt()];
        // The welcome message is loaded with this class's class loader rather than
        // LPWelcomeMessage's.
        this.welcomeMessage = (LPWelcomeMessage) in.readParcelable(ConversationViewParams.class.getClassLoader());
    }
}
