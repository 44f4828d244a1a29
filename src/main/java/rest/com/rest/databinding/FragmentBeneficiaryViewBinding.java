/*
 * Looks up the views of the fragment_beneficiary_view layout once and keeps them as typed fields,
 * so callers reach each text, image and layout view without repeated searches. inflate delegates
 * to inflateAttached with no parent, inflateAttached inflates the layout and optionally adds it to
 * a parent, and both end in bind, which can also be called on an already inflated view. bind fills
 * the fields in a fixed order and either returns a complete binding or throws an exception naming
 * the first view it could not find, so a constructed instance never holds a null field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentBeneficiaryViewBinding}
 */
public final class FragmentBeneficiaryViewBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the passed view to FrameLayout, so binding a view whose root
     * is any other type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView address;

    /**
     * Found under the layout ID beneficiaryMemberErrorRetry even though the field is named
     * memberErrorRetry; renaming either side means editing bind and the constructor together.
     */
    @NonNull
    public final ErrorRetryView memberErrorRetry;

    @NonNull
    public final MaterialTextView benefit;

    @NonNull
    public final MaterialTextView dob;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final MaterialTextView expiry;

    @NonNull
    public final MaterialTextView gender;

    @NonNull
    public final MaterialTextView given;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final MaterialTextView relationship;

    @NonNull
    public final MaterialTextView surname;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView type;

    /**
     * Private so that only bind creates instances, after it has checked every view for null; the
     * argument order must match the call at the end of bind.
     */
    private FragmentBeneficiaryViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView address, @NonNull ErrorRetryView beneficiaryMemberErrorRetry, @NonNull MaterialTextView benefit, @NonNull MaterialTextView dob, @NonNull AppCompatImageView edit, @NonNull MaterialTextView expiry, @NonNull MaterialTextView gender, @NonNull MaterialTextView given, @NonNull LinearLayout header, @NonNull MaterialTextView relationship, @NonNull MaterialTextView surname, @NonNull MaterialTextView title, @NonNull MaterialTextView type) {
        this.rootView = rootView;
        this.address = address;
        this.memberErrorRetry = beneficiaryMemberErrorRetry;
        this.benefit = benefit;
        this.dob = dob;
        this.edit = edit;
        this.expiry = expiry;
        this.gender = gender;
        this.given = given;
        this.header = header;
        this.relationship = relationship;
        this.surname = surname;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentBeneficiaryViewBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentBeneficiaryViewBinding} object
     */
    @NonNull
    public static FragmentBeneficiaryViewBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false but with the parent lets the parent supply layout
        // parameters for the root without adding it yet, which leaves the choice to the next step.
        final View root = inflater.inflate(R.layout.fragment_beneficiary_view, parent, false);
        // Adding here calls parent.addView, so a true attachToRoot requires a non-null parent;
        // inflate never reaches this branch because it passes false.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentBeneficiaryViewBinding} object
     */
    @NonNull
    public static FragmentBeneficiaryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentBeneficiaryViewBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id holding the ID of the first view that was not found; lookups run in the listed
        // order and stop at the first miss.
        missingId: {
            id = R.id.address;
            // findViewById checks rootView and its descendants and returns null when no view
            // carries the ID.
            MaterialTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.beneficiaryMemberErrorRetry;
            ErrorRetryView beneficiaryMemberErrorRetry = rootView.findViewById(id);
            if (beneficiaryMemberErrorRetry == null) {
                break missingId;
            }

            id = R.id.benefit;
            MaterialTextView benefit = rootView.findViewById(id);
            if (benefit == null) {
                break missingId;
            }

            id = R.id.dob;
            MaterialTextView dob = rootView.findViewById(id);
            if (dob == null) {
                break missingId;
            }

            id = R.id.edit;
            AppCompatImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.expiry;
            MaterialTextView expiry = rootView.findViewById(id);
            if (expiry == null) {
                break missingId;
            }

            id = R.id.gender;
            MaterialTextView gender = rootView.findViewById(id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.given;
            MaterialTextView given = rootView.findViewById(id);
            if (given == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.relationship;
            MaterialTextView relationship = rootView.findViewById(id);
            if (relationship == null) {
                break missingId;
            }

            id = R.id.surname;
            MaterialTextView surname = rootView.findViewById(id);
            if (surname == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            MaterialTextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all thirteen child lookups returned views; the root itself is not
            // checked but cast here.
            return new FragmentBeneficiaryViewBinding((FrameLayout) rootView, address, beneficiaryMemberErrorRetry, benefit, dob, edit, expiry, gender, given, header, relationship, surname, title, type);
        }
        // Turns the numeric ID left in id into its full resource name, so a missing dob view
        // yields a name ending in id/dob and the message says which layout element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
