/*
 * One address result from an address search, filled by Jackson from the annotated JSON keys and
 * carried between Android components as a Parcelable. Every field is a string, and writeToParcel
 * and the Parcel constructor move all 22 of them in the same fixed order. CREATOR lets Android
 * rebuild single instances and arrays from a Parcel. getAddressLine1 is the only method that
 * derives a value, by joining several parts into one line; the other accessors each read or set
 * one field.
 */
package rest.com.rest.network.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddressSearchData implements Parcelable {
  @JsonProperty("fullAddress")
  private String fullAddress;
  @JsonProperty("country")
  private String country;
  @JsonProperty("postcode")
  private String postcode;
  @JsonProperty("street2")
  private String street2;
  @JsonProperty("street")
  private String street;
  @JsonProperty("streetNumber")
  private String streetNumber;
  @JsonProperty("postal")
  private String postal;
  @JsonProperty("postalType")
  private String postalType;
  @JsonProperty("postalNumber")
  private String postalNumber;
  @JsonProperty("buildingName")
  private String buildingName;
  @JsonProperty("subdwelling")
  private String subdwelling;
  @JsonProperty("eid")
  private String eid;
  @JsonProperty("lotNumber")
  private String lotNumber;
  @JsonProperty("flatUnitNumber")
  private String flatUnitNumber;
  @JsonProperty("flatUnitType")
  private String flatUnitType;
  @JsonProperty("floorLevelNumber")
  private String floorLevelNumber;
  @JsonProperty("floorLevelType")
  private String floorLevelType;
  @JsonProperty("streetSuffix")
  private String streetSuffix;
  @JsonProperty("streetType")
  private String streetType;
  @JsonProperty("streetName")
  private String streetName;
  @JsonProperty("locality")
  private String locality;
  @JsonProperty("state")
  private String state;

  /**
   * Jackson needs this no-argument constructor to create instances because the Parcel constructor
   * also exists; every field stays null until it is set.
   */
  public AddressSearchData() {
  }

  /**
   * Joins buildingName, subdwelling and streetNumber with no separator, then a space, streetName,
   * a space, and streetType followed directly by postal. A null part appears as the text "null".
   * For example, "", "", "12", "High", "St", "" gives "12 High St", while a null buildingName
   * gives "null12 High St". Locality, state and postcode are not included.
   */
  public String getAddressLine1() {
    return buildingName + subdwelling + streetNumber + " " + streetName + " " + streetType + postal
        + "";
  }

  public String getBuildingName() {
    return buildingName;
  }

  public String getCountry() {
    return country;
  }

  public String getEid() {
    return eid;
  }

  public String getFlatUnitNumber() {
    return flatUnitNumber;
  }

  public String getFlatUnitType() {
    return flatUnitType;
  }

  public String getFloorLevelNumber() {
    return floorLevelNumber;
  }

  public String getFloorLevelType() {
    return floorLevelType;
  }

  public String getFullAddress() {
    return fullAddress;
  }

  public String getLocality() {
    return locality;
  }

  public String getLotNumber() {
    return lotNumber;
  }

  public String getPostal() {
    return postal;
  }

  public String getPostalNumber() {
    return postalNumber;
  }

  public String getPostalType() {
    return postalType;
  }

  public String getPostcode() {
    return postcode;
  }

  public String getState() {
    return state;
  }

  public String getStreet() {
    return street;
  }

  public String getStreet2() {
    return street2;
  }

  public String getStreetName() {
    return streetName;
  }

  public String getStreetNumber() {
    return streetNumber;
  }

  public String getStreetSuffix() {
    return streetSuffix;
  }

  public String getStreetType() {
    return streetType;
  }

  public String getSubdwelling() {
    return subdwelling;
  }

  public void setBuildingName(String buildingName) {
    this.buildingName = buildingName;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setEid(String eid) {
    this.eid = eid;
  }

  public void setFlatUnitNumber(String flatUnitNumber) {
    this.flatUnitNumber = flatUnitNumber;
  }

  public void setFlatUnitType(String flatUnitType) {
    this.flatUnitType = flatUnitType;
  }

  public void setFloorLevelNumber(String floorLevelNumber) {
    this.floorLevelNumber = floorLevelNumber;
  }

  public void setFloorLevelType(String floorLevelType) {
    this.floorLevelType = floorLevelType;
  }

  public void setFullAddress(String fullAddress) {
    this.fullAddress = fullAddress;
  }

  public void setLocality(String locality) {
    this.locality = locality;
  }

  public void setLotNumber(String lotNumber) {
    this.lotNumber = lotNumber;
  }

  public void setPostal(String postal) {
    this.postal = postal;
  }

  public void setPostalNumber(String postalNumber) {
    this.postalNumber = postalNumber;
  }

  public void setPostalType(String postalType) {
    this.postalType = postalType;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public void setStreet2(String street2) {
    this.street2 = street2;
  }

  public void setStreetName(String streetName) {
    this.streetName = streetName;
  }

  public void setStreetNumber(String streetNumber) {
    this.streetNumber = streetNumber;
  }

  public void setStreetSuffix(String streetSuffix) {
    this.streetSuffix = streetSuffix;
  }

  public void setStreetType(String streetType) {
    this.streetType = streetType;
  }

  public void setSubdwelling(String subdwelling) {
    this.subdwelling = subdwelling;
  }

  /**
   * Returns 0 because no field is a file descriptor, which is the special content this flag marks.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the 22 fields in declaration order, and the Parcel constructor reads them back in
   * exactly this order. Adding, removing or moving a field must be done in both places, or each
   * later value lands in the wrong field. Null strings are written as null and read back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.fullAddress);
    dest.writeString(this.country);
    dest.writeString(this.postcode);
    dest.writeString(this.street2);
    dest.writeString(this.street);
    dest.writeString(this.streetNumber);
    dest.writeString(this.postal);
    dest.writeString(this.postalType);
    dest.writeString(this.postalNumber);
    dest.writeString(this.buildingName);
    dest.writeString(this.subdwelling);
    dest.writeString(this.eid);
    dest.writeString(this.lotNumber);
    dest.writeString(this.flatUnitNumber);
    dest.writeString(this.flatUnitType);
    dest.writeString(this.floorLevelNumber);
    dest.writeString(this.floorLevelType);
    dest.writeString(this.streetSuffix);
    dest.writeString(this.streetType);
    dest.writeString(this.streetName);
    dest.writeString(this.locality);
    dest.writeString(this.state);
  }

  /**
   * Rebuilds an instance by reading the strings in the order writeToParcel wrote them; Android
   * reaches it through CREATOR.
   */
  protected AddressSearchData(Parcel in) {
    this.fullAddress = in.readString();
    this.country = in.readString();
    this.postcode = in.readString();
    this.street2 = in.readString();
    this.street = in.readString();
    this.streetNumber = in.readString();
    this.postal = in.readString();
    this.postalType = in.readString();
    this.postalNumber = in.readString();
    this.buildingName = in.readString();
    this.subdwelling = in.readString();
    this.eid = in.readString();
    this.lotNumber = in.readString();
    this.flatUnitNumber = in.readString();
    this.flatUnitType = in.readString();
    this.floorLevelNumber = in.readString();
    this.floorLevelType = in.readString();
    this.streetSuffix = in.readString();
    this.streetType = in.readString();
    this.streetName = in.readString();
    this.locality = in.readString();
    this.state = in.readString();
  }

  /**
   * Android uses this static field, which must be named CREATOR, to rebuild instances when
   * unparcelling. newArray supplies a typed array of the requested size.
   */
  public static final Parcelable.Creator<AddressSearchData> CREATOR = new Parcelable.Creator<AddressSearchData>() {
    @Override
    public AddressSearchData createFromParcel(Parcel source) {
      // Delegates to the protected constructor, so the read order is defined in one place.
      return new AddressSearchData(source);
    }

    @Override
    public AddressSearchData[] newArray(int size) {
      return new AddressSearchData[size];
    }
  };
}
