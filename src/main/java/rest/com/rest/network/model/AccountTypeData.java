/*
 * Holds one account type from the lookup reply, with each field filled by Jackson from the JSON
 * key named in its annotation, including the active flag.
 */
package rest.com.rest.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountTypeData {
  @JsonProperty("accountDescription")
  private String accountDescription;
  @JsonProperty("accountId")
  private String accountId;
  /**
   * The annotation pins the JSON key to isActive, because the accessors isActive and setActive
   * alone would name the property active.
   */
  @JsonProperty("isActive")
  private boolean isActive;
  @JsonProperty("type")
  private String type;

  public String getAccountDescription() {
    return accountDescription;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getType() {
    return type;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setAccountDescription(String accountDescription) {
    this.accountDescription = accountDescription;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public void setType(String type) {
    this.type = type;
  }
}
