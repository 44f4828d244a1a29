/*
 * Wraps an action JSON object, kept as given for later reads through getJson, while its title and
 * string form are both empty strings.
 */
package chat.message.action;

import app.action.visitor.ContentVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class NoOpAction extends ChatAction {

    @NotNull
    private final JSONObject json;

    @Override
    public void setVisitor(@Nullable ContentVisitor visitor) {
    }

    public NoOpAction(@NotNull JSONObject json) {
        super(json);
        this.json = json;
    }

    @NotNull
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    @NotNull
    public String getTitle() {
        return "";
    }

    @Override
    @NotNull
    public String toString() {
        return "";
    }
}
