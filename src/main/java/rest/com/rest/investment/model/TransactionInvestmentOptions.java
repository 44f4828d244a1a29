/*
 * Holds the investment groups, as untyped objects, and the list of investment options inside a
 * transaction split. Jackson fills both through the field keys or the setters.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TransactionInvestmentOptions
{
    @JsonProperty("investmentGroups")
    private List<Object> mInvestmentGroups;

    /**
     * The JSON key is singular, investmentOption, although it holds a list of RestInvestmentOption
     * entries.
     */
    @JsonProperty("investmentOption")
    private List<RestInvestmentOption> mRestInvestmentOptions;

    public TransactionInvestmentOptions()
    {
    }

    public List<Object> getInvestmentGroups()
    {
        return mInvestmentGroups;
    }

    public List<RestInvestmentOption> getRestInvestmentOptions()
    {
        return mRestInvestmentOptions;
    }

    public void setInvestmentGroups(final List<Object> investmentGroups)
    {
        mInvestmentGroups = investmentGroups;
    }

    public void setRestInvestmentOptions(final List<RestInvestmentOption> investmentOptions)
    {
        mRestInvestmentOptions = investmentOptions;
    }
}
