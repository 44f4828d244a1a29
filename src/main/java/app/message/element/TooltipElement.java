/*
 * Adds a tooltip string read from the JSON, which optString turns into an empty string when the
 * key is missing.
 */
package app.message.element;

import org.json.JSONObject;

public abstract class TooltipElement extends MessageElement {
  private String tooltip;

  public TooltipElement(JSONObject jsonObject) {
    super(jsonObject);
    tooltip = jsonObject.optString("tooltip");
  }

  public String getTooltip() {
    return tooltip;
  }
}
