/*
 * Shows the TTR message as a Snackbar anchored on a weakly held view. The constructor fixes the
 * display mode from a feature toggle. In SHORTLY mode the message is a fixed string; in TIMESTAMP
 * mode show builds it from the TimeBundle extra by joining day, hour and minute plurals into the
 * template. showSnackbar picks a normal or accessibility duration, creates a new Snackbar on each
 * call, applies an optional custom font and raises the line limit. hide dismisses the most recent
 * snackbar if it is visible.
 */
package com.evdedex.infra.messaging_ui.uicomponents.notice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.IntResources;
import com.evdedex.infra.messaging_ui.PluralResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.utils.ContextUtils;
import com.evdedex.messaging.model.TimeBundle;

import java.lang.ref.WeakReference;

/**
 * Snackbar notice displays the TTR message
 */
public class TtrSnackbarNotice implements BroadcastNotice {

    private enum DisplayMode {
        TIMESTAMP,
        SHORTLY
    }

    private WeakReference<View> anchorRef;
    private DisplayMode displayMode = DisplayMode.TIMESTAMP;
    /**
     * In TIMESTAMP mode this is a String.format pattern filled with the duration text; in SHORTLY
     * mode it is the whole message shown as is.
     */
    private String ttrTemplate;
    /**
     * Replaced on every showSnackbar, so hide reaches only the most recently created snackbar.
     */
    private Snackbar snackbar;

    public TtrSnackbarNotice(Resources resources,
                             View anchorView) {
        anchorRef = new WeakReference<>(anchorView);
        if (FeatureToggles.getBoolean(FeatureFlags.ttr_show_timestamp)) {
            displayMode = DisplayMode.TIMESTAMP;
            ttrTemplate = resources.getString(StringResources.ttr_timestamp_template);
        } else {
            displayMode = DisplayMode.SHORTLY;
            ttrTemplate = resources.getString(StringResources.ttr_shortly_message);
        }
    }

    private String buildTimeMessage(Context context,
                                    TimeBundle bundle) {
        // Example: 1 day, 0 hours, 30 minutes appends the day plural, then the minute plural,
        // skipping hours, with no separator added here. A null bundle, or one with no positive
        // field, returns null, which show treats as nothing to display.
        if (bundle != null) {
            boolean isFilled = false;
            StringBuilder stringBuilder = new StringBuilder();
            if (bundle.days > 0) {
                isFilled = true;
                stringBuilder.append(context.getResources().getQuantityString(PluralResources.ttr_days, bundle.days, bundle.days));
            }
            if (bundle.hours > 0) {
                isFilled = true;
                stringBuilder.append(context.getResources().getQuantityString(PluralResources.ttr_hours, bundle.hours, bundle.hours));
            }
            if (bundle.minutes > 0) {
                isFilled = true;
                stringBuilder.append(context.getResources().getQuantityString(PluralResources.ttr_minutes, bundle.minutes, bundle.minutes));
            }
            if (isFilled) {
                // The StringBuilder itself is the format argument, so a %s in the template renders
                // its contents.
                return String.format(ttrTemplate, stringBuilder);
            }
        }
        return null;
    }

    /**
     * Must run after the snackbar exists, since it looks up the text view inside it. Any failure
     * while loading the font is logged, and the default typeface stays.
     */
    private void applyCustomFont(Context appContext) {

        String customFont = FeatureToggles.getString(StringResources.custom_font_name);
        if (!TextUtils.isEmpty(customFont)) {
            TextView mSnackText = snackbar.getView().findViewById(IdResources.ttr_snackbar_text);
            try {
                Typeface currentFontTypeface;

                // Check if custom font is file or system font
                boolean hasExtension = customFont.toLowerCase().contains(".");

                // Any dot in the name routes to loading an asset file, e.g. "fonts/x.ttf"; a name
                // without a dot is passed to Typeface.create as a family name.
                if (hasExtension) {
                    currentFontTypeface = Typeface.createFromAsset(appContext.getAssets(), customFont);
                } else {
                    currentFontTypeface = Typeface.create(customFont, Typeface.NORMAL);
                }

                mSnackText.setTypeface(currentFontTypeface);
            } catch (Exception e) {
                LPLogger.INSTANCE.warning("TTRSnackBar", "applyCustomFont: Error setting custom font: " + customFont, e);
                //Ignore
            }
        }
    }

    private void showSnackbar(Context context,
                              String message) {
        // When accessibility is enabled, its duration replaces the normal one; both come from
        // feature toggles and go straight to Snackbar.make.
        int duration = FeatureToggles.getInteger(IntResources.ttr_snackbar_duration);
        if (ContextUtils.isAccessibilityEnabled(context)) {
            duration = FeatureToggles.getInteger(IntResources.ttr_snackbar_accessibility_duration);
        }
        View anchor = anchorRef.get();
        // Once the anchor has been collected nothing is shown, and the field still points to the
        // previous snackbar.
        if (anchor == null) return;

        LPLogger.INSTANCE.debug("TTRSnackBar", "show TTR with message " + message);
        snackbar = Snackbar.make(anchor, message, duration);

        applyCustomFont(context);

        //Change text view properties
        TextView tvTimer = snackbar.getView().findViewById(R.id.snackbar_text);
        // Raises the snackbar text's line limit so long TTR messages are not cut to the default
        // few lines.
        tvTimer.setMaxLines(100);

        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    @Override
    public void show(Context context, Intent intent) {
        String displayMessage;
        // SHORTLY ignores the intent; TIMESTAMP reads the TimeBundle parcelable, which can lead to
        // a null message.
        if (displayMode == DisplayMode.SHORTLY) {
            displayMessage = ttrTemplate;
        } else {
            TimeBundle timeTillAnswerBundle = intent.getParcelableExtra("CONVERSATION_TTR_TIME");
            displayMessage = buildTimeMessage(context, timeTillAnswerBundle);
        }
        // TextUtils.isEmpty covers both null and empty, so a missing or empty time bundle shows
        // nothing.
        if (!TextUtils.isEmpty(displayMessage)) {
            showSnackbar(context, displayMessage);
        }
    }

    @Override
    public void hide() {
        // The null check covers calls made before any snackbar was created; only a visible one is
        // dismissed.
        if (this.snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
