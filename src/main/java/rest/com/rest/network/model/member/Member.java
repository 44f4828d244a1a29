/*
 * Models a fund member, filled from a JSON service by Jackson and carried between Android
 * components as a Parcelable. Annotated fields skip JSON nulls, so the string fields keep their ""
 * defaults. Getters expose the raw values. Derived methods classify the member from
 * classificationId and planCode, pick postal or residential entries from the address list, and
 * interpret the TFN, mobile and work-test fields. writeToParcel and the Parcel constructor must
 * keep the same field order, and the addresses travel through Address.CREATOR.
 */
package rest.com.rest.network.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.Date;

import rest.com.rest.util.Util;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Member implements Parcelable {
    private static final String TFN_VALID_HELD = "VALID_HELD";
    private static final String TFN_NOT_HELD = "NOT_HELD";

    //region Class Identifiers
    private static final int PHONE_NUMBER_VALIDITY_THRESHOLD = 8;
    //endregion

    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }

    };

    /**
     * A shared instance with all defaults. Its dateJoinedFund is the time the class was loaded.
     */
    public static final Member INVALID = new Member();

    //region Member Attributes
    @JsonProperty("planCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String planCode = "";

    @JsonProperty("id")
    @JsonSetter(nulls = Nulls.SKIP)
    private String id = "";

    @JsonProperty("memberReference")
    @JsonSetter(nulls = Nulls.SKIP)
    private String memberReference = "";

    @JsonProperty("membersTypeStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String membersTypeStatus = "";

    @JsonProperty("planTypeStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String planTypeStatus= "";

    @JsonProperty("title")
    @JsonSetter(nulls = Nulls.SKIP)
    private String title  = "";;

    @JsonProperty("givenNames")
    @JsonSetter(nulls = Nulls.SKIP)
    private String givenNames  = "";;

    @JsonProperty("familyName")
    @JsonSetter(nulls = Nulls.SKIP)
    private String familyName  = "";;

    @JsonProperty("membersGenderType")
    @JsonSetter(nulls = Nulls.SKIP)
    private String membersGenderType  = "";

    @JsonProperty("birthDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String birthDate  = "";

    /**
     * A primitive with no null-skip setting; it stays 0 when the JSON has no value for it.
     */
    @JsonProperty("ageInYears")
    private int ageInYears  = 0;

    @JsonProperty("deathDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String deathDate  = "";

    @JsonProperty("applicationReceivedDate")
    @JsonSetter(nulls = Nulls.SKIP)
    private String applicationReceivedDate  = "";

    @JsonProperty("classificationId")
    @JsonSetter(nulls = Nulls.SKIP)
    private String classificationId  = "";

    /**
     * Defaults to the time the object is built. writeToParcel calls getTime on it, so it must not
     * be null when the member is parcelled.
     */
    @JsonProperty("dateJoinedFund")
    @JsonSetter(nulls = Nulls.SKIP)
    private Date dateJoinedFund  = new Date();

    @JsonProperty("investmentDefinitionId")
    @JsonSetter(nulls = Nulls.SKIP)
    private String investmentDefinitionId = "";

    /**
     * getPostalAddress and getResidentialAddress scan this list in order, so the first matching
     * entry wins.
     */
    @JsonProperty("membersAddressModel")
    @JsonSetter(nulls = Nulls.SKIP)
    private ArrayList<Address> membersAddressModel  = new ArrayList<>();

    @JsonProperty("faxNumber")
    @JsonSetter(nulls = Nulls.SKIP)
    private String faxNumber = "";

    @JsonProperty("email")
    @JsonSetter(nulls = Nulls.SKIP)
    private String email = "";

    @JsonProperty("secondaryEmail")
    @JsonSetter(nulls = Nulls.SKIP)
    private String secondaryEmail = "";

    @JsonProperty("membersEmailStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String membersEmailStatus = "";

    @JsonProperty("phoneNumber")
    @JsonSetter(nulls = Nulls.SKIP)
    private String phoneNumber = "";

    @JsonProperty("mobileNumber")
    @JsonSetter(nulls = Nulls.SKIP)
    private String mobileNumber = "";

    @JsonProperty("workNumber")
    @JsonSetter(nulls = Nulls.SKIP)
    private String workNumber = "";

    @JsonProperty("tfnStatus")
    @JsonSetter(nulls = Nulls.SKIP)
    private String tfnStatus = "";

    @JsonProperty("tfn")
    @JsonSetter(nulls = Nulls.SKIP)
    private String tfn = "";

    @JsonProperty("lostMemberIndicatorCode")
    @JsonSetter(nulls = Nulls.SKIP)
    private String lostMemberIndicatorCode = "";

    @JsonProperty("lostMemberIndicatorDescription")
    @JsonSetter(nulls = Nulls.SKIP)
    private String lostMemberIndicatorDescription = "";

    @JsonProperty("lostMemberIsExcludedFromReport")
    @JsonSetter(nulls = Nulls.SKIP)
    private String lostMemberIsExcludedFromReport = "";

    @JsonProperty("searchToken")
    @JsonSetter(nulls = Nulls.SKIP)
    private String searchToken  = "";

    /**
     * Has no default and no null-skip setting, and null has a meaning: hasToDoWorkTest returns
     * true and hasSatisfiedWorkTest returns false.
     */
    @JsonProperty("continuingWorkTestDetails")
    private WorkTestDetails continuingWorkTestDetails = null;

    //endregion

    //region Constructor
    public Member() {
    }
    //endregion

    //region Getters and Setters
    public int getAgeInYears() {
        return ageInYears;
    }

    public String getApplicationReceivedDate() {
        return applicationReceivedDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * The default is "", but setClassificationId or a parcel read can store null. The is*User
     * checks put the literal first, so they accept null.
     */
    @Nullable
    public String getClassificationId() {
        return classificationId;
    }

    public WorkTestDetails getContinuingWorkTestDetails() {
        return continuingWorkTestDetails;
    }

    public Date getDateJoinedFund() {
        return dateJoinedFund;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Joins the id, family name and given names with spaces, e.g. "123 Smith John". If any of the
     * three is null it returns "".
     */
    public String getEmailSubject() {
        if(getMemberId() != null && getGivenNames() != null && getFamilyName() != null) {
            return getMemberId() + " " + getFamilyName() + " " + getGivenNames();
        } else {
            return "";
        }
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Expects birthDate in the "yyyy-MM-dd'T'HH:mm:ss" pattern. For example, "1980-05-17T00:00:00"
     * passes through Util.convertDate as "1980-05-17". A null or empty birthDate gives "".
     */
    public String getFormattedDob() {
        return birthDate != null && !birthDate.isEmpty() ? Util.convertDate(birthDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") : "";
    }

    public String getFullName() {
        // %s writes a null name part as the text "null".
        return String.format("%s %s", new Object[]{this.givenNames, this.familyName});
    }

    public String getGivenNames() {
        return givenNames;
    }

    public String getId() {
        return id;
    }

    public String getInvestmentDefinitionId() {
        return investmentDefinitionId;
    }

    public String getLostMemberIndicatorCode() {
        return lostMemberIndicatorCode;
    }

    public String getLostMemberIndicatorDescription() {
        return lostMemberIndicatorDescription;
    }

    /**
     * Returns the same id field as getId.
     */
    public String getMemberId() {
        return id;
    }

    public String getMemberReference() {
        return memberReference;
    }

    public ArrayList<Address> getMembersAddressModel() {
        return membersAddressModel;
    }

    public String getMembersEmailStatus() {
        return membersEmailStatus;
    }

    public String getMembersGenderType() {
        return membersGenderType;
    }

    public String getMembersTypeStatus() {
        return membersTypeStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanTypeStatus() {
        return planTypeStatus;
    }

    /**
     * Returns the first address whose membersAddressType is "Postal" in any case. When none
     * matches it returns the shared Address.EMPTY, never null.
     */
    @NonNull
    public Address getPostalAddress() {
        for (Address address : this.membersAddressModel) {
            if (address.isPostal()) {
                return address;
            }
        }

        return Address.EMPTY;
    }

    /**
     * Takes the first address that is not postal, which includes one with a null type. Example:
     * [postal, residential] gives the second entry, and [postal] alone gives Address.EMPTY.
     */
    @NonNull
    public Address getResidentialAddress() {
        for (Address address : this.membersAddressModel) {
            if (!address.isPostal()) {
                return address;
            }
        }

        return Address.EMPTY;
    }

    public String getSearchToken() {
        return searchToken;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getTfn() {
        return tfn;
    }

    public String getTfnStatus() {
        return tfnStatus;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Cuts at the first space. "Mary Jane" gives "Mary", "Ann" with no space is returned whole,
     * and null gives null. A leading space, as in " Ann", gives "" because the space is at index
     * 0.
     */
    public String getVeryFirstName() {
        String firstName = this.givenNames;
        if (firstName != null && this.givenNames.contains(" ")) {
            int spaceIndex = this.givenNames.indexOf(" ");
            if (spaceIndex > -1) {
                firstName = this.givenNames.substring(0, spaceIndex);
            }
        }

        return firstName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public boolean hasEmailAddress() {
        // Checks only the primary email; secondaryEmail plays no part.
        return Util.isValidEmail(this.email);
    }

    public boolean hasMobileNumber() {
        // Passes when the number has at least 8 characters, spaces and punctuation included. For
        // example, "0412 345" has 8 characters and passes.
        return !this.mobileNumber.isEmpty() && this.mobileNumber.length() >= 8;
    }

    public boolean hasNoTfn() {
        // True when tfn is null, empty, or "null" or "0" in any case, or when tfnStatus is null or
        // exactly "NOT_HELD" (case-sensitive). With tfn "123" and the default status "" the result
        // is false.
        return this.tfn == null || this.tfn.isEmpty() || this.tfn.equalsIgnoreCase("null") || this.tfn.equalsIgnoreCase("0") || this.tfnStatus == null || this.tfnStatus.equals("NOT_HELD");
    }

    public boolean hasSatisfiedWorkTest() {
        // True for "SATISFIED" or "NOT_APPLICABLE" in any case. Missing details give false.
        return this.continuingWorkTestDetails != null && ("SATISFIED".equalsIgnoreCase(this.continuingWorkTestDetails.getCurrentFinancialYearStatus()) || "NOT_APPLICABLE".equalsIgnoreCase(this.continuingWorkTestDetails.getCurrentFinancialYearStatus()));
    }

    public boolean hasToDoWorkTest() {
        // Missing details count as a test still to do. A status other than "OUTSTANDING",
        // "SATISFIED" or "NOT_APPLICABLE" leaves both this and hasSatisfiedWorkTest false.
        return this.continuingWorkTestDetails == null || "OUTSTANDING".equalsIgnoreCase(this.continuingWorkTestDetails.getCurrentFinancialYearStatus());
    }

    public boolean isAcumenUser() {
        // Compares exactly against fifteen fixed id strings, so "03" or " 3" do not match.
        return "3".equals(this.classificationId) || "4".equals(this.classificationId) || "5".equals(this.classificationId) || "17".equals(this.classificationId) || "21".equals(this.classificationId) || "24".equals(this.classificationId) || "41".equals(this.classificationId) || "561".equals(this.classificationId) || "565".equals(this.classificationId) || "575".equals(this.classificationId) || "576".equals(this.classificationId) || "577".equals(this.classificationId) || "578".equals(this.classificationId) || "579".equals(this.classificationId) || "580".equals(this.classificationId);
    }

    public boolean isCorporateUser() {
        // Covers every id outside the other four groups, including null and the default "".
        return !this.isAcumenUser() && !this.isPensionUser() && !this.isSelectUser() && !this.isSuperUser();
    }

    public boolean isNormalPensioner() {
        // For a planCode of "rp", this and isTTRPensioner split on classificationId "14": exactly
        // one of them is true. The id "14" also makes isPensionUser true.
        return this.isPensioner() && !this.classificationId.equals("14");
    }

    public boolean isPensionUser() {
        return "6".equals(this.classificationId) || "14".equals(this.classificationId) || "10".equals(this.classificationId);
    }

    public boolean isPensioner() {
        // Depends only on planCode ("rp" in any case), not on classificationId.
        return this.planCode.equalsIgnoreCase("rp");
    }

    public boolean isSelectUser() {
        return "57".equals(this.classificationId);
    }

    public boolean isSuperUser() {
        return "58".equals(this.classificationId);
    }

    public boolean isTTRPensioner() {
        return this.isPensioner() && this.classificationId.equals("14");
    }

    public void setAgeInYears(int ageInYears) {
        this.ageInYears = ageInYears;
    }

    public void setApplicationReceivedDate(String applicationReceivedDate) {
        this.applicationReceivedDate = applicationReceivedDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public void setContinuingWorkTestDetails(WorkTestDetails continuingWorkTestDetails) {
        this.continuingWorkTestDetails = continuingWorkTestDetails;
    }

    public void setDateJoinedFund(Date dateJoinedFund) {
        this.dateJoinedFund = dateJoinedFund;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestmentDefinitionId(String investmentDefinitionId) {
        this.investmentDefinitionId = investmentDefinitionId;
    }

    public void setLostMemberIndicatorCode(String lostMemberIndicatorCode) {
        this.lostMemberIndicatorCode = lostMemberIndicatorCode;
    }

    public void setLostMemberIndicatorDescription(String lostMemberIndicatorDescription) {
        this.lostMemberIndicatorDescription = lostMemberIndicatorDescription;
    }

    public void setMemberReference(String memberReference) {
        this.memberReference = memberReference;
    }

    public void setMembersAddressModel(ArrayList<Address> membersAddressModel) {
        // Replaces the list reference; a null list makes the address getters throw when they
        // iterate it.
        this.membersAddressModel = membersAddressModel;
    }

    public void setMembersEmailStatus(String membersEmailStatus) {
        this.membersEmailStatus = membersEmailStatus;
    }

    public void setMembersGenderType(String membersGenderType) {
        this.membersGenderType = membersGenderType;
    }

    public void setMembersTypeStatus(String membersTypeStatus) {
        this.membersTypeStatus = membersTypeStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanTypeStatus(String planTypeStatus) {
        this.planTypeStatus = planTypeStatus;
    }

    public void setSearchToken(String searchToken) {
        this.searchToken = searchToken;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public void setTfn(String tfn) {
        this.tfn = tfn;
    }

    public void setTfnStatus(String tfnStatus) {
        this.tfnStatus = tfnStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planCode);
        dest.writeString(this.id);
        dest.writeString(this.memberReference);
        dest.writeString(this.membersTypeStatus);
        dest.writeString(this.planTypeStatus);
        dest.writeString(this.title);
        dest.writeString(this.givenNames);
        dest.writeString(this.familyName);
        dest.writeString(this.membersGenderType);
        dest.writeString(this.birthDate);
        dest.writeInt(this.ageInYears);
        dest.writeString(this.deathDate);
        dest.writeString(this.applicationReceivedDate);
        dest.writeString(this.classificationId);
        dest.writeLong(this.dateJoinedFund.getTime());
        dest.writeString(this.investmentDefinitionId);
        dest.writeTypedList(this.membersAddressModel);
        dest.writeString(this.faxNumber);
        dest.writeString(this.email);
        dest.writeString(this.secondaryEmail);
        dest.writeString(this.membersEmailStatus);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.workNumber);
        dest.writeString(this.tfnStatus);
        dest.writeString(this.tfn);
        dest.writeString(this.lostMemberIndicatorCode);
        dest.writeString(this.lostMemberIndicatorDescription);
        dest.writeString(this.lostMemberIsExcludedFromReport);
        dest.writeString(this.searchToken);
        dest.writeParcelable(this.continuingWorkTestDetails, flags);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; adding a field means adding it
     * to both at the same position.
     */
    protected Member(Parcel in) {
        this.planCode = in.readString();
        this.id = in.readString();
        this.memberReference = in.readString();
        this.membersTypeStatus = in.readString();
        this.planTypeStatus = in.readString();
        this.title = in.readString();
        this.givenNames = in.readString();
        this.familyName = in.readString();
        this.membersGenderType = in.readString();
        this.birthDate = in.readString();
        this.ageInYears = in.readInt();
        this.deathDate = in.readString();
        this.applicationReceivedDate = in.readString();
        this.classificationId = in.readString();
        // Rebuilds the date from epoch milliseconds, so it is an equal but new Date object.
        this.dateJoinedFund = new Date(in.readLong());
        this.investmentDefinitionId = in.readString();
        // Builds the list through Address.CREATOR, matching writeTypedList.
        this.membersAddressModel = in.createTypedArrayList(Address.CREATOR);
        this.faxNumber = in.readString();
        this.email = in.readString();
        this.secondaryEmail = in.readString();
        this.membersEmailStatus = in.readString();
        this.phoneNumber = in.readString();
        this.mobileNumber = in.readString();
        this.workNumber = in.readString();
        this.tfnStatus = in.readString();
        this.tfn = in.readString();
        this.lostMemberIndicatorCode = in.readString();
        this.lostMemberIndicatorDescription = in.readString();
        this.lostMemberIsExcludedFromReport = in.readString();
        this.searchToken = in.readString();
        // Uses the WorkTestDetails class loader to resolve the class name written by
        // writeParcelable; a null written there reads back as null.
        this.continuingWorkTestDetails = in.readParcelable(WorkTestDetails.class.getClassLoader());
    }
}
