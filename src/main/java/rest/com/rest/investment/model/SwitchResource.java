/*
 * Jackson model of an investment switch. It holds balance and transaction splits, an effective
 * date, a rebalancing flag and a transaction id. It also holds untyped investment groups beside a
 * list of investment options. The investmentGroups and investmentOption keys match those in
 * TransactionInvestmentOptions, so both models map the same shape.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class SwitchResource
{
    @JsonProperty("balanceSplit")
    private BalanceSplit mBalanceSplit;

    /**
     * Typed as java.util.Date here, while TransactionSplit keeps its effectiveDate as a plain
     * String.
     */
    @JsonProperty("effectiveDate")
    private Date mEffectiveDate;

    /**
     * The element type is Object, so Jackson keeps each group as whatever generic value the JSON
     * holds.
     */
    @JsonProperty("investmentGroups")
    private List<Object> mInvestmentGroups;

    /**
     * Boxed Boolean, so an absent key gives null, which is distinct from false.
     */
    @JsonProperty("isRebalancing")
    private Boolean mIsRebalancing;

    @JsonProperty("investmentOption")
    private List<RestInvestmentOption> mRestInvestmentOptions;

    /**
     * Boxed Long, so a missing transactionId reads as null.
     */
    @JsonProperty("transactionId")
    private Long mTransactionId;

    @JsonProperty("transactionSplit")
    private TransactionSplit mTransactionSplit;

    public SwitchResource()
    {
    }

    public BalanceSplit getBalanceSplit()
    {
        return mBalanceSplit;
    }

    public Date getEffectiveDate()
    {
        return mEffectiveDate;
    }

    public List<Object> getInvestmentGroups()
    {
        return mInvestmentGroups;
    }

    public Boolean getIsRebalancing()
    {
        return mIsRebalancing;
    }

    public List<RestInvestmentOption> getRestInvestmentOptions()
    {
        return mRestInvestmentOptions;
    }

    public Long getTransactionId()
    {
        return mTransactionId;
    }

    public TransactionSplit getTransactionSplit()
    {
        return mTransactionSplit;
    }

    public void setBalanceSplit(final BalanceSplit balanceSplit)
    {
        mBalanceSplit = balanceSplit;
    }

    public void setEffectiveDate(final Date effectiveDate)
    {
        mEffectiveDate = effectiveDate;
    }

    public void setInvestmentGroups(final List<Object> investmentGroups)
    {
        mInvestmentGroups = investmentGroups;
    }

    public void setIsRebalancing(final Boolean isRebalancing)
    {
        mIsRebalancing = isRebalancing;
    }

    public void setTransactionId(final Long transactionId)
    {
        mTransactionId = transactionId;
    }

    public void setTransactionSplit(final TransactionSplit transactionSplit)
    {
        mTransactionSplit = transactionSplit;
    }
}
