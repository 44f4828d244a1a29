/*
 * Holds the plan and employer details attached to a transaction: ids, codes, names, a status, a
 * start date, an end date and several boolean flags filled from the matching Specified JSON
 * properties. Every field skips JSON nulls, so strings stay empty, longs stay 0, flags stay false
 * and dates keep their defaults. The object crosses Android component boundaries as a Parcelable.
 * writeToParcel lays out the sixteen fields in declaration order, and the protected Parcel
 * constructor reads them back in that same order, turning bytes back into booleans and millisecond
 * counts back into Date objects.
 */
package rest.com.rest.transactions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.Date;

/** Class for Items responsible for Item data parsing. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Item implements Parcelable{

    /**
     * This flag and the other Specified flags are stored as plain values. Nothing in this class
     * reads them to decide whether the related field holds data.
     */
    @JsonProperty("adjustedValueSpecified")
    @JsonSetter(nulls = Nulls.SKIP)
    private boolean adjustedValueSpecified;

    @JsonProperty("cycleCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String cycleCode = "";

    @JsonProperty("cycleCodeSpecified")
    @JsonSetter(nulls = Nulls.SKIP)
    private boolean cycleCodeSpecified;

    /**
     * Defaults to the moment the Item is constructed, so an Item parsed without an endDate still
     * reports a date, not null.
     */
    @JsonProperty("endDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private Date endDate = new Date();

    @JsonProperty("endDateSpecified")
    @JsonSetter(nulls = Nulls.SKIP)
    private boolean endDateSpecified;

    /**
     * A null or absent id leaves 0, so 0 cannot be told apart from a real id of 0.
     */
    @JsonProperty("id")
    @JsonSetter(nulls = Nulls.SKIP)
    private long id;

    /**
     * Reads 0 when absent; numberOfPaysSpecified is carried alongside it as a separate flag.
     */
    @JsonProperty("numberOfPays")
    @JsonSetter(nulls = Nulls.SKIP)
    private long numberOfPays;

    @JsonProperty("numberOfPaysSpecified")
    @JsonSetter(nulls = Nulls.SKIP)
    private boolean numberOfPaysSpecified;

    @JsonProperty("planEmployerId")
    @JsonSetter(nulls = Nulls.SKIP)
    private long planEmployerId;

    @JsonProperty("planEmployerReference")
    @JsonSetter(nulls = Nulls.SKIP)
    private String planEmployerReference = "";

    @JsonProperty("registeredName")
    @JsonSetter(nulls = Nulls.SKIP)
    private String registeredName = "";

    /**
     * Uses the same construction-time default as endDate and likewise keeps it when the JSON value
     * is null.
     */
    @JsonProperty("startDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private Date startDate = new Date();

    @JsonProperty("startDateSpecified")
    @JsonSetter(nulls = Nulls.SKIP)
    private boolean startDateSpecified;

    @JsonProperty("status")
    @JsonSetter(nulls = Nulls.SKIP)
    private String status = "";

    @JsonProperty("tradingName")
    @JsonSetter(nulls = Nulls.SKIP)
    private String tradingName = "";

    @JsonProperty("transferInTypeDescription")
    @JsonSetter(nulls = Nulls.SKIP)
    private String transferInTypeDescription = "";

    /**
     * Jackson calls this and then sets the annotated fields; until then every field holds its
     * declared default.
     */
    public Item() { }

    public String getCycleCode() {
        return cycleCode;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public long getNumberOfPays() {
        return numberOfPays;
    }

    public long getPlanEmployerId() {
        return planEmployerId;
    }

    public String getPlanEmployerReference() {
        return planEmployerReference;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTradingName() {
        return tradingName;
    }

    public String getTransferInTypeDescription() {
        return transferInTypeDescription;
    }

    public boolean isAdjustedValueSpecified() {
        return adjustedValueSpecified;
    }

    public boolean isCycleCodeSpecified() {
        return cycleCodeSpecified;
    }

    public boolean isEndDateSpecified() {
        return endDateSpecified;
    }

    public boolean isNumberOfPaysSpecified() {
        return numberOfPaysSpecified;
    }

    public boolean isStartDateSpecified() {
        return startDateSpecified;
    }

    public void setAdjustedValueSpecified(boolean adjustedValueSpecified) {
        this.adjustedValueSpecified = adjustedValueSpecified;
    }

    public void setCycleCode(String cycleCode) {
        this.cycleCode = cycleCode;
    }

    public void setCycleCodeSpecified(boolean cycleCodeSpecified) {
        this.cycleCodeSpecified = cycleCodeSpecified;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndDateSpecified(boolean endDateSpecified) {
        this.endDateSpecified = endDateSpecified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumberOfPays(long numberOfPays) {
        this.numberOfPays = numberOfPays;
    }

    public void setNumberOfPaysSpecified(boolean numberOfPaysSpecified) {
        this.numberOfPaysSpecified = numberOfPaysSpecified;
    }

    public void setPlanEmployerId(long planEmployerId) {
        this.planEmployerId = planEmployerId;
    }

    public void setPlanEmployerReference(String planEmployerReference) {
        this.planEmployerReference = planEmployerReference;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartDateSpecified(boolean startDateSpecified) {
        this.startDateSpecified = startDateSpecified;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradingName(String tradingName) {
        this.tradingName = tradingName;
    }

    public void setTransferInTypeDescription(String transferInTypeDescription) {
        this.transferInTypeDescription = transferInTypeDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is packed as one byte, true as 1 and false as 0. The reading constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.adjustedValueSpecified ? (byte) 1 : (byte) 0);
        dest.writeString(this.cycleCode);
        dest.writeByte(this.cycleCodeSpecified ? (byte) 1 : (byte) 0);
        // The date travels as its millisecond count. For example, a Date whose getTime() is
        // 86400000 is written as that long and comes back as new Date(86400000), an equal but
        // separate object.
        dest.writeLong(this.endDate.getTime());
        dest.writeByte(this.endDateSpecified ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.numberOfPays);
        dest.writeByte(this.numberOfPaysSpecified ? (byte) 1 : (byte) 0);
        dest.writeLong(this.planEmployerId);
        dest.writeString(this.planEmployerReference);
        dest.writeString(this.registeredName);
        dest.writeLong(this.startDate.getTime());
        dest.writeByte(this.startDateSpecified ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.tradingName);
        dest.writeString(this.transferInTypeDescription);
    }

    /**
     * Must read the sixteen values in exactly the order writeToParcel wrote them. A new field has
     * to be added at the same position in both methods.
     */
    protected Item(Parcel in) {
        this.adjustedValueSpecified = in.readByte() != 0;
        this.cycleCode = in.readString();
        this.cycleCodeSpecified = in.readByte() != 0;
        // Replaces the construction-time default with the date that was written.
        this.endDate = new Date(in.readLong());
        this.endDateSpecified = in.readByte() != 0;
        this.id = in.readLong();
        this.numberOfPays = in.readLong();
        this.numberOfPaysSpecified = in.readByte() != 0;
        this.planEmployerId = in.readLong();
        this.planEmployerReference = in.readString();
        this.registeredName = in.readString();
        this.startDate = new Date(in.readLong());
        this.startDateSpecified = in.readByte() != 0;
        this.status = in.readString();
        this.tradingName = in.readString();
        this.transferInTypeDescription = in.readString();
    }

    /**
     * Transaction's readParcelable, using Item's class loader, relies on this to rebuild the
     * nested item.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
