/*
 * Binds a JSON reply holding a success flag and a list of GenericData under "data". isValid passes
 * the success flag to BaseViewModel, and getUniqueId returns 0 for every instance.
 */
package rest.com.rest.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class GenericResponse extends BaseViewModel {
  @JsonProperty("success")
  private boolean success;
  @JsonProperty("data")
  private ArrayList<GenericData> data = null;

  public ArrayList<GenericData> getData() {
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
      ArrayList<GenericData> data) {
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
