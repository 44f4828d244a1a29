/*
 * Looks up the views of the date picker layout once and keeps them as fields, so callers reach
 * each view without searching. inflate builds the layout and hands its root to bind. bind finds
 * every required view by ID and throws on the first one missing, so a binding exists only when all
 * twelve child views were found. The layout's root must be a LinearLayout, because bind casts it
 * to one.
 */
package com.evdedex.lpdatepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evdedex.lpdatepicker.R;
import com.evdedex.lpdatepicker.calendar.views.DateRangeCalendarView;

/**
 * Holds the views of the lp_datepicker layout.
 */
public final class DatePickerBinding implements ViewBinding {
    /**
     * The root is kept private and is reached through getRoot, as the ViewBinding interface
     * expects.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final Spinner spMonth;
    @NonNull
    public final Spinner spYear;
    /**
     * Typed as the calendar view itself, so callers can set its ranges, mode and listeners
     * directly without a cast.
     */
    @NonNull
    public final DateRangeCalendarView calendarView;
    @NonNull
    public final LinearLayout bottomWrapper;
    /**
     * The start and end sides each pair a date text with a weekday text; the arrow image sits
     * between the two pairs in field order.
     */
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvStartDayOfWeek;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvEndDayOfWeek;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;

    private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader, @NonNull Spinner spMonth, @NonNull Spinner spYear, @NonNull DateRangeCalendarView calendarView, @NonNull LinearLayout bottomWrapper, @NonNull TextView tvStartDate, @NonNull TextView tvStartDayOfWeek, @NonNull ImageView imgArrow, @NonNull TextView tvEndDate, @NonNull TextView tvEndDayOfWeek, @NonNull Button cancelButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.spMonth = spMonth;
        this.spYear = spYear;
        this.calendarView = calendarView;
        this.bottomWrapper = bottomWrapper;
        this.tvStartDate = tvStartDate;
        this.tvStartDayOfWeek = tvStartDayOfWeek;
        this.imgArrow = imgArrow;
        this.tvEndDate = tvEndDate;
        this.tvEndDayOfWeek = tvEndDayOfWeek;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same view that was given to bind, i.e. the top of the inflated layout.
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached binding; the caller adds getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so inflate returns the layout's own root rather than
        // the parent. bind needs that root, and it is added to the parent afterwards only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.lp_datepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these IDs. findViewById searches the whole subtree,
     * the root included, so how deeply a view is nested in the layout doesn't matter.
     */
    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        TextView tvHeader = rootView.findViewById(R.id.tvHeader);
        if (tvHeader == null) {
            // getResourceName gives the ID's full "package:type/name" form, so the message names
            // exactly which view the layout lacks. The checks run in field order, so only the
            // first missing view is reported.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvHeader));
        }
        Spinner spMonth = rootView.findViewById(R.id.spMonth);
        if (spMonth == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spMonth));
        }
        Spinner spYear = rootView.findViewById(R.id.spYear);
        if (spYear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spYear));
        }
        DateRangeCalendarView calendarView = rootView.findViewById(R.id.calendarView);
        if (calendarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.calendarView));
        }
        LinearLayout bottomWrapper = rootView.findViewById(R.id.bottomWrapper);
        if (bottomWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomWrapper));
        }
        TextView tvStartDate = rootView.findViewById(R.id.tvStartDate);
        if (tvStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvStartDate));
        }
        TextView tvStartDayOfWeek = rootView.findViewById(R.id.tvStartDayOfWeek);
        if (tvStartDayOfWeek == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvStartDayOfWeek));
        }
        ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
        if (imgArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgArrow));
        }
        TextView tvEndDate = rootView.findViewById(R.id.tvEndDate);
        if (tvEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEndDate));
        }
        TextView tvEndDayOfWeek = rootView.findViewById(R.id.tvEndDayOfWeek);
        if (tvEndDayOfWeek == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEndDayOfWeek));
        }
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelButton));
        }
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirmButton));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
        // every child was found.
        return new DatePickerBinding((LinearLayout) rootView, tvHeader, spMonth, spYear, calendarView, bottomWrapper, tvStartDate, tvStartDayOfWeek, imgArrow, tvEndDate, tvEndDayOfWeek, cancelButton, confirmButton);
    }
}
