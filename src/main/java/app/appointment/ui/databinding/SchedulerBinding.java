/*
 * Binds the lp_appointment_scheduler layout to seven typed views: header title and date, the week
 * view, the week date text, the appointment list, and the close and confirm buttons. inflate
 * builds the tree and always passes it through bind, which finds each view by id under the
 * LinearLayout root. A binding is created only when every view was found.
 */
package app.appointment.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;
import rest.com.rest.R;

/**
 * Holds the views of the lp_appointment_scheduler layout.
 */
public final class SchedulerBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the inflated root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerDate;
    @NonNull
    public final LPAppointmentWeekView weekView;
    @NonNull
    public final TextView weekDateView;
    @NonNull
    public final RecyclerView appointmentList;
    @NonNull
    public final Button buttonClose;
    @NonNull
    public final Button buttonConfirm;

    private SchedulerBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle, @NonNull TextView headerDate, @NonNull LPAppointmentWeekView weekView, @NonNull TextView weekDateView, @NonNull RecyclerView appointmentList, @NonNull Button buttonClose, @NonNull Button buttonConfirm) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerDate = headerDate;
        this.weekView = weekView;
        this.weekDateView = weekDateView;
        this.appointmentList = appointmentList;
        this.buttonClose = buttonClose;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added when attachToParent is set; parent must
        // be non-null in that case, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.lp_appointment_scheduler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchedulerBinding bind(@NonNull View rootView) {
        // Views are checked in field order, and the first absent one throws NullPointerException
        // naming its id in package:type/entry form. A view found under an id but of another class
        // than its field fails with ClassCastException at the assignment.
        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTitle));
        }
        TextView headerDate = rootView.findViewById(R.id.headerDate);
        if (headerDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerDate));
        }
        LPAppointmentWeekView weekView = rootView.findViewById(R.id.weekView);
        if (weekView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weekView));
        }
        TextView weekDateView = rootView.findViewById(R.id.weekDateView);
        if (weekDateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weekDateView));
        }
        RecyclerView appointmentList = rootView.findViewById(R.id.appointmentList);
        if (appointmentList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentList));
        }
        Button buttonClose = rootView.findViewById(R.id.buttonClose);
        if (buttonClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonClose));
        }
        Button buttonConfirm = rootView.findViewById(R.id.buttonConfirm);
        if (buttonConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonConfirm));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new SchedulerBinding((LinearLayout) rootView, headerTitle, headerDate, weekView, weekDateView, appointmentList, buttonClose, buttonConfirm);
    }
}
