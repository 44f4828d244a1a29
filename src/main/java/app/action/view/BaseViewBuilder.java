/*
 * Shared base for visitors that turn content elements into Android views. Subclasses inflate a
 * view for each element, then call applyTextStyle for typeface, size and colors,
 * setupClickListener to wire its actions, and buildContentDescription for accessibility text. A
 * click runs activateActions, which sends each action in the element's list to the ActionHandler
 * in order. The textBuilder field keeps every description built so far, so one builder instance
 * accumulates text across all the elements it visits.
 */
package app.action.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import chat.ui.AppResources;
import app.chat.core.BoolRes;
import app.chat.core.ColorRes;
import app.chat.core.StringRes;
import app.action.ActionHandler;
import app.action.ClickCallback;
import chat.message.action.ChatAction;
import chat.message.action.LocationAction;
import chat.message.action.NoOpAction;
import chat.message.action.TextAction;
import chat.message.action.UriAction;
import app.message.element.ActionableElement;
import app.message.element.basic.ElementStyle;
import app.action.visitor.ContentVisitor;
import app.logging.AppLogger;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public abstract class BaseViewBuilder implements ContentVisitor {

    static final String TAG = "BaseViewBuilderVisitor";
    Context context;
    /**
     * Grows with each non-empty description from buildContentDescription and is not cleared by
     * this class, so it spans every element this builder visits.
     */
    StringBuilder textBuilder;
    /**
     * May be null; activateActions then logs a warning and drops the click.
     */
    ActionHandler actionHandler;
    /**
     * Null until setClickCallback or a subclass constructor sets it.
     */
    ClickCallback clickCallback = null;
    ImageLoader imageLoader;
    ScaleListener scaleListener;

    BaseViewBuilder(Context context, ActionHandler actionHandler, ImageLoader imageLoader, ScaleListener scaleListener) {
        this.context = context;
        this.actionHandler = actionHandler;
        this.imageLoader = imageLoader;
        this.scaleListener = scaleListener;
        this.textBuilder = new StringBuilder();
    }

    /**
     * Click entry point installed by setupClickListener; subclasses change click behavior by
     * overriding activateActions, which this calls.
     */
    private void dispatchClick(List<ChatAction> actions, ActionableElement element, View view) {
        activateActions(actions, element);
    }

    /**
     * Runs actions in list order and picks the handler method by each action's runtime type. Uri
     * and location actions carry the element's metadata, text actions carry their own metadata
     * instead, and no-op actions forward their JSON as a state change. An unrecognized type is
     * logged as an error and the loop goes on to the next action.
     */
    protected void activateActions(List<ChatAction> actions, ActionableElement element) {
        // Checked once before the loop, so a missing handler skips every action, not just the
        // first.
        if (actionHandler == null) {
            AppLogger.instance.warning(TAG, "Ignore Structured Content Action performed. Null action listener.");
            return;
        }
        JSONArray metadata = element.getMetadata();
        for (ChatAction action : actions) {
            if (action instanceof UriAction) {
                AppLogger.instance.debug(TAG, "Click instance of LinkAction");
                actionHandler.onLinkClicked(((UriAction) action).getUri(), metadata);
            } else if (action instanceof LocationAction) {
                AppLogger.instance.debug(TAG, "Click instance of NavigateAction");
                LocationAction locationAction = (LocationAction) action;
                actionHandler.onNavigate(locationAction.getLatitude(), locationAction.getLongitude(), metadata);
            } else if (action instanceof TextAction) {
                AppLogger.instance.debug(TAG, "Click instance of PublishTextAction");
                TextAction textAction = (TextAction) action;
                actionHandler.onPublishText(textAction.getText(), textAction.getMetadata());
            } else if (action instanceof NoOpAction) {
                AppLogger.instance.debug(TAG, "Click instance of DatePickerAction");
                NoOpAction noOpAction = (NoOpAction) action;
                actionHandler.onStateChanged(noOpAction.getJson());
            } else {
                AppLogger.instance.error(TAG, "Unknown action detected: " + action);
            }
        }

    }

    /**
     * Converts density-independent pixels to pixels for this display and truncates toward zero;
     * for example 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds "text, content, type" for the view, skipping empty parts and skipping content when it
     * equals the type label. Example: text "Book", type "button", content "Reserve" gives "Book,
     * Reserve, " followed by the localized button label. That part is also appended to textBuilder
     * with a comma separator, and the whole accumulated text is returned, not just this view's
     * part.
     */
    protected String buildContentDescription(View view, String text, String type, String content) {
        // Known element types are replaced by their localized label, others are used as given
        String elementType;
        // type must not be null, because switching on a null String throws NullPointerException.
        switch (type) {
            case "button":
                elementType = context.getString(StringRes.buttonType);
                break;
            case "":
                elementType = "";
                break;
            case "link":
                elementType = context.getString(StringRes.linkType);
                break;
            default:
                elementType = type;
                break;
        }
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(text)) {
            sb.append(text);
        }

        // Avoids saying the same word twice when the content already equals the element type
        // label.
        if (!TextUtils.isEmpty(content) && !Objects.equals(content, elementType)) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(", ");
            }
            sb.append(content);
        }
        if (!TextUtils.isEmpty(elementType)) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(", ");
            }
            sb.append(elementType);
        }
        // An empty description adds nothing, so textBuilder never gets a stray separator.
        if (!TextUtils.isEmpty(sb)) {
            if (!TextUtils.isEmpty(textBuilder)) {
                textBuilder.append(", ");
            }

            textBuilder.append(sb);
        }

        // The view gets only its own part, while the return value holds every part built so far.
        view.setContentDescription(sb);

        return textBuilder.toString();
    }

    /**
     * The action list is captured when the listener is set; with a null or empty list the view is
     * made neither clickable nor long-clickable and no listener is attached.
     */
    void setupClickListener(ActionableElement element, View view) {
        List<ChatAction> actions = element.getActions();
        if (actions == null || actions.isEmpty()) {
            view.setClickable(false);
            view.setLongClickable(false);
        } else {
            view.setOnClickListener(v -> dispatchClick(actions, element, v));
        }
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Requires the view's background to be a GradientDrawable, since it is cast without a check.
     * Bold and italic combine into one Typeface style. Size maps large and medium to their
     * dimensions and any other size to small, and is applied in pixels because getDimension
     * already returns pixels.
     */
    protected void applyTextStyle(TextView textView, ElementStyle style, boolean isButton) {
        // Modify the appearance of the text based on the element style
        boolean forceDefaultColors = textView.getResources().getBoolean(BoolRes.forceDefaultColors);

        boolean isBold = style.isBold();
        boolean isItalic = style.isItalic();

        int typefaceStyle;

        if (isBold && isItalic) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            typefaceStyle = Typeface.BOLD;
        } else if (isItalic) {
            typefaceStyle = Typeface.ITALIC;
        } else {
            typefaceStyle = Typeface.NORMAL;
        }

        textView.setTypeface(textView.getTypeface(), typefaceStyle);

        int textSize;

        switch (style.getSize()) {
            case large:
                textSize = AppResources.textSizeLarge;
                break;
            case medium:
                textSize = AppResources.textSizeMedium;
                break;
            default:
                textSize = AppResources.textSizeSmall;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));

        GradientDrawable backgroundDrawable = (GradientDrawable) textView.getBackground();
        // mutate gives this view its own drawable state, so setting a color does not recolor other
        // views that share the same background resource.
        backgroundDrawable.mutate();

        // Default colors are forced only when forceDefaultColors is on and allowCustomColors is
        // off; otherwise each style color is used when present, and the button or plain default
        // fills in for a missing one.
        if (forceDefaultColors && !textView.getResources().getBoolean(BoolRes.allowCustomColors)) {
            textView.setTextColor(isButton ? textView.getResources().getColor(ColorRes.buttonTextColor) : textView.getResources().getColor(ColorRes.textColor));
            backgroundDrawable.setColor(isButton ? textView.getResources().getColor(ColorRes.buttonBackgroundColor) : textView.getResources().getColor(ColorRes.backgroundColor));
        } else {
            if (style.getTextColor() != null) {
                textView.setTextColor(style.getTextColor());
            } else {
                textView.setTextColor(isButton ? textView.getResources().getColor(ColorRes.buttonTextColor) : textView.getResources().getColor(ColorRes.textColor));
            }
            if (style.getBackgroundColor() != null) {
                backgroundDrawable.setColor(style.getBackgroundColor());
            } else {
                backgroundDrawable.setColor(isButton ? textView.getResources().getColor(ColorRes.buttonBackgroundColor) : textView.getResources().getColor(ColorRes.backgroundColor));

            }
        }
    }
}
