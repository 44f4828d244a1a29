/*
 * Parses an action carrying a required "text" string, used as its title, plus a metadata array
 * from the caller that may be null; ActionableElement sorts these ahead of other actions.
 */
package chat.message.action;

import app.action.visitor.ContentVisitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextAction extends ChatAction {
  private String text;
  private JSONArray metadata;

  public TextAction(JSONObject action, @Nullable JSONArray metadata) throws JSONException {
    super(action);
    // A missing "text" key makes getString throw JSONException out of the constructor.
    this.text = action.getString("text");
    this.metadata = metadata;
  }

  @Override
  public String getTitle() {
    return this.getText();
  }

  public JSONArray getMetadata() {
    return metadata;
  }

  public String getText() {
    return this.text;
  }

  @Override
  @NonNull
  public String toString() {
    return TextAction.class.getSimpleName() + "(\n";
  }

  @Override
  public void setVisitor(ContentVisitor visitor) {
  }
}
