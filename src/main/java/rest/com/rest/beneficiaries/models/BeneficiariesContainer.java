/*
 * Holds one set of beneficiary nominations as exchanged in JSON: its type, dates, confirmation
 * details, status and its list of Beneficiary entries. BeneficiariesAdapter reads the list for its
 * rows and uses canEdit, getDisplayBeneficiaryType and getExpiryDate for values shown on each row.
 * String fields default to empty and JSON nulls are skipped, so these reads see empty rather than
 * null unless a setter is given null.
 */
package rest.com.rest.beneficiaries.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class BeneficiariesContainer {

    @JsonProperty("beneficiaryType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String beneficiaryType = "";

    @JsonProperty("confirmDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String confirmDate = "";

    @JsonProperty("confirmUser")
    @JsonSetter(nulls = Nulls.SKIP)
    private ConfirmUser confirmUser = new ConfirmUser();

    @JsonProperty("effectiveDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String effectiveDate = "";

    @JsonProperty("effectiveSequence")
    @JsonSetter(nulls = Nulls.SKIP)
    private int effectiveSequence;

    @JsonProperty("expiryDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String expiryDate = "";

    /**
     * Defaults to an empty list, so a container with no details gives zero rows in the adapter.
     */
    @JsonProperty("memberBeneficiaryDetails")
    @JsonSetter(nulls = Nulls.SKIP)
    private List<Beneficiary> memberBeneficiaryDetails = new ArrayList<>();

    @JsonProperty("status")
    @JsonSetter(nulls = Nulls.SKIP)
    private String status = "";

    public boolean canEdit() {
        // Compares case-insensitively. Binding, BindingNonLapsing and Reversionary are read-only,
        // and any other value, including the empty default, is editable, so "binding" gives false
        // and "Nominated" gives true.
        return !beneficiaryType.equalsIgnoreCase("Binding") &&
                !beneficiaryType.equalsIgnoreCase("BindingNonLapsing") &&
                !beneficiaryType.equalsIgnoreCase("Reversionary");
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public ConfirmUser getConfirmUser() {
        return confirmUser;
    }

    public String getDisplayBeneficiaryType() {
        // Maps BindingNonLapsing to Non-Lapsing and Nominated to Non-binding, ignoring case. Other
        // values, such as Binding, come back unchanged.
        if (beneficiaryType.equalsIgnoreCase("BindingNonLapsing")) {
            return "Non-Lapsing";
        } else if (beneficiaryType.equalsIgnoreCase("Nominated")) {
            return "Non-binding";
        } else {
            return beneficiaryType;
        }
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public int getEffectiveSequence() {
        return effectiveSequence;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<Beneficiary> getMemberBeneficiaryDetails() {
        // Returns the held list itself, so changes made through it alter this container.
        return memberBeneficiaryDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setBeneficiaryType(final String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public void setConfirmDate(final String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmUser(final ConfirmUser confirmUser) {
        this.confirmUser = confirmUser;
    }

    public void setEffectiveDate(final String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEffectiveSequence(final int effectiveSequence) {
        this.effectiveSequence = effectiveSequence;
    }

    public void setExpiryDate(final String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMemberBeneficiaryDetails(final List<Beneficiary> memberBeneficiaryDetails) {
        // Replaces the list reference, so a null here makes getMemberBeneficiaryDetails return
        // null.
        this.memberBeneficiaryDetails = memberBeneficiaryDetails;
    }

    public void setStatus(final String status) {
        this.status = status;
    }
}
