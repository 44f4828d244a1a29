/*
 * Shows an off-hours message in a TextView and hides it automatically when the given end time
 * arrives. show reads the end time and a changed flag from the intent. showMessage picks a today,
 * tomorrow or later wording through buildMessage and posts one shared hide task on a Handler tied
 * to the constructing thread's looper. hide cancels that task and hides the view at once. The view
 * is held weakly, so all work is skipped once it is collected.
 */
package com.evdedex.infra.messaging_ui.uicomponents.notice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.utils.DateUtils;

import java.lang.ref.WeakReference;

/**
 * Off-hours notice text view controller.
 */
public class OffHoursNotice implements BroadcastNotice {

    private static final String TAG = "f";
    private final Handler handler;
    private final WeakReference<TextView> viewRef;
    private final String durationFormat;
    private final String durationUnits;
    private final String daysOnlyFormat;
    private final String hoursOnlyFormat;
    private final String hoursMinutesFormat;
    private final String shortDurationFormat;
    private Runnable hideRunnable = null;

    public OffHoursNotice(Resources resources,
                          TextView offHoursView){

        hoursMinutesFormat = resources.getString(StringResources.off_hours_date_time_format);
        hoursOnlyFormat = resources.getString(StringResources.off_hours_today_format);
        daysOnlyFormat = resources.getString(StringResources.off_hours_tomorrow_format);
        durationUnits = resources.getString(StringResources.off_hours_time_units);
        durationFormat = resources.getString(StringResources.off_hours_time_pattern);
        shortDurationFormat = resources.getString(StringResources.off_hours_date_pattern);

        viewRef = new WeakReference<>(offHoursView);
        handler = new Handler();
    }

    /**
     * The task is created once and reused, so removeCallbacks matches the very instance posted
     * earlier; a fresh lambda on each call would cancel nothing.
     */
    private Runnable getHideTask() {
        if (hideRunnable == null){
            hideRunnable = () -> hideView();
        }
        return hideRunnable;
    }

    private void hideView() {
        final TextView view = viewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @NonNull
    private String buildMessage(long delayTill) {
        String durationText;
        // The today and tomorrow cases format the end time with the same duration pattern and
        // differ only in the wrapping string. Any later day also formats the date with the short
        // pattern and fills both into the date-time format.
        if (DateUtils.isToday(delayTill)) {
            durationText = DateUtils.formatTime(durationFormat, 3, delayTill, durationUnits);
            return String.format(hoursOnlyFormat, durationText);
        } else if (DateUtils.isTomorrow(delayTill)) {
            durationText = DateUtils.formatTime(durationFormat, 3, delayTill, durationUnits);
            return String.format(daysOnlyFormat, durationText);
        } else {
            durationText = DateUtils.formatDate(shortDurationFormat, 1, delayTill);
            String diffText = DateUtils.formatTime(durationFormat, 3, delayTill, durationUnits);
            return String.format(hoursMinutesFormat, durationText, diffText);
        }
    }

    private void showMessage(long delayTill, boolean reShow) {
        final TextView view = viewRef.get();
        if (view == null) return;

        // -1 is what show passes when the intent has no end time. It hides a visible notice and
        // leaves a hidden one alone.
        if (delayTill == -1) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        } else if (view.getVisibility() != View.VISIBLE || reShow) {
            // A notice already on screen is rebuilt only when the intent flags the end time as
            // changed; otherwise the text and the pending hide stay as they are.
            String fullText = buildMessage(delayTill);
            LPLogger.INSTANCE.debug(TAG, "show off hours message: " + fullText + ", reShow = " + reShow);

            // Example: an end time 90 minutes away gives 5,400,000 ms. A past end time gives a
            // negative delay, so the hide task is due at once.
            long diffTime = delayTill - System.currentTimeMillis();

            // Delays longer than Integer.MAX_VALUE are capped at Integer.MAX_VALUE
            if (diffTime > Integer.MAX_VALUE) {
                diffTime = Integer.MAX_VALUE;
            }

            view.setText(fullText);
            view.setVisibility(View.VISIBLE);

            // Hides the notice once the delay ends, replacing any earlier scheduled hide.
            handler.removeCallbacks(getHideTask());
            handler.postDelayed(getHideTask(), diffTime);
        }
    }

    @Override
    public void show(Context context, Intent intent) {
        // A missing end time falls back to the -1 case, and a missing flag means a visible notice
        // is not rewritten.
        long delayTill = intent.getLongExtra("DELAY_TILL_WHEN", -1);
        boolean reShow = intent.getBooleanExtra("DELAY_TILL_WHEN_CHANGED", false);
        showMessage(delayTill, reShow);
    }

    @Override
    public void hide() {
        // Cancelling first stops a pending hide from firing later. Because the view is then gone,
        // the next show rebuilds the message and schedules a new hide even for the same end time.
        handler.removeCallbacks(getHideTask());

        final TextView view = viewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
