/*
 * Wraps the alert_dialog layout so callers reach its two text views and two buttons through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind, which resolves each child by id and builds the instance through the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The fields
 * are final and set once, so a binding always refers to the tree it was made from.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView header;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Button viewDashboardButton;

    private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView caption,
            @NonNull TextView header, @NonNull Button okButton,
            @NonNull Button viewDashboardButton) {
        this.rootView = rootView;
        this.caption = caption;
        this.header = header;
        this.okButton = okButton;
        this.viewDashboardButton = viewDashboardButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater means the parent only supplies layout parameters, and
        // attaching is done by hand below. Calling this with attachToParent true and a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.viewDashboardButton;
            Button viewDashboardButton = rootView.findViewById(id);
            if (viewDashboardButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here, after all four lookups have succeeded.
            return new AlertDialogBinding((RelativeLayout) rootView, caption, header, okButton,
                    viewDashboardButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
