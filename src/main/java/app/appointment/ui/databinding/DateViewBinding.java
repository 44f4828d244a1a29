/*
 * Binds the lp_appointment_date_view layout. inflate creates the tree and hands the root to bind,
 * which finds the day-of-month text view by id and pairs it with the FrameLayout root.
 */
package app.appointment.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import rest.com.rest.R;

/**
 * Holds the views of the lp_appointment_date_view layout.
 */
public final class DateViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView dayOfMonthText;

    private DateViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView dayOfMonthText) {
        this.rootView = rootView;
        this.dayOfMonthText = dayOfMonthText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards when attachToParent is set; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.lp_appointment_date_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateViewBinding bind(@NonNull View rootView) {
        AppCompatTextView dayOfMonthText = rootView.findViewById(R.id.dayOfMonthText);
        if (dayOfMonthText == null) {
            // A missing view throws NullPointerException naming the resource; a root that is not a
            // FrameLayout fails the cast below.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dayOfMonthText));
        }
        return new DateViewBinding((FrameLayout) rootView, dayOfMonthText);
    }
}
