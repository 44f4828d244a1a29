/*
 * One code and description entry, with an optional applicableGender, used as an item of
 * GenericResponse data.
 */
package rest.com.rest.network.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson leaves null fields out when writing, so an entry with only code and description set
 * produces no applicableGender key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GenericData {
  @JsonProperty("applicableGender")
  private String applicableGender;
  @JsonProperty("code")
  private String code;
  @JsonProperty("description")
  private String description;

  public String getApplicableGender() {
    return applicableGender;
  }

  public String getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  public void setApplicableGender(String applicableGender) {
    this.applicableGender = applicableGender;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
