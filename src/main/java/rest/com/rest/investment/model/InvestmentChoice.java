/*
 * Current investment choice bound from JSON: an effective date kept as raw text, a choice type, a
 * rebalancing flag and the list of ChoiceTransactionSplit entries. The boxed Boolean stays null
 * when isRebalancing is absent, so unboxing it needs a null check first. InvestmentChoiceResponse
 * accepts the choice only when the split list is present.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InvestmentChoice {

    @JsonProperty("effectiveDate")
    private String mEffectiveDate;

    @JsonProperty("investmentChoiceType")
    private String mInvestmentChoiceType;

    @JsonProperty("isRebalancing")
    private Boolean mIsRebalancing;

    @JsonProperty("transactionSplit")
    private List<ChoiceTransactionSplit> mChoiceTransactionSplitList;

    public List<ChoiceTransactionSplit> getChoiceTransactionSplitList() {
        return mChoiceTransactionSplitList;
    }

    public String getEffectiveDate() {
        return mEffectiveDate;
    }

    public String getInvestmentChoiceType() {
        return mInvestmentChoiceType;
    }

    public Boolean getIsRebalancing() {
        return mIsRebalancing;
    }

    public void setChoiceTransactionSplitList(List<ChoiceTransactionSplit> transactionSplitList) {
        this.mChoiceTransactionSplitList = transactionSplitList;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.mEffectiveDate = effectiveDate;
    }

    public void setInvestmentChoiceType(String investmentChoiceType) {
        this.mInvestmentChoiceType = investmentChoiceType;
    }

    public void setIsRebalancing(Boolean isRebalancing) {
        this.mIsRebalancing = isRebalancing;
    }
}
