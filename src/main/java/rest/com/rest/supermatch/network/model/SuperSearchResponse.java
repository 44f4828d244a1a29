/*
 * Holds a search result read from JSON: the search id, a set of atoHeld amounts, a count and total
 * for other funds, and the OtherFund list. Setters let callers replace the amounts and the list
 * after parsing. The two-argument constructor builds a response from a fund list and a total
 * without any JSON.
 */
package rest.com.rest.supermatch.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuperSearchResponse extends BaseViewModel {

    public double getAtoHeldCoConts() {
        return atoHeldCoConts;
    }

    public double getAtoHeldSG() {
        return atoHeldSG;
    }

    public double getAtoHeldSHAA() {
        return atoHeldSHAA;
    }

    public double getAtoHeldSHAI() {
        return atoHeldSHAI;
    }

    public double getAtoHeldTotal() {
        return atoHeldTotal;
    }

    public double getAtoHeldULISC() {
        return atoHeldULISC;
    }

    public double getAtoHeldUSMRes() { return atoHeldUSMRes; }

    public double getAtoHeldUSMTempRes() {
        return atoHeldUSMTempRes;
    }

    public int getOtherFundCount() {
        return otherFundCount;
    }

    public double getOtherFundTotal() {
        return otherFundTotal;
    }

    public List<OtherFund> getOtherFunds() {
        return otherFunds;
    }

    public int getSearchId() {return searchId;}

    /**
     * Get the unique item id for this item. If two items have the same id, then
     * they both represent the same model.
     *
     * @return a unique id for the model
     */
    @Override
    public int getUniqueId() {
        // The unique id is the search id, so two responses for the same search count as the same
        // model. A response built through a constructor keeps the default of 0.
        return searchId;
    }

    public void setAtoHeldCoConts(double atoHeldCoConts) {
        this.atoHeldCoConts = atoHeldCoConts;
    }

    public void setAtoHeldSG(double atoHeldSG) {
        this.atoHeldSG = atoHeldSG;
    }

    public void setAtoHeldSHAA(double atoHeldSHAA) {
        this.atoHeldSHAA = atoHeldSHAA;
    }

    public void setAtoHeldSHAI(double atoHeldSHAI) {
        this.atoHeldSHAI = atoHeldSHAI;
    }

    public void setAtoHeldTotal(double atoHeldTotal) {
        this.atoHeldTotal = atoHeldTotal;
    }

    public void setAtoHeldULISC(double atoHeldULISC) {
        this.atoHeldULISC = atoHeldULISC;
    }

    public void setAtoHeldUSMRes(double atoHeldUSMRes) {
        this.atoHeldUSMRes = atoHeldUSMRes;
    }

    public void setAtoHeldUSMTempRes(double atoHeldUSMTempRes) {
        this.atoHeldUSMTempRes = atoHeldUSMTempRes;
    }

    /**
     * Replaces the list reference. Passing null makes getOtherFunds return null instead of the
     * empty default.
     */
    public void setOtherFunds(List<OtherFund> otherFunds) {
        this.otherFunds = otherFunds;
    }


    /**
     * Default constructor
     */
    public SuperSearchResponse() {
    }

    /**
     * Leaves searchId, the count, otherFundTotal and the other atoHeld fields at zero. As a
     * result, getOtherFundCount does not reflect the size of the given list.
     */
    public SuperSearchResponse(List<OtherFund> otherFunds, double atoHeldTotal) {
        this.otherFunds = otherFunds;
        this.atoHeldTotal = atoHeldTotal;
    }

    /**
     * A search response is always treated as valid.
     *
     * @return true
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @JsonProperty("searchID")
    private int searchId;

    @JsonProperty("atoHeldCoConts")
    private double atoHeldCoConts;
    @JsonProperty("atoHeldSG")
    private double atoHeldSG;
    @JsonProperty("atoHeldSHAA")
    private double atoHeldSHAA;
    @JsonProperty("atoHeldSHAI")
    private double atoHeldSHAI;
    /**
     * The JSON key is atoHeldLISC, while the field and its accessors use ULISC; renaming the field
     * leaves the key unchanged.
     */
    @JsonProperty("atoHeldLISC")
    private double atoHeldULISC;
    @JsonProperty("atoHeldUSM_Res")
    private double atoHeldUSMRes;
    @JsonProperty("atoHeldUSM_TempRes")
    private double atoHeldUSMTempRes;
    /**
     * This value is read as sent, not computed from the other atoHeld fields. After any setter is
     * used, it need not equal their sum.
     */
    @JsonProperty("atoHeldTotal")
    private double atoHeldTotal;

    /**
     * The count and total have getters only and are set by JSON alone. They are not derived from
     * otherFunds, so after setOtherFunds they can disagree with the list.
     */
    @JsonProperty("otherFundCount")
    private int otherFundCount;
    @JsonProperty("otherFundTotal")
    private double otherFundTotal;
    /**
     * Starts as an empty list, so a JSON body without otherFunds still gives a non-null list.
     */
    @JsonProperty("otherFunds")
    private List<OtherFund> otherFunds = new ArrayList<>();

    @JsonProperty("status")
    private int status;

}
