/*
 * Exposes the beneficiary_adapter_update_percentage layout through typed fields: one EditText, six
 * MaterialTextViews and a nested LinearLayout, all under a LinearLayout root. Inflation goes
 * through the three-argument inflate, which always builds the tree unattached and then calls bind.
 * bind finds the eight children by id in a fixed order and either returns a fully populated
 * binding or throws. The constructor is private and is only called from bind with non-null views,
 * so callers can read the percentage field or set the text views without null checks.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BeneficiaryAdapterUpdatePercentageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView address;

    /**
     * Looked up by the resource id background_edit; the field name is the camel-case form of that
     * id.
     */
    @NonNull
    public final LinearLayout backgroundEdit;

    @NonNull
    public final EditText edittextPercentage;

    @NonNull
    public final MaterialTextView expiry;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final MaterialTextView relationship;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialTextView type;

    private BeneficiaryAdapterUpdatePercentageBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView address, @NonNull LinearLayout backgroundEdit,
            @NonNull EditText edittextPercentage, @NonNull MaterialTextView expiry,
            @NonNull MaterialTextView name, @NonNull MaterialTextView relationship,
            @NonNull MaterialTextView textView, @NonNull MaterialTextView type) {
        this.rootView = rootView;
        this.address = address;
        this.backgroundEdit = backgroundEdit;
        this.edittextPercentage = edittextPercentage;
        this.expiry = expiry;
        this.name = name;
        this.relationship = relationship;
        this.textView = textView;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeneficiaryAdapterUpdatePercentageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): without a parent the root gets no layout
        // parameters from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeneficiaryAdapterUpdatePercentageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. When attachToParent is true, the tree is
        // added with addView afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.beneficiary_adapter_update_percentage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeneficiaryAdapterUpdatePercentageBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.address;
            MaterialTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.background_edit;
            LinearLayout backgroundEdit = rootView.findViewById(id);
            if (backgroundEdit == null) {
                break missingId;
            }

            // Lookups stop at the first null. If, for example, both edittextPercentage and type
            // were missing, id would still hold R.id.edittextPercentage, and only that name would
            // appear in the exception.
            id = R.id.edittextPercentage;
            EditText edittextPercentage = rootView.findViewById(id);
            if (edittextPercentage == null) {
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

            id = R.id.relationship;
            MaterialTextView relationship = rootView.findViewById(id);
            if (relationship == null) {
                break missingId;
            }

            id = R.id.textView;
            MaterialTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.type;
            MaterialTextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views; the cast then needs the root to
            // be a LinearLayout.
            return new BeneficiaryAdapterUpdatePercentageBinding((LinearLayout) rootView, address,
                    backgroundEdit, edittextPercentage, expiry, name, relationship, textView, type);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
