/*
 * Parses a link action whose URI and optional name come from a nested "android" object when
 * present, otherwise from the action itself; the title falls back to the URI when no name is
 * given.
 */
package chat.message.action;

import android.text.TextUtils;

import app.action.visitor.ContentVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class UriAction extends ChatAction {
  private String uri;
  private String name;

  public UriAction(JSONObject action) throws JSONException {
    super(action);
    JSONObject jsonObject = action.optJSONObject("android");
    // When "android" exists the top-level "uri" is never read, and a missing "uri" inside it
    // throws JSONException.
    if (jsonObject != null) {
      this.uri = jsonObject.getString("uri");
      this.name = jsonObject.optString("name");
    } else {
      this.uri = action.getString("uri");
      this.name = action.optString("name");
    }
  }

  @Override
  public String getTitle() {
    return TextUtils.isEmpty(this.name) ? this.uri : this.name;
  }

  public String getUri() {
    return this.uri;
  }

  @Override
  public String toString() {
    return UriAction.class.getSimpleName() + "(\n";
  }

  @Override
  public void setVisitor(ContentVisitor visitor) {
  }
}
