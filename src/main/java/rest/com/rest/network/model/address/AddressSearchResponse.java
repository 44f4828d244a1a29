/*
 * Binds an address-search reply: a success flag and a list of AddressSearchData. isValid reports
 * the success flag to BaseViewModel, and getUniqueId returns 0 for every instance.
 */
package rest.com.rest.network.model.address;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class AddressSearchResponse extends BaseViewModel {

  @JsonProperty("success")
  private boolean success;
  /**
   * Read from the JSON key "payload", not "data", even though the accessors are named getData and
   * setData. It stays null if that key is missing.
   */
  @JsonProperty("payload")
  private ArrayList<AddressSearchData> data = null;

  public ArrayList<AddressSearchData> getData() {
    return data;
  }

  public boolean isSuccess() {
    return success;
  }

  @Override
  public boolean isValid() {
    return success;
  }

  public void setData(
      ArrayList<AddressSearchData> data) {
    this.data = data;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  @Override
  public int getUniqueId() {
    return 0;
  }
}
