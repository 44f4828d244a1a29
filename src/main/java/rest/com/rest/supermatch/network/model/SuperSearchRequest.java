/*
 * Builds the JSON body for a fund search from a search id, USI, OTP and Member. It adds one
 * address chosen from the member's list: the first active postal address, else the first active
 * residential one, else empty fields.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import rest.com.rest.network.model.member.Address;
import rest.com.rest.network.model.member.Member;

@SuppressWarnings("unused")
public class SuperSearchRequest {

    public SuperSearchRequest(String searchId, String usi, String otp, Member member, List<Address> addresses) {
        // Integer.parseInt throws NumberFormatException if the id is null or not a plain integer,
        // so the string must be numeric; for example, "123" becomes 123.
        this.searchId = Integer.parseInt(searchId);
        this.suppliedOtp = otp;
        this.searchType = "4";
        // The member reference fills both AccountNumber and MemberRef.
        this.accountNumber = member.getMemberReference();
        this.memberRef = member.getMemberReference();
        this.firstName = member.getGivenNames();
        this.otherGivenName = "";
        this.surname = member.getFamilyName();
        this.dob = member.getFormattedDob();
        this.tfn = member.getTfn();
        this.usi = usi;
        Address address = null;
        // Status and type are matched case-insensitively, and the loop stops at the first hit, so
        // list order decides. For example, with [active residential, inactive postal, Active
        // POSTAL] the third entry is taken.
        for(Address add : addresses) {
            if(add.getMembersAddressStatus().equalsIgnoreCase("active") && add.getMembersAddressType().equalsIgnoreCase("postal")) {
                address = add;
                break;
            }
        }
        //try and get residential if can't find postal address
        if(address == null) {
            // Runs only when no active postal address was found. With [active residential,
            // inactive postal], the residential entry is taken.
            for (Address add : addresses) {
                if (add.getMembersAddressStatus().equalsIgnoreCase("active") && add.getMembersAddressType().equalsIgnoreCase("residential")) {
                    address = add;
                    break;
                }
            }
        }
        //no active postal or residential address: send empty address fields
        if(address == null) {
            this.address1 = "";
            this.address2 = "";
            this.suburb = "";
            this.state = "";
            this.postCode = "";
            this.country = "";
        } else {
            // Each null part of the chosen address becomes an empty string, so every address key
            // in the JSON holds a string, never null.
            this.address1 = address.getAddressLine1() != null ?  address.getAddressLine1() : "";
            this.address2 = address.getAddressLine2() != null ?  address.getAddressLine2() : "";
            this.suburb = address.getSuburb() != null ?  address.getSuburb() : "";
            this.state = address.getState() != null ?  address.getState() : "";
            this.postCode = address.getPostCode() != null ?  address.getPostCode() : "";
            // The country code is sent under the key CountryModel.
            this.country = address.getCountryCode() != null ?  address.getCountryCode() : "";

        }
    }

    @JsonProperty("SearchID")
    private int searchId;
    @JsonProperty("SuppliedOTP")
    private String suppliedOtp;
    @JsonProperty("SearchType")
    private String searchType; // hard-coded to 4
    @JsonProperty("AccountNumber")
    private String accountNumber;
    @JsonProperty("MemberRef")
    private String memberRef;
    @JsonProperty("Firstname")
    private String firstName;
    @JsonProperty("OtherGivenName")
    private String otherGivenName;
    @JsonProperty("Surname")
    private String surname;
    @JsonProperty("DOB")
    private String dob;
    @JsonProperty("TFN")
    private String tfn;
    @JsonProperty("USI")
    private String usi;
    @JsonProperty("Address1")
    private String address1;
    @JsonProperty("Address2")
    private String address2;
    @JsonProperty("Suburb")
    private String suburb;
    @JsonProperty("State")
    private String state;
    @JsonProperty("Postcode")
    private String postCode;
    @JsonProperty("CountryModel")
    private String country;
}
