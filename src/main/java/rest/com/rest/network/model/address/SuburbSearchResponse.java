/*
 * Binds a suburb-search reply: a success flag and a list of SuburbData under "data". isValid
 * reports the success flag to BaseViewModel, and getUniqueId returns 0 for every instance.
 */
package rest.com.rest.network.model.address;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class SuburbSearchResponse extends BaseViewModel {

  @JsonProperty("success")
  private boolean success;
  /**
   * Remains null when the reply has no "data" key.
   */
  @JsonProperty("data")
  private ArrayList<SuburbData> data = null;

  public ArrayList<SuburbData> getData() {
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
      ArrayList<SuburbData> data) {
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
