/*
 * One suburb search result with a name, postcode, state and plan code, filled by Jackson and
 * passed between Android components as a Parcelable. getSuburbResult builds a display string from
 * three of these fields.
 */
package rest.com.rest.network.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SuburbData implements Parcelable {
  @JsonProperty("name")
  private String name;
  @JsonProperty("postCode")
  private String postCode;
  @JsonProperty("state")
  private String state;
  @JsonProperty("planCode")
  private String planCode;

  /**
   * This no-argument constructor lets Jackson create instances alongside the Parcel constructor.
   */
  public SuburbData() {
  }

  public String getName() {
    return name;
  }

  public String getPlanCode() {
    return planCode;
  }

  public String getPostCode() {
    return postCode;
  }

  public String getState() {
    return state;
  }

  /**
   * Joins name, state and postCode with ", ". For name "Newtown", state "NSW" and postCode "2042"
   * it gives "Newtown, NSW, 2042", and a null part shows as "null".
   */
  public String getSuburbResult() {
    return name + ", " + state + ", " + postCode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPlanCode(String planCode) {
    this.planCode = planCode;
  }

  public void setPostCode(String postCode) {
    this.postCode = postCode;
  }

  public void setState(String state) {
    this.state = state;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.postCode);
    dest.writeString(this.state);
    dest.writeString(this.planCode);
  }

  protected SuburbData(Parcel in) {
    this.name = in.readString();
    this.postCode = in.readString();
    this.state = in.readString();
    this.planCode = in.readString();
  }

  public static final Parcelable.Creator<SuburbData> CREATOR =
      new Parcelable.Creator<SuburbData>() {
        @Override
        public SuburbData createFromParcel(Parcel source) {
          return new SuburbData(source);
        }

        @Override
        public SuburbData[] newArray(int size) {
          return new SuburbData[size];
        }
      };
}
