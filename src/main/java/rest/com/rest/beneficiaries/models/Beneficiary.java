/*
 * Holds one nominated beneficiary as exchanged in JSON: name, title, gender, birth date,
 * relationship code, share percentage, payment option, sequence, expiry date and an Address. Every
 * field has a non-null default and JSON nulls are skipped, so BeneficiariesAdapter can read the
 * names, relationship code and address without null checks. NON_EMPTY inclusion omits empty
 * strings when serialising.
 */
package rest.com.rest.beneficiaries.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class Beneficiary {

    /**
     * Defaults to an empty Address, so getAddress().isProvided() returns false rather than failing
     * when the JSON has no address or a null one.
     */
    @JsonProperty("address")
    @JsonSetter(nulls = Nulls.SKIP)
    private Address address = new Address();

    @JsonProperty("birthDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String birthDate = "";

    /**
     * Separate from the container's expiryDate, which is the one BeneficiariesAdapter shows.
     */
    @JsonProperty("expiryDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String expiryDate = "";

    @JsonProperty("familyName")
    @JsonSetter(nulls = Nulls.SKIP)
    private String familyName = "";

    @JsonProperty("gender")
    @JsonSetter(nulls = Nulls.SKIP)
    private String gender = "";

    /**
     * Given and family names are joined with a single space for the row's name text.
     */
    @JsonProperty("givenNames")
    @JsonSetter(nulls = Nulls.SKIP)
    private String givenNames = "";

    @JsonProperty("paymentOptionType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String paymentOptionType = "";

    /**
     * An absent or null JSON value leaves 0.0. The adapter converts the value with String.valueOf,
     * so 50 becomes "50.0" before CurrencyFormatter.formatPlain.
     */
    @JsonProperty("percentage")
    @JsonSetter(nulls = Nulls.SKIP)
    private double percentage;

    /**
     * The adapter turns this code into text through ReferenceDataCache instead of showing the code
     * itself.
     */
    @JsonProperty("relationshipCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String relationshipCode = "";

    /**
     * Primitive, so an absent or null JSON value leaves 0.
     */
    @JsonProperty("sequence")
    @JsonSetter(nulls = Nulls.SKIP)
    private int sequence;

    @JsonProperty("title")
    @JsonSetter(nulls = Nulls.SKIP)
    private String title = "";

    public Address getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public String getPaymentOptionType() {
        return paymentOptionType;
    }

    public double getPercentage() {
        return percentage;
    }

    public String getRelationshipCode() {
        return relationshipCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(final Address address) {
        this.address = address;
    }

    public void setBirthDate(final String birthDate) {
        this.birthDate = birthDate;
    }

    public void setExpiryDate(final String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFamilyName(final String familyName) {
        this.familyName = familyName;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setGivenNames(final String givenNames) {
        this.givenNames = givenNames;
    }

    public void setPaymentOptionType(final String paymentOptionType) {
        this.paymentOptionType = paymentOptionType;
    }

    public void setPercentage(final double percentage) {
        this.percentage = percentage;
    }

    public void setRelationshipCode(final String relationshipCode) {
        this.relationshipCode = relationshipCode;
    }

    public void setSequence(final int sequence) {
        this.sequence = sequence;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
