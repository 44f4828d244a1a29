/*
 * Represents one holding in an investment option: current allocation percentage, a pending new
 * allocation, balance, units, option id and display data. Instances come from a BalanceInfo or the
 * four-value constructor and start with a new allocation of zero. An instance is valid only once a
 * positive new allocation and a non-empty option id are present. The display name comes from
 * InvestmentManager's option lookup, falling back to the name taken from the balance. Instances
 * can be copied with clone and passed as Parcelables.
 */
package rest.com.rest.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Objects;

import rest.com.rest.balance.model.BalanceInfo;
import rest.com.rest.investment.InvestmentManager;

public class Investment implements Cloneable, Parcelable {

    /**
     * Shared by all instances, this holds the fixed option ids that mark a property option; the
     * static block below fills it once when the class loads.
     */
    private static Ids sPropertyIds = new Ids();

    static {
        sPropertyIds.mSuper = "C6AU";
        sPropertyIds.mPension = "C6AP";
        sPropertyIds.mPensionTtr = "REC6U_TTR";
    }

    private BigDecimal mAllocationPercentage;
    private BigDecimal mNewAllocationPercentage;
    private double mInvestmentBalance;
    private String mInvestmentOptionId;
    private String mOptionColorHash;
    private String mOptionNameFromBalance;
    private double mInvestmentUnits;

    /**
     * The new allocation starts at zero, so isValid stays false until setNewAllocationPercentage
     * gives a positive value.
     */
    public Investment(BigDecimal allocationPercentage, double investmentBalance, String investmentOptionId, double investmentUnits) {
        this.mAllocationPercentage = allocationPercentage;
        this.mNewAllocationPercentage = BigDecimal.ZERO;
        this.mInvestmentBalance = investmentBalance;
        this.mInvestmentOptionId = investmentOptionId;
        this.mInvestmentUnits = investmentUnits;
    }

    private boolean isOptionIdValid() {
        return ((mInvestmentOptionId != null) && !(mInvestmentOptionId.isEmpty()));
    }

    public final boolean isPropertyInvestmentOption() {
        return sPropertyIds.containsId(getInvestmentOptionId());
    }

    /**
     * Only the pending new allocation counts here: zero, which is the starting value, or any
     * negative value makes it invalid. compareTo ignores scale, so 0.00 also counts as zero.
     */
    public final boolean isAllocationValid() {
        return this.mNewAllocationPercentage.compareTo(BigDecimal.ZERO) > 0;
    }

    public boolean isValid() {
        return isAllocationValid() && isOptionIdValid();
    }

    /**
     * Compares only the current allocation, balance and option id; new allocation, units, color
     * and names are ignored. BigDecimal compareTo makes 10 and 10.0 equal, where BigDecimal.equals
     * would not.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Investment otherInvestment = (Investment) o;

        return otherInvestment.getAllocationPercentage().compareTo(mAllocationPercentage) == 0
                && Double.compare(otherInvestment.getInvestmentBalance(), mInvestmentBalance) == 0
                && Objects.equals(otherInvestment.getInvestmentOptionId(), mInvestmentOptionId);
    }

    public BigDecimal getAllocationPercentage() {
        return mAllocationPercentage;
    }

    public double getInvestmentBalance() {
        return mInvestmentBalance;
    }

    public String getInvestmentOptionId() {
        return mInvestmentOptionId;
    }

    public double getInvestmentUnits() {
        return mInvestmentUnits;
    }

    public BigDecimal getNewAllocationPercentage() {
        return mNewAllocationPercentage;
    }

    /**
     * Falls back to white when no color has been set.
     */
    public final String getOptionColorHash() {
        return mOptionColorHash == null ? "#ffffff" : mOptionColorHash;
    }

    public String getOptionNameFromBalance() {
        return mOptionNameFromBalance;
    }

    /**
     * Prefers the name from InvestmentManager's lookup, which depends on both flags. When no
     * option matches the id, it returns the name set from the balance, which may be null.
     */
    public String getOptionNameFromKentico(boolean isAutoSave, boolean isJourney) {
        InvestmentOption opt =
                InvestmentManager.INSTANCE.findInvestmentOptionById(mInvestmentOptionId, isAutoSave, isJourney);
        if (opt != null) {
            return opt.getName();
        } else {
            return mOptionNameFromBalance;
        }
    }

    /**
     * Hashes the allocation as a double so that values equal under compareTo, such as 10 and
     * 10.00, give the same hash, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mAllocationPercentage == null ? null : mAllocationPercentage.doubleValue(),
                mInvestmentBalance, mInvestmentOptionId);
    }

    public void setAllocationPercentage(BigDecimal allocationPercentage) {
        this.mAllocationPercentage = allocationPercentage;
    }

    public void setInvestmentBalance(double investmentBalance) {
        this.mInvestmentBalance = investmentBalance;
    }

    public void setInvestmentUnits(double mInvestmentUnits) {
        this.mInvestmentUnits = mInvestmentUnits;
    }

    public void setNewAllocationPercentage(BigDecimal newAllocationPercentage) {
        this.mNewAllocationPercentage = newAllocationPercentage;
    }

    public final void setOptionColorHash(@NonNull String optionColorHash) {
        mOptionColorHash = optionColorHash;
    }

    public void setOptionNameFromBalance(String optionNameFromBalance) {
        this.mOptionNameFromBalance = optionNameFromBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimals are written as strings so their exact digits survive, and the parcel
        // constructor rebuilds them with new BigDecimal in the same order. Both percentages must
        // be non-null here, or toString throws.
        dest.writeString(mAllocationPercentage.toString());
        dest.writeString(mNewAllocationPercentage.toString());
        dest.writeDouble(mInvestmentBalance);
        dest.writeString(mInvestmentOptionId);
        dest.writeString(mOptionColorHash);
        dest.writeString(mOptionNameFromBalance);
        dest.writeDouble(mInvestmentUnits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Investment> CREATOR = new Parcelable.Creator<Investment>() {
        @Override
        public Investment createFromParcel(Parcel in) {
            return new Investment(in);
        }

        @Override
        public Investment[] newArray(int size) {
            return new Investment[size];
        }
    };

    /**
     * super.clone gives a field-for-field copy. The BigDecimal and String fields are shared with
     * the original, and because both types are immutable, the sharing cannot be observed.
     */
    @Override
    public Investment clone() {

        Investment investment;

        try {
            investment = (Investment) super.clone();

        } catch (CloneNotSupportedException e) {

            investment = new Investment(
                    this.mAllocationPercentage,
                    this.mInvestmentBalance,
                    this.mInvestmentOptionId,
                    this.mInvestmentUnits);

            investment.setOptionColorHash(this.getOptionColorHash());
        }

        return investment;

    }

    /**
     * Builds an instance from a balance entry. Both allocation percentages start at zero, so the
     * result is not valid until a positive new allocation is set.
     */
    public Investment(@NonNull BalanceInfo balanceInfo) {
        mAllocationPercentage = BigDecimal.ZERO;
        mNewAllocationPercentage = BigDecimal.ZERO;
        mInvestmentBalance = balanceInfo.getInvestmentBalance();
        mInvestmentOptionId = balanceInfo.getInvestmentOptionID();
        mInvestmentUnits = balanceInfo.getInvestmentUnits();
    }

    protected Investment(Parcel in) {
        mAllocationPercentage = new BigDecimal(in.readString());
        mNewAllocationPercentage = new BigDecimal(in.readString());
        mInvestmentBalance = in.readDouble();
        mInvestmentOptionId = in.readString();
        mOptionColorHash = in.readString();
        mOptionNameFromBalance = in.readString();
        mInvestmentUnits = in.readDouble();
    }
}
