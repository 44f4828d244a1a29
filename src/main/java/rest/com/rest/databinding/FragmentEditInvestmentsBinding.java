/*
 * Binds the fragment_edit_investments layout, whose root is a RelativeLayout, to typed fields for
 * an InvestmentsLayout, four TextViews, a divider and a nested toolbar binding. inflate creates
 * the tree and hands the root to bind, and bind checks seven ids in a fixed order, throwing a
 * NullPointerException that names the first absent one. The toolbar is handled differently from
 * the rest: its view is found by id, then passed to LayoutToolbarBinding.bind, and only the result
 * of that call is kept.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.investment.editinvestments.investmentlayout.InvestmentsLayout;

public final class FragmentEditInvestmentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final InvestmentsLayout investmentsLayout;

    @NonNull
    public final TextView textViewAddNewInvestment;

    @NonNull
    public final TextView textViewContinue;

    @NonNull
    public final TextView textViewPromptDescription;

    @NonNull
    public final TextView textViewPromptHeader;

    /**
     * Typed only as View, so the cast in the lookup for this id cannot fail.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Holds the object built by LayoutToolbarBinding.bind from the toolbar view, not the view
     * itself.
     */
    @NonNull
    public final LayoutToolbarBinding viewToolbar;

    private FragmentEditInvestmentsBinding(@NonNull RelativeLayout rootView,
            @NonNull InvestmentsLayout investmentsLayout,
            @NonNull TextView textViewAddNewInvestment,
            @NonNull TextView textViewContinue, @NonNull TextView textViewPromptDescription,
            @NonNull TextView textViewPromptHeader, @NonNull View viewDivider,
            @NonNull LayoutToolbarBinding viewToolbar) {
        this.rootView = rootView;
        this.investmentsLayout = investmentsLayout;
        this.textViewAddNewInvestment = textViewAddNewInvestment;
        this.textViewContinue = textViewContinue;
        this.textViewPromptDescription = textViewPromptDescription;
        this.textViewPromptHeader = textViewPromptHeader;
        this.viewDivider = viewDivider;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditInvestmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditInvestmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value, with the parent used only for
        // layout params; attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_investments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditInvestmentsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Resource ids here use snake_case and do not always follow field names word for word:
            // layout_investments feeds investmentsLayout.
            id = R.id.layout_investments;
            InvestmentsLayout investmentsLayout = rootView.findViewById(id);
            if (investmentsLayout == null) {
                break missingId;
            }

            id = R.id.text_view_add_new_investment;
            TextView textViewAddNewInvestment = rootView.findViewById(id);
            if (textViewAddNewInvestment == null) {
                break missingId;
            }

            id = R.id.text_view_continue;
            TextView textViewContinue = rootView.findViewById(id);
            if (textViewContinue == null) {
                break missingId;
            }

            id = R.id.text_view_prompt_description;
            TextView textViewPromptDescription = rootView.findViewById(id);
            if (textViewPromptDescription == null) {
                break missingId;
            }

            id = R.id.text_view_prompt_header;
            TextView textViewPromptHeader = rootView.findViewById(id);
            if (textViewPromptHeader == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            View viewToolbar = rootView.findViewById(id);
            if (viewToolbar == null) {
                break missingId;
            }
            // Called only after the null check above, so the nested bind never receives null; any
            // exception it throws propagates and this bind returns nothing.
            LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

            // The RelativeLayout cast comes after all lookups, so a root of another type fails
            // with ClassCastException rather than with the missing-view message.
            return new FragmentEditInvestmentsBinding((RelativeLayout) rootView, investmentsLayout,
                    textViewAddNewInvestment, textViewContinue, textViewPromptDescription,
                    textViewPromptHeader, viewDivider, binding_viewToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
