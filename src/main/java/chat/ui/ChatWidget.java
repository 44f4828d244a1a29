/*
 * Wraps a StructuredContentHandler built from the context and the optional action handler, click
 * callback and image loader, and forwards every public call to it. checkCsat calls isValid,
 * updateCsat calls load, bindLayout calls setContainer and handleEvent calls log, so behavior and
 * any call order come from the handler.
 */
package chat.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ActionHandler;
import app.action.ClickCallback;
import app.action.view.ImageLoader;
import app.logging.LogListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ChatWidget {
    private final StructuredContentHandler delegate;

    public ChatWidget(@NotNull Context context,
                      @Nullable ActionHandler actionHandler,
                      @Nullable ClickCallback clickCallback,
                      @Nullable ImageLoader imageLoader) {
        this.delegate = new StructuredContentHandler(context, actionHandler, clickCallback, imageLoader);
    }

    @Nullable
    public final Boolean checkCsat(@Nullable JSONObject jsonObject) {
        // The nullable Boolean is returned exactly as the handler gives it.
        return this.delegate.isValid(jsonObject);
    }

    public final void updateCsat(@Nullable JSONObject jsonObject) {
        this.delegate.load(jsonObject);
    }

    public final void bindLayout(@Nullable ConstraintLayout constraintLayout) {
        this.delegate.setContainer(constraintLayout);
    }

    public final void handleEvent(@NotNull LogListener logListener) {
        this.delegate.log(logListener);
    }
}
