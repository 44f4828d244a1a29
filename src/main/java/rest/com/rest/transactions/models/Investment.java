/*
 * Holds one investment line of an account: an id, a description, an amount, a unit count, a unit
 * price and a unit-price usage string. Jackson fills it through the no-argument constructor and
 * the annotated fields. Every field skips JSON nulls, so the strings stay empty and the numbers
 * stay 0.0. writeToParcel and the protected Parcel constructor must keep the same field order, and
 * Account uses CREATOR to rebuild its list of these objects.
 */
package rest.com.rest.transactions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

/** Class for Investments responsible for Investment data parsing. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Investment implements Parcelable {
    @JsonProperty("id")
    @JsonSetter(nulls = Nulls.SKIP)
    private String id = "";

    @JsonProperty("description")
    @JsonSetter(nulls = Nulls.SKIP)
    private String description = "";

    @JsonProperty("unitPriceUsage")
    @JsonSetter(nulls = Nulls.SKIP)
    private String unitPriceUsage = "";

    /**
     * Because nulls are skipped, a missing or null amount reads as 0.0, so a zero here cannot tell
     * an absent value from a real zero.
     */
    @JsonProperty("amount")
    @JsonSetter(nulls = Nulls.SKIP)
    private double amount;

    @JsonProperty("units")
    @JsonSetter(nulls = Nulls.SKIP)
    private double units;

    @JsonProperty("unitPrice")
    @JsonSetter(nulls = Nulls.SKIP)
    private double unitPrice;



    public Investment() {
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnitPriceUsage() {
        return unitPriceUsage;
    }

    public double getUnits() {
        return units;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceUsage(String unitPriceUsage) {
        this.unitPriceUsage = unitPriceUsage;
    }

    public void setUnits(double units) {
        this.units = units;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is id, description, amount, units, unitPriceUsage, unitPrice. The usage
        // string sits between the doubles, which differs from the field order, and the reading
        // constructor follows this sequence exactly.
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.units);
        dest.writeString(this.unitPriceUsage);
        dest.writeDouble(this.unitPrice);
    }

    protected Investment(Parcel in) {
        this.id = in.readString();
        this.description = in.readString();
        this.amount = in.readDouble();
        this.units = in.readDouble();
        this.unitPriceUsage = in.readString();
        this.unitPrice = in.readDouble();
    }

    /**
     * Account's createTypedArrayList calls this to rebuild each investment from the parcel.
     */
    public static final Parcelable.Creator<Investment> CREATOR = new Parcelable.Creator<Investment>() {
        @Override
        public Investment createFromParcel(Parcel source) {
            return new Investment(source);
        }

        @Override
        public Investment[] newArray(int size) {
            return new Investment[size];
        }
    };

}
