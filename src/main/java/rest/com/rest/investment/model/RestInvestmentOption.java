/*
 * Jackson model of one investment option entry in a switch, holding hierarchy, id, set id, item,
 * element name and percentage.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestInvestmentOption
{
    /**
     * The numeric fields are boxed Long, so a key absent from the JSON leaves null rather than 0,
     * and unboxing must check for that.
     */
    @JsonProperty("hierarchy")
    private Long mHierarchy;

    @JsonProperty("id")
    private String mId;

    /**
     * Declared as Object, so Jackson stores whatever JSON value arrives: a string, a number, a
     * map, a list or null.
     */
    @JsonProperty("investmentSetId")
    private Object mInvestmentSetId;

    @JsonProperty("item")
    private Long mItem;

    @JsonProperty("itemElementName")
    private String mItemElementName;

    /**
     * A whole-number Long percentage, unlike the double and Double used by the switch split
     * models.
     */
    @JsonProperty("percentage")
    private Long mPercentage;

    public RestInvestmentOption()
    {
    }

    public Long getHierarchy()
    {
        return mHierarchy;
    }

    public String getId()
    {
        return mId;
    }

    public Object getInvestmentSetId()
    {
        return mInvestmentSetId;
    }

    public Long getItem()
    {
        return mItem;
    }

    public String getItemElementName()
    {
        return mItemElementName;
    }

    public Long getPercentage()
    {
        return mPercentage;
    }

    public void setHierarchy(final Long hierarchy)
    {
        mHierarchy = hierarchy;
    }

    public void setId(final String id)
    {
        mId = id;
    }

    public void setInvestmentSetId(final Object investmentSetId)
    {
        mInvestmentSetId = investmentSetId;
    }

    public void setItem(Long item)
    {
        mItem = item;
    }

    public void setItemElementName(final String itemElementName)
    {
        mItemElementName = itemElementName;
    }

    public void setPercentage(final Long percentage)
    {
        mPercentage = percentage;
    }
}
