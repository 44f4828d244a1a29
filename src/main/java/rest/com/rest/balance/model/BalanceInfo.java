/*
 * Holds one investment option's balance entry, read from JSON with capitalized, underscored keys
 * and passed between Android components as a Parcelable. The string fields ignore JSON nulls and
 * keep their "" defaults. The two Double fields have no such setting, so a JSON null can leave
 * them null. The parcel form writes the strings and a presence byte before each Double, and the
 * reading constructor must read in exactly the order writeToParcel writes.
 */
package rest.com.rest.balance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

/**
 * Fields that are null are left out when this object is written back to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BalanceInfo implements Parcelable {

    /**
     * Also used by InvestmentBalanceResult to rebuild its BalanceInfo list from a parcel.
     */
    public static final Creator<BalanceInfo> CREATOR = new Creator<BalanceInfo>() {
        @Override
        public BalanceInfo createFromParcel(Parcel in) {
            return new BalanceInfo(in);
        }

        @Override
        public BalanceInfo[] newArray(int size) {
            return new BalanceInfo[size];
        }
    };
    /**
     * With Nulls.SKIP, a JSON null leaves the "" default in place, so the getter returns ""
     * whether the key is missing or null.
     */
    @JsonProperty("Effective_Date")
    @JsonSetter(nulls = Nulls.SKIP)
    private String effectiveDate = "";
    @JsonProperty("Investment_Option")
    @JsonSetter(nulls = Nulls.SKIP)
    private String investmentOption = "";
    /**
     * No null-skipping here, so a JSON null replaces the 0d default and the getter can return
     * null.
     */
    @JsonProperty("Investment_Balance")
    private Double investmentBalance = 0d;
    @JsonProperty("Investment_Units")
    private Double investmentUnits = 0d;
    @JsonProperty("Investment_Option_ID")
    @JsonSetter(nulls = Nulls.SKIP)
    private String investmentOptionID = "";

    public BalanceInfo() {
    }

    /**
     * Reads in writeToParcel's order: date, option, balance flag and value, units flag and value,
     * then option ID.
     */
    protected BalanceInfo(Parcel in) {
        effectiveDate = in.readString();
        investmentOption = in.readString();
        // A 0 flag means the balance was null when written. It comes back as 0d rather than null,
        // so a null balance reads as 0 after a round trip.
        if (in.readByte() == 0) {
            investmentBalance = 0d;
        } else {
            investmentBalance = in.readDouble();
        }
        if (in.readByte() == 0) {
            investmentUnits = 0d;
        } else {
            investmentUnits = in.readDouble();
        }
        investmentOptionID = in.readString();
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public Double getInvestmentBalance() {
        return investmentBalance;
    }

    public String getInvestmentOption() {
        return investmentOption;
    }

    public String getInvestmentOptionID() {
        return investmentOptionID;
    }

    public Double getInvestmentUnits() {
        return investmentUnits;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setInvestmentBalance(Double investmentBalance) {
        this.investmentBalance = investmentBalance;
    }

    public void setInvestmentOption(String investmentOption) {
        this.investmentOption = investmentOption;
    }

    public void setInvestmentOptionID(String investmentOptionID) {
        this.investmentOptionID = investmentOptionID;
    }

    public void setInvestmentUnits(Double investmentUnits) {
        this.investmentUnits = investmentUnits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(effectiveDate);
        dest.writeString(investmentOption);
        // Writes a presence byte, 0 for null or 1 followed by the value, so the reader knows
        // whether a double follows.
        if (investmentBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(investmentBalance);
        }
        if (investmentUnits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(investmentUnits);
        }
        dest.writeString(investmentOptionID);
    }
}
