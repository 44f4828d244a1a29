/*
 * Holds one member address, filled from JSON by Jackson and passed between Android components as a
 * Parcelable. Jackson sets fields through their annotations and skips explicit JSON nulls, so the
 * string fields keep their defaults, and it leaves null fields out when writing. getFullAddress
 * joins the non-empty parts into one display string, and isValidAddress checks the parts that must
 * be present. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package rest.com.rest.network.model.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import rest.com.rest.util.ReferenceDataCache;
import rest.com.rest.util.Util;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Address implements Parcelable, Cloneable {

    /**
     * A single instance with default values that Member returns when no address matches, so every
     * caller that gets it shares the same object.
     */
    public static final Address EMPTY = new Address();

    /**
     * Parcel uses this Creator to rebuild an Address through the protected Parcel constructor and
     * to size typed arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Nulls.SKIP keeps the "" default when the JSON value is null, so these getters return ""
     * after deserialisation; setters and parcel reads can still store null.
     */
    @JsonProperty("addressLine1")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressLine1 = "";

    @JsonProperty("addressLine2")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressLine2 = "";

    @JsonProperty("suburb")
    @JsonSetter(nulls = Nulls.SKIP)
    private String suburb = "";

    @JsonProperty("state")
    @JsonSetter(nulls = Nulls.SKIP)
    private String state = "";

    @JsonProperty("postCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String postCode = "";

    @JsonProperty("countryCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String countryCode = "";

    /**
     * Defaults to "Active" and has no getter or setter here, so it changes only through JSON or a
     * parcel.
     */
    @JsonProperty("addressStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressStatus = "Active";

    /**
     * Drives isPostal. It has no default, so it stays null unless JSON, setMembersAddressType or a
     * parcel sets it.
     */
    @JsonProperty("membersAddressType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String membersAddressType;

    @JsonProperty("addressType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressType;

    /**
     * A boxed Integer so that an absent value stays null; writeToParcel adds a flag byte to carry
     * that null.
     */
    @JsonProperty("deliveryPointIdentifier")
    @JsonSetter(nulls = Nulls.SKIP)
    private Integer deliveryPointIdentifier;

    @JsonProperty("membersAddressStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String membersAddressStatus;


    public Address() {
    }

    /**
     * Treats null and "" as empty. A string of spaces counts as present, so it passes
     * isValidAddress.
     */
    private boolean isEmpty(String s) {
        return s == null || "".equalsIgnoreCase(s);
    }

    /**
     * Object.clone copies each field. All fields are immutable String or Integer values, so
     * changing the copy through setters leaves the source untouched. Any throwable is passed on
     * through rethrow, so no checked exception is declared.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public String getAddressType() {
        return this.addressType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Integer getDeliveryPointIdentifier() {
        return this.deliveryPointIdentifier;
    }

    /**
     * Each part is added only when it is non-empty, and the separators belong to the part before
     * them. Example: line1 "1 Main St", line2 "", suburb "SPRINGFIELD", state "VIC", postCode
     * "3000" gives "1 Main St", then a newline, then the title-cased suburb, then ", VIC 3000, ",
     * then the country name. If the country code is empty, the trailing ", " stays.
     */
    public String getFullAddress() {
        String completeAddress = "";
        if (Util.isNotNullString(this.addressLine1) && !TextUtils.isEmpty(this.addressLine1)) {
            completeAddress = completeAddress + Util.nullToEmpty(this.addressLine1);
        }

        if (Util.isNotNullString(this.addressLine2) && !TextUtils.isEmpty(this.addressLine2)) {
            completeAddress = completeAddress + "\n" + Util.nullToEmpty(this.addressLine2);
        }

        if (Util.isNotNullString(this.suburb) && !TextUtils.isEmpty(this.suburb)) {
            // Suburbs are stored in upper case by setSuburb, so Util.toTitleCase changes the case
            // back for display.
            completeAddress = completeAddress + "\n" + Util.toTitleCase(Util.nullToEmpty(this.suburb)) + ", ";
        }

        if (Util.isNotNullString(this.state) && !TextUtils.isEmpty(this.state)) {
            completeAddress = completeAddress + Util.nullToEmpty(this.state) + " ";
        }

        if (Util.isNotNullString(this.postCode) && !TextUtils.isEmpty(this.postCode)) {
            completeAddress = completeAddress + Util.nullToEmpty(this.postCode) + ", ";
        }

        if (Util.isNotNullString(this.countryCode) && !TextUtils.isEmpty(this.countryCode)) {
            // The country appears as the name ReferenceDataCache gives for the code, not as the
            // raw code.
            completeAddress = completeAddress + ReferenceDataCache.INSTANCE.getCountryName(this.countryCode);
        }

        return completeAddress;
    }

    public String getMembersAddressStatus() {
        return this.membersAddressStatus;
    }

    public String getMembersAddressType() {
        return this.membersAddressType;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public String getState() {
        return this.state;
    }

    public String getSuburb() {
        return this.suburb;
    }

    @JsonIgnore
    public boolean isPostal() {
        if (this.membersAddressType != null) {
            return this.membersAddressType.equalsIgnoreCase("Postal");
        }
        return false;
    }

    /**
     * Only the country code "*AU" (any case) also requires a state. Example: countryCode "*AU"
     * with line1 and postCode set but state "" gives false, while countryCode "" with the same
     * values gives true.
     */
    public boolean isValidAddress() {
        if ("*AU".equalsIgnoreCase(this.countryCode)) {
            return !this.isEmpty(this.addressLine1) && !this.isEmpty(this.state) && !this.isEmpty(this.postCode);
        } else {
            return !this.isEmpty(this.addressLine1) && !this.isEmpty(this.postCode);
        }
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeliveryPointIdentifier(Integer deliveryPointIdentifier) {
        this.deliveryPointIdentifier = deliveryPointIdentifier;
    }

    public void setMembersAddressStatus(String membersAddressStatus) {
        this.membersAddressStatus = membersAddressStatus;
    }

    public void setMembersAddressType(String membersAddressType) {
        // Sets both type fields to the same value.
        this.addressType = membersAddressType;
        this.membersAddressType = membersAddressType;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * Stores the value in upper case. A null argument is ignored, so the previous value stays.
     */
    public void setState(String state) {
        if (state != null) {
            this.state = state.toUpperCase();
        }

    }

    public void setSuburb(String suburb) {
        if (suburb != null) {
            this.suburb = suburb.toUpperCase();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is fixed: eight strings, then a presence byte (0 for null, 1 followed by the
     * int), then the two status strings. Any change here must be repeated in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.membersAddressType);
        dest.writeString(this.addressType);
        dest.writeString(this.addressLine1);
        dest.writeString(this.addressLine2);
        dest.writeString(this.suburb);
        dest.writeString(this.state);
        dest.writeString(this.postCode);
        dest.writeString(this.countryCode);
        if (this.deliveryPointIdentifier == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(this.deliveryPointIdentifier);
        }

        dest.writeString(this.membersAddressStatus);
        dest.writeString(this.addressStatus);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; a mismatch would shift every
     * later field.
     */
    protected Address(Parcel in) {
        this.membersAddressType = in.readString();
        this.addressType = in.readString();
        this.addressLine1 = in.readString();
        this.addressLine2 = in.readString();
        this.suburb = in.readString();
        this.state = in.readString();
        this.postCode = in.readString();
        this.countryCode = in.readString();
        // A 0 byte means the identifier was null, so no int follows.
        if (in.readByte() == 0) {
            this.deliveryPointIdentifier = null;
        } else {
            this.deliveryPointIdentifier = in.readInt();
        }

        this.membersAddressStatus = in.readString();
        this.addressStatus = in.readString();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
