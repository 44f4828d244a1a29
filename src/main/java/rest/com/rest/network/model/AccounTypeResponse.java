/*
 * Binds an account-type lookup reply from JSON through Jackson: a success flag and a list of
 * AccountTypeData under "data". isValid hands the success flag to BaseViewModel, and getUniqueId
 * returns 0 for every instance.
 */
package rest.com.rest.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class AccounTypeResponse extends BaseViewModel {

  @JsonProperty("success")
  private boolean success;
  @JsonProperty("data")
  private ArrayList<AccountTypeData> data = null;

  public ArrayList<AccountTypeData> getData() {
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
      ArrayList<AccountTypeData> data) {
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
