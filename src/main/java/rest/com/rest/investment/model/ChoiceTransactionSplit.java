/*
 * One entry of an investment choice's transaction split, bound by Jackson with a description,
 * hierarchy, id, investment set id and percentage. The percentage is a BigDecimal, so split values
 * keep their exact decimal digits. The investment set id is an untyped Object, so callers must
 * check its runtime type. The boxed Long hierarchy is null when the key is missing.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public final class ChoiceTransactionSplit {


    @JsonProperty("description")
    private Description mDescription;

    @JsonProperty("hierarchy")
    private Long mHierarchy;

    @JsonProperty("id")
    private String mId;

    @JsonProperty("investmentSetId")
    private Object mInvestmentSetId;

    @JsonProperty("percentage")
    private BigDecimal mPercentage;

    public Description getDescription() {
        return mDescription;
    }

    public Long getHierarchy() {
        return mHierarchy;
    }

    public String getId() {
        return mId;
    }

    public Object getInvestmentSetId() {
        return mInvestmentSetId;
    }

    public BigDecimal getPercentage() {
        return mPercentage;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public void setHierarchy(Long mHierarchy) {
        this.mHierarchy = mHierarchy;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setInvestmentSetId(Object investmentSetId) {
        this.mInvestmentSetId = investmentSetId;
    }

    public void setPercentage(BigDecimal percentage) {
        this.mPercentage = percentage;
    }
}
