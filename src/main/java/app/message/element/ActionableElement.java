/*
 * Builds a message element whose "click" object yields a metadata array and a list of chat
 * actions, parsed once in the constructor after the superclasses have read the type and tooltip.
 * The actions are reordered so text actions come first, and getActionType sums them up as "link",
 * "button" or an empty string. Both fields stay null when the JSON has no "click" object.
 */
package app.message.element;

import androidx.annotation.Nullable;

import chat.message.action.ChatAction;
import chat.message.action.TextAction;
import app.message.element.parser.ActionParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ActionableElement extends TooltipElement {
  // Text actions are sorted first
  private static Comparator<ChatAction> actionOrder = (o1, o2) -> {
    return Boolean.compare(o2 instanceof TextAction, o1 instanceof TextAction);
  };

  private List<ChatAction> actions;
  private JSONArray metadata;

  public ActionableElement(JSONObject jsonObject) {
    super(jsonObject);
    parseClick(jsonObject);
  }

  private boolean hasAction(String type) {
    int n = this.actions.size();

    for(int i = 0; i < n; ++i) {
      if (this.actions.get(i).getType().equals(type)) {
        return true;
      }
    }

    return false;
  }

  private void parseActions(JSONObject click) {
    JSONArray jsonArray = click.optJSONArray("actions");
    if (jsonArray != null) {
      this.actions = ActionParser.parse(jsonArray, this.metadata);
      if (this.actions != null && this.actions.size() > 1) {
        Collections.sort(this.actions, actionOrder);
      }
    }
  }

  private void parseClick(JSONObject jsonObject) {
    JSONObject click = jsonObject.optJSONObject("click");
    if (click != null) {
      // Metadata must be read before the actions are parsed because the parser receives
      // this.metadata.
      this.metadata = click.optJSONArray("metadata");
      this.parseActions(click);
    }
  }

  public String getActionType() {
    if (this.actions != null && this.actions.size() > 0) {
      String actionType;
      // Link wins over button: actions of types "publishText" and "navigate" together give "link".
      if (this.hasAction("link") || this.hasAction("navigate")) {
        actionType = "link";
        return actionType;
      }

      if (this.hasAction("publishText")) {
        actionType = "button";
        return actionType;
      }

      return "";
    }

    return "";
  }

  public List<ChatAction> getActions() {
    return this.actions;
  }

  @Nullable
  public JSONArray getMetadata() {
    return this.metadata;
  }
}
