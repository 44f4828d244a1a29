/*
 * Carries the content and delivery metadata of one push message: brand, sender, text, identifiers,
 * timestamp, time-to-live, collapse key, campaign info and extra data. The constructor stamps the
 * current time and derives the message id from it, setters fill in the rest, and isExpired
 * compares the message's age against the ttl. The Parcelable methods write a subset of the fields
 * in a fixed order, and the private Parcel constructor reads them back in the same order.
 */
package com.evdedex.infra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.utils.TimeUtils;

/**
 * Push Message content
 */
public class PushMessage implements Parcelable {
	private String brandId;
	// Sender ID
	private String source;

	// Text message
	private String text;

	// Sender Id
	private String senderId;

	@SuppressWarnings("unused")
	private String category;

	private String conversationId;

	// Message id
	private String messageId;

	// Timestamp of receiving the Message
	private Long timestamp;

	private int priority = -1;

	/**
	 * A ttl of -1 turns off expiry in isExpired.
	 */
	private Long ttl = -1L;

	private String collapseKey;

	private String backendService;

	private String notificationId;

	private CampaignInfo campaignInfo;

	private String extra;

    public PushMessage(String brandId, String source, String text) {
		this.brandId = brandId;
		this.source = source;
		this.text = text;

		this.timestamp = System.currentTimeMillis();
		// The id defaults to the timestamp as decimal text, e.g. 123456 gives "123456", until
		// setMessageId replaces it. Two messages built in the same millisecond therefore share an
		// id.
		this.messageId = String.valueOf(this.timestamp);
    }

	public CampaignInfo getCampaignInfo() {
		return campaignInfo;
	}

    public int getPriority() { return priority; }

    public String getSource() {
		return source;
	}

	public String getText() {
		return text;
	}

	public String getExtra() { return extra; }

	public String getMessageId() {
		return messageId;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getNotificationId() {
		return this.notificationId;
	}

	public boolean isExpired() {
		// Age and ttl use the units of the timestamp, which the constructor sets in milliseconds.
		// Timestamp 1000, ttl 500 and a current time of 1600 give an age of 600, which exceeds
		// 500, so the message is expired; an age of exactly 500 is not. Both Long fields are
		// unboxed, so neither may be null here.
		if(ttl == -1L ) return false;
		return (TimeUtils.currentTimeMillis() - timestamp) > ttl;
	}

	public String getCategory() { return category; }

	public String getCollapseKey() { return collapseKey; }

	public String getConversationId() { return conversationId; }

	public Long getTtl() { return ttl; }

	public String getSenderId() { return senderId; }

	public void setCategory(String category) {
		this.category = category;
	}

	public void setBackendService(String backendService) {
		this.backendService = backendService;
	}

	public void setCampaignInfo(CampaignInfo campaignInfo) {
		this.campaignInfo = campaignInfo;
	}

	public void setCollapseKey(String collapseKey) {
		this.collapseKey = collapseKey;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setTtl(Long ttl) {
		this.ttl = ttl;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	@Override
	public String toString() {
		return "mBrandId: " + brandId + " from: " + source + " Message: " + text + " convId: " + conversationId + " mCollapseKey: " + collapseKey + " mBackendService: " + backendService;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

    //Parcelable methods
	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(source);
        dest.writeString(text);
        dest.writeString(senderId);
        dest.writeString(messageId);
        // writeLong unboxes timestamp and ttl, so both must be non-null. Fields outside this list,
        // such as conversationId and collapseKey, are not part of the parcel.
        dest.writeLong(timestamp);
        dest.writeLong(ttl);
        dest.writeParcelable(campaignInfo, flags);
        dest.writeString(extra);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }

    };

    /**
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both methods in step.
     */
    private PushMessage(Parcel in) {
        brandId = in.readString();
        source = in.readString();
        text = in.readString();
        senderId = in.readString();
        messageId = in.readString();
        timestamp = in.readLong();
        ttl = in.readLong();
        campaignInfo = in.readParcelable(CampaignInfo.class.getClassLoader());
        extra = in.readString();
    }
}
