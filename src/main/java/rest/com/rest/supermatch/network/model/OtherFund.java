/*
 * Holds one fund record as Jackson reads it from a search response, and writes it back when a list
 * of funds is sent in a combine request. The annotated fields carry the wire data. The selected
 * and success flags are kept out of JSON and hold local state: toggleSelection flips the pick, and
 * only setSuccess sets the outcome flag. Absent booleans stay false and an absent balance stays
 * 0.0.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class OtherFund {
    @JsonProperty("isDefinedBenefit")
    private boolean isDefinedBenefit;
    @JsonProperty("superfundAddress2")
    private String superfundAddress2;
    @JsonProperty("activityState")
    private String activityState;
    @JsonProperty("superfundContactPhoneArea")
    private String superfundContactPhoneArea;
    @JsonProperty("acceptsRollovers")
    private boolean acceptsRollovers;
    @JsonProperty("balance")
    private double balance;
    @JsonProperty("superfundABN")
    private String superfundAbn;
    @JsonProperty("superfundState")
    private String superfundState;
    @JsonProperty("superfundPostcode")
    private String superfundPostcode;
    @JsonProperty("superfundAddress1")
    private String superfundAddress1;
    @JsonProperty("hasInsurance")
    private boolean hasInsurance;
    @JsonProperty("superfundCountry")
    private String superfundCountry;
    @JsonProperty("identifierNumber")
    private String identifierNumber;
    @JsonProperty("superfundContactPhoneNumber")
    private String superfundContactPhoneNumber;
    @JsonProperty("acceptsContributions")
    private boolean acceptsContributions;
    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("sequence")
    private String sequence;
    @JsonProperty("superfundSuburb")
    private String superfundSuburb;
    @JsonProperty("superfundName")
    private String superfundName;
    @JsonProperty("superfundContactName")
    private String superfundContactName;
    @JsonProperty("usi")
    private String usi;
    /**
     * Excluded from JSON in both directions, so a fund always arrives unselected and the flag is
     * never sent to the server. It changes only through toggleSelection.
     */
    @JsonIgnore
    private boolean selected;
    /**
     * Also excluded from JSON, so nothing read from the server can set it. It stays false until
     * setSuccess is called.
     */
    @JsonIgnore
    private boolean success;

    /**
     * This method has no get or is prefix, so Jackson does not treat it as a bean getter.
     * Serialization of acceptsRollovers therefore relies on the field annotation, and the same
     * holds for hasInsurance.
     */
    public boolean acceptsRollovers() {
        return acceptsRollovers;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getActivityState() {
        return activityState;
    }

    public double getBalance() {
        return balance;
    }

    public String getIdentifierNumber() {
        return identifierNumber;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSuperfundAbn() {
        return superfundAbn;
    }

    public String getSuperfundAddress1() {
        return superfundAddress1;
    }

    public String getSuperfundAddress2() {
        return superfundAddress2;
    }

    public String getSuperfundContactName() {
        return superfundContactName;
    }

    public String getSuperfundContactPhoneArea() {
        return superfundContactPhoneArea;
    }

    public String getSuperfundContactPhoneNumber() {
        return superfundContactPhoneNumber;
    }

    public String getSuperfundCountry() {
        return superfundCountry;
    }

    public String getSuperfundName() {
        return superfundName;
    }

    public String getSuperfundPostcode() {
        return superfundPostcode;
    }

    public String getSuperfundState() {
        return superfundState;
    }

    public String getSuperfundSuburb() {
        return superfundSuburb;
    }

    public String getUsi() {
        return usi;
    }

    public boolean hasInsurance() {
        return hasInsurance;
    }

    public boolean isAcceptsContributions() {
        return acceptsContributions;
    }

    public boolean isDefinedBenefit() {
        return isDefinedBenefit;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The only public way to change the defined-benefit flag after parsing; the other wire fields
     * have getters only.
     */
    public void setIsDefinedBenefit(boolean isDefinedBenefit) {
        this.isDefinedBenefit = isDefinedBenefit;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Flips the flag rather than setting it, so two calls restore the starting value. A caller
     * tracking a checkbox must call it once per change.
     */
    public void toggleSelection() {
        this.selected = !this.selected;
    }
}
