/*
 * Gives typed access to the beneficiary_adapter_view_layout tree: six MaterialTextViews and two
 * AppCompatImageViews, edit and nameArrow, under a LinearLayout root. Inflation always goes
 * through the three-argument inflate and then bind. bind resolves each child by id, in declaration
 * order, and constructs the binding only when all eight are present. Compared with the
 * update-percentage binding in this package, the percentage here is a text view rather than an
 * editable field, and two image views take the place of the nested container.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BeneficiaryAdapterViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView address;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final MaterialTextView expiry;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final AppCompatImageView nameArrow;

    @NonNull
    public final MaterialTextView percentage;

    @NonNull
    public final MaterialTextView relationship;

    @NonNull
    public final MaterialTextView type;

    private BeneficiaryAdapterViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView address, @NonNull AppCompatImageView edit,
            @NonNull MaterialTextView expiry, @NonNull MaterialTextView name,
            @NonNull AppCompatImageView nameArrow, @NonNull MaterialTextView percentage,
            @NonNull MaterialTextView relationship, @NonNull MaterialTextView type) {
        this.rootView = rootView;
        this.address = address;
        this.edit = edit;
        this.expiry = expiry;
        this.name = name;
        this.nameArrow = nameArrow;
        this.percentage = percentage;
        this.relationship = relationship;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeneficiaryAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeneficiaryAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters for the root. Passing false keeps the
        // inflater from attaching, so the addView below is the single place where attachment
        // happens.
        View root = inflater.inflate(R.layout.beneficiary_adapter_view_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeneficiaryAdapterViewLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.address;
            MaterialTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.edit;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout, not only as direct children.
            AppCompatImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.expiry;
            MaterialTextView expiry = rootView.findViewById(id);
            if (expiry == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The resource id is name_arrow; the field is its camel-case form, nameArrow.
            id = R.id.name_arrow;
            AppCompatImageView nameArrow = rootView.findViewById(id);
            if (nameArrow == null) {
                break missingId;
            }

            id = R.id.percentage;
            MaterialTextView percentage = rootView.findViewById(id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.relationship;
            MaterialTextView relationship = rootView.findViewById(id);
            if (relationship == null) {
                break missingId;
            }

            id = R.id.type;
            MaterialTextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // All eight views were found; the root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new BeneficiaryAdapterViewLayoutBinding((LinearLayout) rootView, address, edit,
                    expiry, name, nameArrow, percentage, relationship, type);
        }
        // Here id still holds the id of the first lookup that failed. For example, if address was
        // found but edit was not, it is R.id.edit, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
