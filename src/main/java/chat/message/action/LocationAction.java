/*
 * Parses a location action whose "lo" and "la" coordinates are required strings and whose "name"
 * is optional.
 */
package chat.message.action;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.action.visitor.ContentVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAction extends ChatAction {
  private String name;
  private String longitude;
  private String latitude;

  public LocationAction(JSONObject action) throws JSONException {
    super(action);
    this.name = action.optString("name");
    // getString throws JSONException when a key is missing, and the constructor passes it on.
    this.longitude = action.getString("lo");
    this.latitude = action.getString("la");
  }

  @Override
  public String getTitle() {
    // Without a name the title is latitude then longitude, e.g. la "1.5" and lo "2.5" give "1.5
    // 2.5".
    return TextUtils.isEmpty(this.name) ? this.getLatitude() + " " + this.getLongitude() : this.name;
  }

  public String getLatitude() {
    return this.latitude;
  }

  public String getLongitude() {
    return this.longitude;
  }

  @Override
  @NonNull
  public String toString() {
    return LocationAction.class.getSimpleName() + "(\n";
  }

  @Override
  public void setVisitor(ContentVisitor visitor) {
  }
}
