/*
 * Holds the total investment figure and the per-option BalanceInfo list, read from JSON and passed
 * on as a Parcelable. The parcel stores a presence byte and a double for the total, followed by
 * the list written with each entry's own writeToParcel. The reading constructor mirrors that
 * order. The static NONE instance serves BalanceResponse as its no-result marker.
 */
package rest.com.rest.balance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class InvestmentBalanceResult implements Parcelable {

    public static final Creator<InvestmentBalanceResult> CREATOR = new Creator<InvestmentBalanceResult>() {
        @Override
        public InvestmentBalanceResult createFromParcel(Parcel in) {
            return new InvestmentBalanceResult(in);
        }

        @Override
        public InvestmentBalanceResult[] newArray(int size) {
            return new InvestmentBalanceResult[size];
        }
    };
    /**
     * NONE is not final and has working setters, and it is shared by reference. Any change to it
     * is seen by every BalanceResponse that still holds it.
     */
    public static InvestmentBalanceResult NONE = new InvestmentBalanceResult();
    @JsonProperty("Investment_Total")
    private Double investmentTotal = 0d;
    @JsonProperty("BalanceInfo")
    private List<BalanceInfo> balanceInfo = new ArrayList<>();

    public InvestmentBalanceResult() {
    }

    protected InvestmentBalanceResult(Parcel in) {
        // A 0 flag means the total was null when written, and it is read back as 0d.
        if (in.readByte() == 0) {
            investmentTotal = 0d;
        } else {
            investmentTotal = in.readDouble();
        }
        // Reads what writeTypedList wrote. If the list was null when written, the result is null
        // rather than an empty list.
        balanceInfo = in.createTypedArrayList(BalanceInfo.CREATOR);
    }

    public List<BalanceInfo> getBalanceInfo() {
        return balanceInfo;
    }

    public Double getInvestmentTotal() {
        return investmentTotal;
    }

    public void setBalanceInfo(List<BalanceInfo> balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public void setInvestmentTotal(Double investmentTotal) {
        this.investmentTotal = investmentTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (investmentTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(investmentTotal);
        }
        dest.writeTypedList(balanceInfo);
    }
}
