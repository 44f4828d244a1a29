/*
 * Shows a terms text, passed as a string argument and rendered from HTML, in a plain fragment
 * hosted in a screen rather than in a dialog window. Callers build the arguments with
 * createArguments and set them on the fragment. When the view is made, the fragment sets the app
 * bar title and the host drawer state through helpers and passes the text view to a link helper.
 */
package rest.com.rest.benefits.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import rest.com.rest.R;
import rest.com.rest.util.Util;
import rest.com.rest.util.extensions.FragmentExtensionsKt;

public class TermsDialogFragment extends Fragment {

    private static final String ARG_TERMS = "ARG_TERMS";

    private String terms;

    /**
     * Returns only the Bundle; the caller creates the fragment and passes this Bundle to
     * setArguments.
     */
    public static Bundle createArguments(String terms) {
        Bundle result = new Bundle();
        result.putString(ARG_TERMS, terms);
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            terms = getArguments().getString(ARG_TERMS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_terms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These calls sit in onViewCreated, so the host's app bar and drawer are set again each
        // time the view is recreated.
        FragmentExtensionsKt.setAppBarTitleRes(this, R.string.terms_amp_conditions, R.color.white);
        FragmentExtensionsKt.setHostDrawerState(this, true);

        TextView termsText = view.findViewById(R.id.terms);
        termsText.setText(Html.fromHtml(terms));
        Util.linkifyView(termsText);
    }
}
