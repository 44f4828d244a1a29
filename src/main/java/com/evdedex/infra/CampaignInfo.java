/*
 * Holds campaign and engagement identifiers plus session, visitor, context and connector strings,
 * and moves them across Android parcels. The two constructors fill different subsets of fields.
 * The six-argument one sets every string and rejects null campaign or engagement ids, while the
 * three-argument one sets only the ids and the active flag. writeToParcel and the parcel
 * constructor share one field order, so a new field must go in at the same position in both.
 */
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CampaignInfo implements Parcelable {
    public static final Parcelable.Creator<CampaignInfo> CREATOR = new Parcelable.Creator<CampaignInfo>() {
        @Override // android.os.Parcelable.Creator
        public CampaignInfo createFromParcel(Parcel source) {
            return new CampaignInfo(source);
        }

        @Override // android.os.Parcelable.Creator
        public CampaignInfo[] newArray(int size) {
            return new CampaignInfo[size];
        }
    };
    /**
     * Defaults to false, and only the three-argument constructor sets it.
     */
    private boolean active;
    private Long campaignId;
    private String connectorId;
    private String contextId;
    private Long engagementId;
    private String sessionId;
    private String visitorId;

    public CampaignInfo(@NonNull Long campaignId, @NonNull Long engagementId, @NonNull String contextId, @Nullable String connectorId, String sessionId, String visitorId) {
        try {
            // The annotations do not stop nulls at run time, so this check enforces them for the
            // two ids; contextId is not checked.
            if (campaignId == null || engagementId == null) {
                throw new BadArgumentException("campaignId and engagement cannot be null");
            }
            this.campaignId = campaignId;
            this.engagementId = engagementId;
            this.contextId = contextId;
            this.connectorId = connectorId;
            this.sessionId = sessionId;
            this.visitorId = visitorId;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword here only tells the
            // compiler that this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    public CampaignInfo(Long campaignId, Long engagementId, boolean active) {
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.active = active;
    }

    public Long getCampaignId() {
        return this.campaignId;
    }

    public String getContextId() {
        return this.contextId;
    }

    public Long getEngagementId() {
        return this.engagementId;
    }

    public String getConnectorId() {
        return this.connectorId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getVisitorId() {
        return this.visitorId;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String toString() {
        return "CampaignInfo{mCampaignId=" + this.campaignId + ", mEngagementId=" + this.engagementId + ", mSessionId=" + this.sessionId + ", mVisitorId=" + this.visitorId + ", mContextId=" + this.contextId + ", mConnectorId=" + this.connectorId + '}';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Long is written as a presence byte, then the value only when it is
        // present. For example, a null campaignId writes the single byte 0 and no long, while 42
        // writes byte 1 followed by 42L.
        if (this.campaignId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.campaignId.longValue());
        }
        if (this.engagementId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.engagementId.longValue());
        }
        dest.writeString(this.sessionId);
        dest.writeString(this.visitorId);
        dest.writeString(this.contextId);
        dest.writeString(this.connectorId);
        // The boolean is written as an int and is read back as true only when it equals 1.
        dest.writeInt(this.active ? 1 : 0);
    }

    protected CampaignInfo(Parcel in) {
        if (in.readByte() == 0) {
            this.campaignId = null;
        } else {
            this.campaignId = Long.valueOf(in.readLong());
        }
        if (in.readByte() == 0) {
            this.engagementId = null;
        } else {
            this.engagementId = Long.valueOf(in.readLong());
        }
        this.sessionId = in.readString();
        this.visitorId = in.readString();
        this.contextId = in.readString();
        this.connectorId = in.readString();
        this.active = in.readInt() == 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
