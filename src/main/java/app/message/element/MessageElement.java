/*
 * Base element parsed from JSON: the constructor requires a "type" string, and each element has a
 * parent link, null until setParent, plus four display flags that start true and are replaced
 * together by setFlags.
 */
package app.message.element;

import app.action.visitor.VisitorListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageElement implements VisitorListener {
  private MessageElement parent;
  protected String type;
  public boolean visible = true;
  public boolean enabled = true;
  public boolean selectable = true;
  public boolean expanded = true;

  public MessageElement(JSONObject jsonObject) {
    try {
      type = jsonObject.getString("type");
    } catch (JSONException e) {
      // Rethrown unchecked so that subclasses need not declare it
      throw sneakyThrow(e);
    }
  }

  public MessageElement getParent() {
    return parent;
  }

  public String getType() {
    return type;
  }

  public void setFlags(boolean visible, boolean enabled, boolean selectable, boolean expanded) {
    this.visible = visible;
    this.enabled = enabled;
    this.selectable = selectable;
    this.expanded = expanded;
  }

  public void setParent(MessageElement parent) {
    this.parent = parent;
  }

  @Override
  public abstract String toString();

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
