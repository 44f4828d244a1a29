/*
 * Binds the views of the fragment_edit_contact_layout resource to typed final fields, so callers
 * reach each input, label and container without their own findViewById calls. Either inflate
 * overload builds the view tree and hands its root to bind, and bind can also be called on a tree
 * built elsewhere. bind looks up every id in a fixed order and constructs the object only when all
 * of them are present; the first absent id stops the search and is reported by resource name in a
 * NullPointerException. Once built, the object holds only these references, and none of them can
 * change because all fields are final.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the LinearLayout root; the
 * constructor is private, so instances come only from inflate or bind.
 */
public final class FragmentEditContactLayoutBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The capitalised name follows the resource id R.id.ResidentialTitle as it stands, and it is
     * the first id bind looks up.
     */
    @NonNull
    public final MaterialTextView ResidentialTitle;

    /**
     * Most text inputs are a TextInputEditText matched by name stem with a TextInputLayout field
     * ending in Float, for example addressLine1EditText with addressLine1Float.
     */
    @NonNull
    public final TextInputEditText addressLine1EditText;

    @NonNull
    public final TextInputLayout addressLine1Float;

    /**
     * Fields with Residential in the name repeat the address line, country, postcode, state and
     * suburb sets under separate ids, and bind requires both sets with the same rules.
     */
    @NonNull
    public final TextInputEditText addressLine1ResidentialEditText;

    @NonNull
    public final TextInputLayout addressLine1ResidentialFloat;

    @NonNull
    public final TextInputEditText addressLine2EditText;

    @NonNull
    public final TextInputLayout addressLine2Float;

    @NonNull
    public final TextInputEditText addressLine2ResidentialEditText;

    @NonNull
    public final TextInputLayout addressLine2ResidentialFloat;

    /**
     * Typed as LinearLayout, so text setters are not available on it.
     */
    @NonNull
    public final LinearLayout caption;

    /**
     * The binding only exposes the MaterialCheckBox; no listener is set here, and nothing here
     * ties it to the other fields.
     */
    @NonNull
    public final MaterialCheckBox checkBoxSame;

    /**
     * Typed as CircularProgressButton from the com.dd package, so the layout must declare that
     * class under this id for the assignment in bind to succeed.
     */
    @NonNull
    public final CircularProgressButton checkNumberButton;

    @NonNull
    public final TextInputEditText countryEditText;

    @NonNull
    public final TextInputLayout countryFloat;

    @NonNull
    public final TextInputEditText countryResidentialEditText;

    @NonNull
    public final TextInputLayout countryResidentialFloat;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailFloat;

    /**
     * Held as a RelativeLayout, not as a button type, so only ViewGroup and View methods apply.
     */
    @NonNull
    public final RelativeLayout headerButton;

    @NonNull
    public final TextInputEditText homeEditText;

    @NonNull
    public final TextInputLayout homeFloat;

    /**
     * mobileFloat pairs with mobileNumberEditText, so here the name stems of the layout and the
     * input differ, unlike most other pairs.
     */
    @NonNull
    public final TextInputLayout mobileFloat;

    @NonNull
    public final TextInputEditText mobileNumberEditText;

    /**
     * postalData and residentialLayout are LinearLayout containers; bind only requires that they
     * exist and sets no visibility, so showing or hiding a section is left to whoever holds the
     * binding.
     */
    @NonNull
    public final LinearLayout postalData;

    @NonNull
    public final MaterialTextView postalTitle;

    @NonNull
    public final LinearLayout postalTitleHeader;

    @NonNull
    public final TextInputEditText postcodeEditText;

    @NonNull
    public final TextInputLayout postcodeFloat;

    @NonNull
    public final TextInputEditText postcodeResidentialEditText;

    @NonNull
    public final TextInputLayout postcodeResidentialFloat;

    @NonNull
    public final LinearLayout residentialLayout;

    @NonNull
    public final LinearLayout residentialTitleHeader;

    /**
     * A MaterialTextView kept apart from checkBoxSame; the binding does not connect the two.
     */
    @NonNull
    public final MaterialTextView sameTitle;

    /**
     * A descendant of the root rather than the root itself, since the root is typed as a
     * LinearLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Plain ImageViews, one under each address set's id; no click handling is attached here.
     */
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView searchIconResidential;

    @NonNull
    public final TextInputEditText stateEditText;

    @NonNull
    public final TextInputLayout stateFloat;

    @NonNull
    public final TextInputEditText stateResidentialEditText;

    @NonNull
    public final TextInputLayout stateResidentialFloat;

    @NonNull
    public final TextInputEditText suburbEditText;

    @NonNull
    public final TextInputLayout suburbFloat;

    /**
     * suburbLayout and suburbResidentialLayout are LinearLayouts separate from the suburb text
     * inputs, each looked up under its own id.
     */
    @NonNull
    public final LinearLayout suburbLayout;

    @NonNull
    public final TextInputEditText suburbResidentialEditText;

    @NonNull
    public final TextInputLayout suburbResidentialFloat;

    @NonNull
    public final LinearLayout suburbResidentialLayout;

    private FragmentEditContactLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView ResidentialTitle,
            @NonNull TextInputEditText addressLine1EditText,
            @NonNull TextInputLayout addressLine1Float,
            @NonNull TextInputEditText addressLine1ResidentialEditText,
            @NonNull TextInputLayout addressLine1ResidentialFloat,
            @NonNull TextInputEditText addressLine2EditText,
            @NonNull TextInputLayout addressLine2Float,
            @NonNull TextInputEditText addressLine2ResidentialEditText,
            @NonNull TextInputLayout addressLine2ResidentialFloat, @NonNull LinearLayout caption,
            @NonNull MaterialCheckBox checkBoxSame,
            @NonNull CircularProgressButton checkNumberButton,
            @NonNull TextInputEditText countryEditText,
            @NonNull TextInputLayout countryFloat,
            @NonNull TextInputEditText countryResidentialEditText,
            @NonNull TextInputLayout countryResidentialFloat,
            @NonNull TextInputEditText emailEditText,
            @NonNull TextInputLayout emailFloat, @NonNull RelativeLayout headerButton,
            @NonNull TextInputEditText homeEditText,
            @NonNull TextInputLayout homeFloat,
            @NonNull TextInputLayout mobileFloat,
            @NonNull TextInputEditText mobileNumberEditText,
            @NonNull LinearLayout postalData,
            @NonNull MaterialTextView postalTitle,
            @NonNull LinearLayout postalTitleHeader,
            @NonNull TextInputEditText postcodeEditText,
            @NonNull TextInputLayout postcodeFloat,
            @NonNull TextInputEditText postcodeResidentialEditText,
            @NonNull TextInputLayout postcodeResidentialFloat,
            @NonNull LinearLayout residentialLayout,
            @NonNull LinearLayout residentialTitleHeader,
            @NonNull MaterialTextView sameTitle,
            @NonNull ScrollView scrollView,
            @NonNull ImageView searchIcon,
            @NonNull ImageView searchIconResidential,
            @NonNull TextInputEditText stateEditText,
            @NonNull TextInputLayout stateFloat,
            @NonNull TextInputEditText stateResidentialEditText,
            @NonNull TextInputLayout stateResidentialFloat,
            @NonNull TextInputEditText suburbEditText,
            @NonNull TextInputLayout suburbFloat,
            @NonNull LinearLayout suburbLayout,
            @NonNull TextInputEditText suburbResidentialEditText,
            @NonNull TextInputLayout suburbResidentialFloat,
            @NonNull LinearLayout suburbResidentialLayout) {
        // Only references are stored; the views stay part of the tree under rootView, and the
        // binding keeps them reachable for as long as it is held.
        this.rootView = rootView;
        this.ResidentialTitle = ResidentialTitle;
        this.addressLine1EditText = addressLine1EditText;
        this.addressLine1Float = addressLine1Float;
        this.addressLine1ResidentialEditText = addressLine1ResidentialEditText;
        this.addressLine1ResidentialFloat = addressLine1ResidentialFloat;
        this.addressLine2EditText = addressLine2EditText;
        this.addressLine2Float = addressLine2Float;
        this.addressLine2ResidentialEditText = addressLine2ResidentialEditText;
        this.addressLine2ResidentialFloat = addressLine2ResidentialFloat;
        this.caption = caption;
        this.checkBoxSame = checkBoxSame;
        this.checkNumberButton = checkNumberButton;
        this.countryEditText = countryEditText;
        this.countryFloat = countryFloat;
        this.countryResidentialEditText = countryResidentialEditText;
        this.countryResidentialFloat = countryResidentialFloat;
        this.emailEditText = emailEditText;
        this.emailFloat = emailFloat;
        this.headerButton = headerButton;
        this.homeEditText = homeEditText;
        this.homeFloat = homeFloat;
        this.mobileFloat = mobileFloat;
        this.mobileNumberEditText = mobileNumberEditText;
        this.postalData = postalData;
        this.postalTitle = postalTitle;
        this.postalTitleHeader = postalTitleHeader;
        this.postcodeEditText = postcodeEditText;
        this.postcodeFloat = postcodeFloat;
        this.postcodeResidentialEditText = postcodeResidentialEditText;
        this.postcodeResidentialFloat = postcodeResidentialFloat;
        this.residentialLayout = residentialLayout;
        this.residentialTitleHeader = residentialTitleHeader;
        this.sameTitle = sameTitle;
        this.scrollView = scrollView;
        this.searchIcon = searchIcon;
        this.searchIconResidential = searchIconResidential;
        this.stateEditText = stateEditText;
        this.stateFloat = stateFloat;
        this.stateResidentialEditText = stateResidentialEditText;
        this.stateResidentialFloat = stateResidentialFloat;
        this.suburbEditText = suburbEditText;
        this.suburbFloat = suburbFloat;
        this.suburbLayout = suburbLayout;
        this.suburbResidentialEditText = suburbResidentialEditText;
        this.suburbResidentialFloat = suburbResidentialFloat;
        this.suburbResidentialLayout = suburbResidentialLayout;
    }

    /**
     * Returns the same root instance that was passed to bind, narrowed to LinearLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and it is not attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentEditContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent lets the inflater build layout params for the root, while attaching is
     * handled separately so one path serves both cases.
     */
    @NonNull
    public static FragmentEditContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; with true it would
        // return the parent, and bind would search and cast the parent instead.
        View root = inflater.inflate(R.layout.fragment_edit_contact_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing-id failure leaves the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every required id; findViewById searches the given
     * view and all its descendants, so ids may sit at any depth.
     */
    @NonNull
    public static FragmentEditContactLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the constructor call to the error path, and the return inside is
        // reached only when every lookup succeeded; the label shares its name with the String at
        // the end, which Java allows because labels and variables live in separate namespaces.
        missingId:
        {
            // Lookups run in a fixed order, so when several ids are absent the message names the
            // earliest one in this sequence; with both caption and scrollView missing, caption is
            // reported.
            id = R.id.ResidentialTitle;
            // findViewById is generic, so each assignment casts to the declared type; a view of
            // another class under the id throws ClassCastException here instead of the
            // missing-view error.
            MaterialTextView ResidentialTitle = rootView.findViewById(id);
            // A null result means the id is not in this subtree; breaking here skips every later
            // lookup, so the later locals are never read.
            if (ResidentialTitle == null) {
                break missingId;
            }

            id = R.id.addressLine1EditText;
            TextInputEditText addressLine1EditText = rootView.findViewById(id);
            if (addressLine1EditText == null) {
                break missingId;
            }

            id = R.id.addressLine1Float;
            TextInputLayout addressLine1Float = rootView.findViewById(id);
            if (addressLine1Float == null) {
                break missingId;
            }

            id = R.id.addressLine1ResidentialEditText;
            TextInputEditText addressLine1ResidentialEditText = rootView.findViewById(id);
            if (addressLine1ResidentialEditText == null) {
                break missingId;
            }

            id = R.id.addressLine1ResidentialFloat;
            TextInputLayout addressLine1ResidentialFloat = rootView.findViewById(id);
            if (addressLine1ResidentialFloat == null) {
                break missingId;
            }

            id = R.id.addressLine2EditText;
            TextInputEditText addressLine2EditText = rootView.findViewById(id);
            if (addressLine2EditText == null) {
                break missingId;
            }

            id = R.id.addressLine2Float;
            TextInputLayout addressLine2Float = rootView.findViewById(id);
            if (addressLine2Float == null) {
                break missingId;
            }

            id = R.id.addressLine2ResidentialEditText;
            TextInputEditText addressLine2ResidentialEditText = rootView.findViewById(id);
            if (addressLine2ResidentialEditText == null) {
                break missingId;
            }

            id = R.id.addressLine2ResidentialFloat;
            TextInputLayout addressLine2ResidentialFloat = rootView.findViewById(id);
            if (addressLine2ResidentialFloat == null) {
                break missingId;
            }

            id = R.id.caption;
            LinearLayout caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.checkBoxSame;
            MaterialCheckBox checkBoxSame = rootView.findViewById(id);
            if (checkBoxSame == null) {
                break missingId;
            }

            id = R.id.checkNumberButton;
            CircularProgressButton checkNumberButton = rootView.findViewById(id);
            if (checkNumberButton == null) {
                break missingId;
            }

            id = R.id.countryEditText;
            TextInputEditText countryEditText = rootView.findViewById(id);
            if (countryEditText == null) {
                break missingId;
            }

            id = R.id.countryFloat;
            TextInputLayout countryFloat = rootView.findViewById(id);
            if (countryFloat == null) {
                break missingId;
            }

            id = R.id.countryResidentialEditText;
            TextInputEditText countryResidentialEditText = rootView.findViewById(id);
            if (countryResidentialEditText == null) {
                break missingId;
            }

            id = R.id.countryResidentialFloat;
            TextInputLayout countryResidentialFloat = rootView.findViewById(id);
            if (countryResidentialFloat == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            TextInputEditText emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailFloat;
            TextInputLayout emailFloat = rootView.findViewById(id);
            if (emailFloat == null) {
                break missingId;
            }

            id = R.id.headerButton;
            RelativeLayout headerButton = rootView.findViewById(id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.homeEditText;
            TextInputEditText homeEditText = rootView.findViewById(id);
            if (homeEditText == null) {
                break missingId;
            }

            id = R.id.homeFloat;
            TextInputLayout homeFloat = rootView.findViewById(id);
            if (homeFloat == null) {
                break missingId;
            }

            id = R.id.mobileFloat;
            TextInputLayout mobileFloat = rootView.findViewById(id);
            if (mobileFloat == null) {
                break missingId;
            }

            id = R.id.mobileNumberEditText;
            TextInputEditText mobileNumberEditText = rootView.findViewById(id);
            if (mobileNumberEditText == null) {
                break missingId;
            }

            id = R.id.postalData;
            LinearLayout postalData = rootView.findViewById(id);
            if (postalData == null) {
                break missingId;
            }

            id = R.id.postalTitle;
            MaterialTextView postalTitle = rootView.findViewById(id);
            if (postalTitle == null) {
                break missingId;
            }

            id = R.id.postalTitleHeader;
            LinearLayout postalTitleHeader = rootView.findViewById(id);
            if (postalTitleHeader == null) {
                break missingId;
            }

            id = R.id.postcodeEditText;
            TextInputEditText postcodeEditText = rootView.findViewById(id);
            if (postcodeEditText == null) {
                break missingId;
            }

            id = R.id.postcodeFloat;
            TextInputLayout postcodeFloat = rootView.findViewById(id);
            if (postcodeFloat == null) {
                break missingId;
            }

            id = R.id.postcodeResidentialEditText;
            TextInputEditText postcodeResidentialEditText = rootView.findViewById(id);
            if (postcodeResidentialEditText == null) {
                break missingId;
            }

            id = R.id.postcodeResidentialFloat;
            TextInputLayout postcodeResidentialFloat = rootView.findViewById(id);
            if (postcodeResidentialFloat == null) {
                break missingId;
            }

            id = R.id.residentialLayout;
            LinearLayout residentialLayout = rootView.findViewById(id);
            if (residentialLayout == null) {
                break missingId;
            }

            id = R.id.residentialTitleHeader;
            LinearLayout residentialTitleHeader = rootView.findViewById(id);
            if (residentialTitleHeader == null) {
                break missingId;
            }

            id = R.id.sameTitle;
            MaterialTextView sameTitle = rootView.findViewById(id);
            if (sameTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchIconResidential;
            ImageView searchIconResidential = rootView.findViewById(id);
            if (searchIconResidential == null) {
                break missingId;
            }

            id = R.id.stateEditText;
            TextInputEditText stateEditText = rootView.findViewById(id);
            if (stateEditText == null) {
                break missingId;
            }

            id = R.id.stateFloat;
            TextInputLayout stateFloat = rootView.findViewById(id);
            if (stateFloat == null) {
                break missingId;
            }

            id = R.id.stateResidentialEditText;
            TextInputEditText stateResidentialEditText = rootView.findViewById(id);
            if (stateResidentialEditText == null) {
                break missingId;
            }

            id = R.id.stateResidentialFloat;
            TextInputLayout stateResidentialFloat = rootView.findViewById(id);
            if (stateResidentialFloat == null) {
                break missingId;
            }

            id = R.id.suburbEditText;
            TextInputEditText suburbEditText = rootView.findViewById(id);
            if (suburbEditText == null) {
                break missingId;
            }

            id = R.id.suburbFloat;
            TextInputLayout suburbFloat = rootView.findViewById(id);
            if (suburbFloat == null) {
                break missingId;
            }

            id = R.id.suburbLayout;
            LinearLayout suburbLayout = rootView.findViewById(id);
            if (suburbLayout == null) {
                break missingId;
            }

            id = R.id.suburbResidentialEditText;
            TextInputEditText suburbResidentialEditText = rootView.findViewById(id);
            if (suburbResidentialEditText == null) {
                break missingId;
            }

            id = R.id.suburbResidentialFloat;
            TextInputLayout suburbResidentialFloat = rootView.findViewById(id);
            if (suburbResidentialFloat == null) {
                break missingId;
            }

            // Last required lookup; getting past it means every argument of the constructor call
            // below is non-null.
            id = R.id.suburbResidentialLayout;
            LinearLayout suburbResidentialLayout = rootView.findViewById(id);
            if (suburbResidentialLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only now, so a root of another type passes every
            // lookup above and then fails with ClassCastException.
            return new FragmentEditContactLayoutBinding((LinearLayout) rootView, ResidentialTitle,
                    addressLine1EditText, addressLine1Float, addressLine1ResidentialEditText,
                    addressLine1ResidentialFloat, addressLine2EditText, addressLine2Float,
                    addressLine2ResidentialEditText, addressLine2ResidentialFloat, caption,
                    checkBoxSame, checkNumberButton, countryEditText, countryFloat,
                    countryResidentialEditText, countryResidentialFloat, emailEditText,
                    emailFloat, headerButton, homeEditText, homeFloat, mobileFloat,
                    mobileNumberEditText, postalData, postalTitle, postalTitleHeader,
                    postcodeEditText, postcodeFloat, postcodeResidentialEditText,
                    postcodeResidentialFloat, residentialLayout, residentialTitleHeader, sameTitle,
                    scrollView, searchIcon, searchIconResidential, stateEditText, stateFloat,
                    stateResidentialEditText, stateResidentialFloat, suburbEditText, suburbFloat,
                    suburbLayout, suburbResidentialEditText, suburbResidentialFloat,
                    suburbResidentialLayout);
        }
        // Reached only through a break; id still holds the value set just before the failed
        // lookup, and getResourceName turns it into package:type/entry form, ending in id/caption
        // when caption is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull result of bind and of both
        // inflate overloads true on every path that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
