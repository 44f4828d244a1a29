/*
 * Binds the lp_appointment_list_item layout to typed fields. inflate creates the view tree, and
 * bind finds the title, description and time text views and the image by id and wraps them
 * together with the root. Each view is looked up once in bind, so callers reach views through the
 * fields without further lookups.
 */
package app.appointment.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import rest.com.rest.R;

/**
 * Holds the views of the lp_appointment_list_item layout.
 */
public final class AppointmentListItemBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the inflated root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView appointmentTitle;
    @NonNull
    public final TextView appointmentDescription;
    @NonNull
    public final TextView appointmentTime;
    @NonNull
    public final ImageView appointmentImage;

    private AppointmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appointmentTitle, @NonNull TextView appointmentDescription, @NonNull TextView appointmentTime, @NonNull ImageView appointmentImage) {
        this.rootView = rootView;
        this.appointmentTitle = appointmentTitle;
        this.appointmentDescription = appointmentDescription;
        this.appointmentTime = appointmentTime;
        this.appointmentImage = appointmentImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; with attachToParent the root is added afterwards,
        // so parent must be non-null in that case. parent is still passed so the root gets layout
        // params from it.
        View root = inflater.inflate(R.layout.lp_appointment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentListItemBinding bind(@NonNull View rootView) {
        // Views are looked up by id in field order; the first missing one throws a
        // NullPointerException naming its resource in package:type/entry form, and no binding is
        // made.
        TextView appointmentTitle = rootView.findViewById(R.id.appointmentTitle);
        if (appointmentTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentTitle));
        }
        TextView appointmentDescription = rootView.findViewById(R.id.appointmentDescription);
        if (appointmentDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentDescription));
        }
        TextView appointmentTime = rootView.findViewById(R.id.appointmentTime);
        if (appointmentTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentTime));
        }
        ImageView appointmentImage = rootView.findViewById(R.id.appointmentImage);
        if (appointmentImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentImage));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new AppointmentListItemBinding((ConstraintLayout) rootView, appointmentTitle, appointmentDescription, appointmentTime, appointmentImage);
    }
}
