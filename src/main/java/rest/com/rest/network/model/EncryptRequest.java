/*
 * Request body carrying a member ID, a date of birth and an expiry date as strings, serialized by
 * Jackson under the annotated keys together with a preValidate value.
 */
package rest.com.rest.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EncryptRequest {

  @JsonProperty("dob")
  private String dob;
  @JsonProperty("expiryDate")
  private String expiryDate;
  @JsonProperty("memberId")
  private String memberId;
  /**
   * Sent as the string "false", not a boolean; no method in this class changes it.
   */
  @JsonProperty("preValidate")
  private String preValidate = "false";

  public String getDob() {
    return dob;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public String getMemberId() {
    return memberId;
  }

  public void setDob(String dob) {
    this.dob = dob;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

}
