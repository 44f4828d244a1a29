/*
 * Builds the body of a beneficiary update: a type, effective and expiry dates, and a list of
 * Beneficiary entries. With NON_NULL on the class, Jackson leaves out every field still null, so a
 * request sends only the keys that were set.
 */
package rest.com.rest.network.model.beneficiary;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import rest.com.rest.beneficiaries.models.Beneficiary;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateBeneficiaryRequest {

    @JsonProperty("beneficiaryType")
    private String beneficiaryType;

    /**
     * Both dates are plain Strings; no format is parsed or enforced here.
     */
    @JsonProperty("effectiveDate")
    private String effectiveDate;

    @JsonProperty("expiryDate")
    private String expiryDate;

    /**
     * The Java name differs from the JSON key, and the list is written as
     * memberBeneficiaryDetailsModel. It starts as null, so it is left out until set; an empty list
     * is still written, as [].
     */
    @JsonProperty("memberBeneficiaryDetailsModel")
    private ArrayList<Beneficiary> beneficiaryList = null;

    public ArrayList<Beneficiary> getBeneficiaryList() {
        return beneficiaryList;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the request.
     */
    public void setBeneficiaryList(ArrayList<Beneficiary> beneficiaryList) {
        this.beneficiaryList = beneficiaryList;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
