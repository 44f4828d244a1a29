/*
 * Binds the lp_appointment_week_calendar layout. inflate creates the tree and passes its root to
 * bind, which finds the week-days LinearLayout by id and pairs it with the FrameLayout root.
 */
package app.appointment.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import rest.com.rest.R;

/**
 * Holds the views of the lp_appointment_week_calendar layout.
 */
public final class WeekCalendarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout weekDaysLayout;

    private WeekCalendarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout weekDaysLayout) {
        this.rootView = rootView;
        this.weekDaysLayout = weekDaysLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent adds the root after inflation, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.lp_appointment_week_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekCalendarBinding bind(@NonNull View rootView) {
        LinearLayout weekDaysLayout = rootView.findViewById(R.id.weekDaysLayout);
        // A missing view throws NullPointerException naming the resource; a root that is not a
        // FrameLayout fails the cast below.
        if (weekDaysLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weekDaysLayout));
        }
        return new WeekCalendarBinding((FrameLayout) rootView, weekDaysLayout);
    }
}
