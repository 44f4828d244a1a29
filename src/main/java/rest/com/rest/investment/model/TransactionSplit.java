/*
 * Transaction split block of a switch, holding an effective-date string and a flag for whether a
 * choice type was given. It also holds the member's choice type and the nested investment groups
 * and options. Jackson maps each annotated key to its field, and every field starts as null.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransactionSplit
{
    @JsonProperty("effectiveDate")
    private String mEffectiveDate;

    /**
     * Boxed Boolean, so there are three states: true, false, and null when the key is absent.
     */
    @JsonProperty("investmentChoiceTypeSpecified")
    private Boolean mInvestmentChoiceTypeSpecified;

    /**
     * A free string; InvestmentSwitchPostRequest defaults its own choice type to PERCENTAGE, but
     * nothing here checks this value.
     */
    @JsonProperty("memberInvestmentChoiceType")
    private String mMemberInvestmentChoiceType;

    /**
     * Null until the JSON or the setter provides it, so callers must check it before reaching the
     * option lists.
     */
    @JsonProperty("transactionInvestmentOptions")
    private TransactionInvestmentOptions mTransactionInvestmentOptions;

    public TransactionSplit()
    {

    }

    public String getEffectiveDate()
    {
        return mEffectiveDate;
    }

    public Boolean getInvestmentChoiceTypeSpecified()
    {
        return mInvestmentChoiceTypeSpecified;
    }

    public String getMemberInvestmentChoiceType()
    {
        return mMemberInvestmentChoiceType;
    }

    public TransactionInvestmentOptions getTransactionInvestmentOptions()
    {
        return mTransactionInvestmentOptions;
    }

    public void setEffectiveDate(String effectiveDate)
    {
        mEffectiveDate = effectiveDate;
    }

    public void setInvestmentChoiceTypeSpecified(final Boolean investmentChoiceTypeSpecified)
    {
        mInvestmentChoiceTypeSpecified = investmentChoiceTypeSpecified;
    }

    public void setMemberInvestmentChoiceType(final String memberInvestmentChoiceType)
    {
        mMemberInvestmentChoiceType = memberInvestmentChoiceType;
    }

    public void setTransactionInvestmentOptions(final TransactionInvestmentOptions transactionInvestmentOptions)
    {
        mTransactionInvestmentOptions = transactionInvestmentOptions;
    }
}
