/*
 * Represents one transaction as delivered in JSON: plan and member ids, type and status codes, an
 * amount, two dates, a nested Item, a TransactionGroup and a list of Account objects. Jackson
 * fills it through the no-argument constructor and the annotated fields. As a Parcelable,
 * writeToParcel and the protected Parcel constructor share one field order and hand nested objects
 * to Item, TransactionGroup and Account. The copy constructor and the static clone return a new
 * Transaction that shares every referenced object with its source. Three predicates classify the
 * transaction by its type code.
 */
package rest.com.rest.transactions.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Class for Transaction responsible for Transaction data parsing including it's sub-data. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Transaction implements Parcelable {

    /**
     * A JSON null keeps the empty list, so parsing from JSON leaves a non-null list here.
     */
    @JsonProperty("accounts")
    @JsonSetter(nulls = Nulls.SKIP)
    private List<Account> accounts = new ArrayList<>();

    @JsonProperty("amount")
    private double amount;

    /**
     * Starts as null, and skipping JSON nulls keeps it null. A missing date is therefore null
     * here, unlike the non-null date defaults in Item.
     */
    @JsonProperty("authorisedDateTime")
    @JsonSetter(nulls = Nulls.SKIP)
    private Date authorisedDateTime = null;

    @JsonProperty("effectiveDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private Date effectiveDate = null;

    @JsonProperty("item")
    @JsonSetter(nulls = Nulls.SKIP)
    private Item item;

    @JsonProperty("planCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String planCode = "";

    /**
     * Without null skipping, this field and the next two take null from a JSON null, which is also
     * their default.
     */
    @JsonProperty("planMemberId")
    private String planMemberId;

    @JsonProperty("transactionId")
    private String transactionId;

    @JsonProperty("transactionGroup")
    private TransactionGroup transactionGroup;

    @JsonProperty("transactionStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String transactionStatus = "";

    @JsonProperty("transactionTypeCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String transactionTypeCode = "";

    public Transaction() {
    }

    /**
     * Delegates to the copy constructor, so the result shares its accounts list, item, group and
     * dates with pTransaction.
     */
    public static Transaction clone(Transaction pTransaction) {
        return new Transaction(pTransaction);
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public double getAmount() {
        return amount;
    }

    public Date getAuthorisedDateTime() {
        return authorisedDateTime;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Item getItem() {
        return item;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanMemberId() {
        return planMemberId;
    }

    public TransactionGroup getTransactionGroup() {
        return transactionGroup;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    /**
     * Returns true only when the type code is exactly *CTR or *CTRADJ; for example, *CTRX or *ctr
     * give false. The default empty code also gives false.
     */
    public boolean isContribution() {
        return this.transactionTypeCode.equals("*CTR") || this.transactionTypeCode.equals("*CTRADJ");
    }

    /**
     * Checks the same two codes as isContribution, so both methods return the same value for any
     * code.
     */
    public boolean isExceptionTransaction() {
        return this.transactionTypeCode.equals("*CTR") || this.transactionTypeCode.equals("*CTRADJ");
    }

    /**
     * contentEquals compares the characters exactly, so only *INT matches.
     */
    public boolean isInvestmentReturnTypeCode() {
        return this.transactionTypeCode.contentEquals("*INT");
    }

    public void setAccounts(List<Account> pAccounts) {
        this.accounts = pAccounts;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuthorisedDateTime(Date authorisedDateTime) {
        this.authorisedDateTime = authorisedDateTime;
    }

    public void setEffectiveDate(Date pEffectiveDate) {
        this.effectiveDate = pEffectiveDate;
    }

    public void setItem(Item pItem) {
        this.item = pItem;
    }

    public void setPlanCode(String pPlanCode) {
        this.planCode = pPlanCode;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }

    public void setTransactionGroup(TransactionGroup pTransactionGroup) {
        this.transactionGroup = pTransactionGroup;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declarations. The Parcel constructor follows this
        // sequence, which is the order the two methods must agree on.
        dest.writeString(this.planCode);
        dest.writeString(this.planMemberId);
        dest.writeString(this.transactionId);
        // writeParcelable stores the class name so that readParcelable can find the right CREATOR.
        // A null group or item is written as null and read back as null.
        dest.writeParcelable(this.transactionGroup, flags);
        dest.writeString(this.transactionTypeCode);
        // Both dates are written as serializable values, so a null effectiveDate or
        // authorisedDateTime comes back as null.
        dest.writeSerializable(this.effectiveDate);
        dest.writeString(this.transactionStatus);
        dest.writeDouble(this.amount);
        dest.writeSerializable(this.authorisedDateTime);
        dest.writeParcelable(this.item, flags);
        dest.writeTypedList(this.accounts);
    }

    /**
     * After copying, reassigning a field on one Transaction does not change the other. The
     * accounts list, item, group and Date objects are the same instances, though, so a change made
     * to them through one Transaction is seen through the other.
     */
    public Transaction(Transaction pTransaction) {
        this.planCode = pTransaction.planCode;
        this.planMemberId = pTransaction.planMemberId;
        this.transactionId = pTransaction.transactionId;
        this.transactionGroup = pTransaction.transactionGroup;
        this.transactionTypeCode = pTransaction.transactionTypeCode;
        this.effectiveDate = pTransaction.effectiveDate;
        this.transactionStatus = pTransaction.transactionStatus;
        this.amount = pTransaction.amount;
        this.authorisedDateTime = pTransaction.authorisedDateTime;
        this.item = pTransaction.item;
        this.accounts = pTransaction.accounts;
    }

    /**
     * Reads in writeToParcel's sequence. TransactionGroup and Item need their class loaders for
     * readParcelable, and the accounts are rebuilt through Account.CREATOR, which in turn rebuilds
     * each account's Investment list.
     */
    protected Transaction(Parcel in) {
        this.planCode = in.readString();
        this.planMemberId = in.readString();
        this.transactionId = in.readString();
        this.transactionGroup = in.readParcelable(TransactionGroup.class.getClassLoader());
        this.transactionTypeCode = in.readString();
        // Each date is rebuilt as a new Date, or null, from the value written by writeToParcel.
        this.effectiveDate = (Date) in.readSerializable();
        this.transactionStatus = in.readString();
        this.amount = in.readDouble();
        this.authorisedDateTime = (Date) in.readSerializable();
        this.item = in.readParcelable(Item.class.getClassLoader());
        this.accounts = in.createTypedArrayList(Account.CREATOR);
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
