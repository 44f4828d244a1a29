/*
 * Wraps the investments payload and its lastModified string, and picks one option list by account
 * kind.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InvestmentOptionsResponse
{
    @JsonProperty("investments")
    private Investments mInvestments;

    @JsonProperty("lastModified")
    private String mLastModified;

    public InvestmentOptionsResponse()
    {
    }

    /**
     * Pension wins over TTR, so with both flags true the pension list is returned, and with
     * neither flag set the super list is returned. mInvestments is dereferenced in every branch,
     * so it must be set first.
     */
    public List<InvestmentOption> getInvestmentOptions(final boolean isPension, final boolean isTTR)
    {
        if(isPension)
        {
            return mInvestments.getPensionInvestmentOptions();
        }
        else if(isTTR)
        {
            return mInvestments.getTTRInvestmentOptions();
        }
        return mInvestments.getSuperInvestmentOptions();
    }

    public Investments getInvestments()
    {
        return mInvestments;
    }

    public String getLastModified()
    {
        return mLastModified;
    }

    public void setInvestments(final Investments investments)
    {
        mInvestments = investments;
    }

    public void setLastModified(final String lastModified)
    {
        mLastModified = lastModified;
    }
}
