/*
 * Groups investment options into three lists under the JSON keys pension, super and pension_ttr.
 * There are no setters: Jackson fills the private fields through their annotations. Any key absent
 * from the payload leaves its getter returning null.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Investments
{
    @JsonProperty("pension")
    private List<InvestmentOption> mPensionInvestmentOptions;

    @JsonProperty("super")
    private List<InvestmentOption> mSuperInvestmentOptions;

    @JsonProperty("pension_ttr")
    private List<InvestmentOption> mTTRInvestmentOptions;

    public Investments()
    {

    }

    public List<InvestmentOption> getPensionInvestmentOptions()
    {
        return mPensionInvestmentOptions;
    }

    public List<InvestmentOption> getSuperInvestmentOptions()
    {
        return mSuperInvestmentOptions;
    }

    public List<InvestmentOption> getTTRInvestmentOptions()
    {
        return mTTRInvestmentOptions;
    }
}
