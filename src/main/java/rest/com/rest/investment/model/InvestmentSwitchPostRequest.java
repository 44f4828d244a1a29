/*
 * Request body for posting an investment switch, written by Jackson. Two lists give the balance
 * and transaction splits, alongside an effective-date string and a choice type.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InvestmentSwitchPostRequest
{
    /**
     * Stays null until setBalanceSplit is called; the same holds for the transaction split list.
     */
    @JsonProperty("balanceSplit")
    private List<SwitchPostBalanceSplit> mBalanceSplit;

    @JsonProperty("effectiveDate")
    private String mEffectiveDate;

    @JsonProperty("investmentChoiceType")
    private String mInvestmentChoiceType;

    @JsonProperty("transactionSplit")
    private List<SwitchPostTransactionSplit> mTransactionSplit;

    /**
     * Defaults the choice type to PERCENTAGE, so a request that never calls
     * setInvestmentChoiceType still sends that value. On deserialization the default stays unless
     * the JSON carries investmentChoiceType.
     */
    public InvestmentSwitchPostRequest()
    {
        mInvestmentChoiceType = "PERCENTAGE";
    }

    public List<SwitchPostBalanceSplit> getBalanceSplit()
    {
        return mBalanceSplit;
    }

    public String getEffectiveDate()
    {
        return mEffectiveDate;
    }

    public String getInvestmentChoiceType()
    {
        return mInvestmentChoiceType;
    }

    public List<SwitchPostTransactionSplit> getTransactionSplit()
    {
        return mTransactionSplit;
    }

    public void setBalanceSplit(final List<SwitchPostBalanceSplit> balanceSplit)
    {
        mBalanceSplit = balanceSplit;
    }

    public void setEffectiveDate(final String effectiveDate)
    {
        mEffectiveDate = effectiveDate;
    }

    public void setInvestmentChoiceType(final String investmentChoiceType)
    {
        mInvestmentChoiceType = investmentChoiceType;
    }

    public void setTransactionSplit(final List<SwitchPostTransactionSplit> transactionSplit)
    {
        mTransactionSplit = transactionSplit;
    }
}
