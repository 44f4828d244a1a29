/*
 * Holds one beneficiary's postal address as read from or written to JSON by Jackson. Every string
 * field defaults to empty and JSON nulls are skipped, so a null or missing key leaves the empty
 * default in place and isProvided can call isEmpty without null checks. NON_EMPTY inclusion leaves
 * empty strings out when serialising.
 */
package rest.com.rest.beneficiaries.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class Address {

    @JsonProperty("addressLine1")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressLine1 = "";

    @JsonProperty("addressLine2")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressLine2 = "";

    @JsonProperty("addressStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressStatus = "";

    @JsonProperty("addressType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String addressType = "";

    @JsonProperty("countryCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String countryCode = "";

    /**
     * Primitive with no string default, so an absent or null value leaves 0.
     */
    @JsonProperty("deliveryPointIdentifier")
    @JsonSetter(nulls = Nulls.SKIP)
    private int deliveryPointIdentifier;

    @JsonProperty("postCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String postCode = "";

    @JsonProperty("state")
    @JsonSetter(nulls = Nulls.SKIP)
    private String state = "";

    @JsonProperty("suburb")
    @JsonSetter(nulls = Nulls.SKIP)
    private String suburb = "";

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressStatus() {
        return addressStatus;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDeliveryPointIdentifier() {
        return deliveryPointIdentifier;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getState() {
        return state;
    }

    public String getSuburb() {
        // Upper-cases on read as well as in setSuburb, so the result is upper case however the
        // field was filled.
        return suburb.toUpperCase();
    }

    public boolean isProvided() {
        // True only with at least one address line, a suburb and a country code; state and
        // postCode are not checked. For example, an empty line1, line2 "Unit 4", suburb "X" and
        // country "AU" give true, while two empty lines give false whatever else is set.
        return (!addressLine1.isEmpty() || !addressLine2.isEmpty()) && !suburb.isEmpty() && !countryCode.isEmpty();
    }

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressStatus(final String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setAddressType(final String addressType) {
        this.addressType = addressType;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeliveryPointIdentifier(final int deliveryPointIdentifier) {
        this.deliveryPointIdentifier = deliveryPointIdentifier;
    }

    public void setPostCode(final String postCode) {
        this.postCode = postCode;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setSuburb(final String suburb) {
        // Stores the upper-cased value, so a null argument throws NullPointerException.
        this.suburb = suburb.toUpperCase();
    }
}
