/*
 * Turns a quick-reply button element into one styled Button and leaves every other element type
 * unhandled. visitButton inflates the button, truncates its text, applies quick-reply colors and
 * border, wires its actions and sets a position-based accessibility description;
 * getQuickRepliesView then returns the result. On click, the base class first sends the actions to
 * the ActionHandler, and then the ClickCallback, if set, runs once.
 */
package app.action.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import chat.ui.AppResources;
import app.chat.core.BoolRes;
import app.chat.core.ColorRes;
import app.chat.core.IntegerRes;
import app.chat.core.LayoutRes;
import app.chat.core.StringRes;
import app.action.ActionHandler;
import app.action.ClickCallback;
import chat.message.action.ChatAction;
import app.message.element.ActionableElement;
import app.message.element.basic.ButtonElement;
import app.message.element.basic.ElementStyle;
import app.message.element.basic.ImageElement;
import app.message.element.basic.MapElement;
import app.message.element.basic.TextElement;
import app.message.element.container.CarouselElement;
import app.message.element.container.HeaderElement;
import app.message.element.container.QuickRepliesElement;
import app.logging.AppLogger;

import java.util.List;

public class QuickRepliesViewBuilder extends BaseViewBuilder {
    private ViewGroup parent;
    /**
     * Holds the last button built by visitButton; null until a button is visited.
     */
    private View quickRepliesView = null;
    /**
     * maxLength comes from a resource and caps the visible button text; index and total give the
     * button's position and count and are used only in the accessibility description.
     */
    private int maxLength, index, total;

    /**
     * Unlike the base class, takes the click callback at construction.
     */
    public QuickRepliesViewBuilder(Context context, ViewGroup parent, ActionHandler actionHandler, ClickCallback clickCallback, int index, int total, ImageLoader imageLoader, ScaleListener scaleListener) {
        super(context, actionHandler, imageLoader, scaleListener);
        this.parent = parent;
        this.clickCallback = clickCallback;
        this.maxLength = context.getResources().getInteger(IntegerRes.quickReplyMaxLength);
        this.index = index;
        this.total = total;
    }

    @Override
    public void visitAttachment(CarouselElement element) {
    }

    @Override
    public void visitMedia(ImageElement element) {
    }

    @Override
    public void visitContainer(MapElement element) {
    }

    @Override
    public void visitHeader(HeaderElement element) {
    }

    @Override
    public void visitFooter(QuickRepliesElement element) {
    }

    @Override
    public void visitGroup(TextElement element) {
    }

    @Override
    public void visitButton(ButtonElement element) {
        // Inflated with parent for layout parameters but not attached; the caller adds the view
        // returned by getQuickRepliesView.
        Button button = (Button) LayoutInflater.from(context).inflate(LayoutRes.quickReplyButton, parent, false);

        String text = element.getText();

        // Keeps the result within maxLength including the ellipsis: with maxLength 20, a
        // 25-character label becomes its first 17 characters plus "...".
        if (text.length() > this.maxLength) {
            text = text.substring(0, this.maxLength - "...".length()) + "...";
        }

        button.setText(text);
        applyTextStyle(button, element.getStyle(), true);
        setupClickListener(element, button);
        element.getSize();

        // Uses the untruncated text, so screen readers hear the full label even when the visible
        // one is cut; the first two arguments are ignored by the override below.
        String description = buildContentDescription(button, context.getString(StringRes.buttonType), "", element.getText());
        // Replaces the per-view description set inside buildContentDescription with the
        // accumulated text it returns.
        button.setContentDescription(description);
        this.quickRepliesView = button;
    }

    /**
     * Ignores text and type and formats the quick-reply description string with index, total and
     * the content, using an empty string for null content. It appends to textBuilder without a
     * separator, unlike the base method, and returns everything accumulated.
     */
    @Override
    protected String buildContentDescription(View view, String text, String type, String content) {
        String description = String.format(
            context.getResources().getString(StringRes.quickReplyDescription),
            this.index,
            this.total,
            content == null ? "" : content
        );
        view.setContentDescription(description);

        textBuilder.append(description);

        return textBuilder.toString();
    }

    @Override
    protected void activateActions(List<ChatAction> actions, ActionableElement element) {
        super.activateActions(actions, element);
        if (clickCallback != null) {
            // Logging casts to ButtonElement; a non-button element raises ClassCastException,
            // which is caught and logged as a warning so onClick is still reached.
            try {
                AppLogger.instance.debug("QuickRepliesViewBuilderVisitor: QUICK_REPLIES", "Button '" + ((ButtonElement) element).getText() + "' was clicked");
            } catch (Exception e) {
                AppLogger.instance.warning("QuickRepliesViewBuilderVisitor: QUICK_REPLIES", "activateActions: QuickReplies element is not a button. Cannot log: " + e);
            }
            clickCallback.onClick();
        }
    }

    @Override
    protected void applyTextStyle(TextView textView, ElementStyle style, boolean isButton) {
        super.applyTextStyle(textView, style, true);

        int strokeWidth = (int) (context.getResources().getDimension(AppResources.quickReplyStrokeWidth));

        boolean forceDefaultColors = textView.getResources().getBoolean(BoolRes.forceDefaultColors);

        GradientDrawable backgroundDrawable = (GradientDrawable) textView.getBackground();
        backgroundDrawable.mutate();

        if (forceDefaultColors && !textView.getResources().getBoolean(BoolRes.allowCustomColors)) {
            textView.setTextColor(textView.getResources().getColor(ColorRes.quickReplyTextColor));
            backgroundDrawable.setColor(textView.getResources().getColor(ColorRes.quickReplyBackgroundColor));
            backgroundDrawable.setStroke(strokeWidth, textView.getResources().getColor(ColorRes.quickReplyStrokeColor));
        } else {
            if (style.getTextColor() != null) {
                textView.setTextColor(style.getTextColor());
            } else {
                textView.setTextColor(textView.getResources().getColor(ColorRes.quickReplyTextColor));
            }
            if (style.getBackgroundColor() != null) {
                backgroundDrawable.setColor(style.getBackgroundColor());
            } else {
                backgroundDrawable.setColor(textView.getResources().getColor(ColorRes.quickReplyBackgroundColor));
            }
            if (style.getBorderColor() != null) {
                backgroundDrawable.setStroke(strokeWidth, style.getBorderColor());
            } else {
                backgroundDrawable.setStroke(strokeWidth, textView.getResources().getColor(ColorRes.quickReplyStrokeColor));
            }
            if (style.getBorderRadius() != null) {
                backgroundDrawable.setCornerRadius(style.getBorderRadius());
            }
        }

        // Sets back the same drawable instance that was mutated and edited above.
        textView.setBackground(backgroundDrawable);
    }

    public View getQuickRepliesView() {
        return this.quickRepliesView;
    }

}
