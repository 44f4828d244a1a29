/*
 * Holds one account inside a transaction. Jackson fills it from JSON, and it is passed between
 * Android components as a Parcelable. Jackson uses the no-argument constructor and the annotated
 * fields. For parcels, writeToParcel writes the fields and the protected Parcel constructor,
 * called by CREATOR, reads them back in the same order. Each account owns a list of Investment
 * objects, which travel inside the same parcel through Investment.CREATOR.
 */
package rest.com.rest.transactions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.List;

/** Class for Accounts responsible for Account data parsing. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Account implements Parcelable{

    @JsonProperty("accountId")
    @JsonSetter(nulls = Nulls.SKIP)
    private String accountId = "";

    @JsonProperty("accountType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String accountType = "";

    @JsonProperty("description")
    @JsonSetter(nulls = Nulls.SKIP)
    private String description = "";

    /**
     * Unlike the string fields, this list has no null-skipping setter, so a JSON null replaces the
     * empty list with null.
     */
    @JsonProperty("investments")
    private List<Investment> investments = new ArrayList<>();

    @JsonProperty("amount")
    private double amount;

    public Account() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public List<Investment> getInvestments() {
        return investments;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmount(double pAmount) {
        this.amount = pAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvestments(List<Investment> investments) {
        this.investments = investments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. The Parcel constructor must read the three strings, the
        // double and the list in exactly this sequence, or every later field is read from the
        // wrong bytes.
        dest.writeString(this.accountId);
        dest.writeString(this.accountType);
        dest.writeString(this.description);
        dest.writeDouble(this.amount);
        dest.writeTypedList(this.investments);
    }

    protected Account(Parcel in) {
        this.accountId = in.readString();
        this.accountType = in.readString();
        this.description = in.readString();
        this.amount = in.readDouble();
        // Builds a new ArrayList of Investment by calling Investment.CREATOR once for each element
        // that writeTypedList wrote.
        this.investments = in.createTypedArrayList(Investment.CREATOR);
    }

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
