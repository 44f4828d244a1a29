/*
 * Wraps the item_investment_option_detail_data_risk layout: header and body text views, an icon
 * and investmentQuestion under a LinearLayout root, plus a ProgressBar with id riskBar. inflate
 * and inflateInto both hand the inflated view to bind, which resolves all five children before it
 * builds the wrapper. A wrapper therefore exists only for a view tree that contains every one of
 * them.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_detail_data_risk}.
 */
public final class ItemInvestmentOptionDetailDataRiskBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialTextView bodyTextView;
    @NonNull
    public final MaterialTextView headerTextView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final MaterialTextView investmentQuestion;
    /**
     * Exposed as a plain ProgressBar; the wrapper sets no range or progress on it.
     */
    @NonNull
    public final ProgressBar riskBar;

    private ItemInvestmentOptionDetailDataRiskBinding(@NonNull LinearLayout root,
                                                      @NonNull MaterialTextView bodyTextView,
                                                      @NonNull MaterialTextView headerTextView,
                                                      @NonNull ImageView iconImageView,
                                                      @NonNull MaterialTextView investmentQuestion,
                                                      @NonNull ProgressBar riskBar) {
        this.root = root;
        this.bodyTextView = bodyTextView;
        this.headerTextView = headerTextView;
        this.iconImageView = iconImageView;
        this.investmentQuestion = investmentQuestion;
        this.riskBar = riskBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataRiskBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // parent contributes layout params only; the view is attached by the addView below, so
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.item_investment_option_detail_data_risk, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataRiskBinding bind(@NonNull View view) {
        // Set before every findViewById call, so it holds the last id tried when the chain falls
        // through to the throw.
        int id;
        MaterialTextView bodyTextView;
        // Children are checked in the order bodyTextView, headerTextView, iconImageView,
        // investmentQuestion, riskBar; a layout lacking only riskBar passes four checks and then
        // fails with id equal to R.id.riskBar.
        if ((bodyTextView = view.findViewById(id = R.id.bodyTextView)) != null) {
            MaterialTextView headerTextView;
            if ((headerTextView = view.findViewById(id = R.id.headerTextView)) != null) {
                ImageView iconImageView;
                if ((iconImageView = view.findViewById(id = R.id.iconImageView)) != null) {
                    MaterialTextView investmentQuestion;
                    if ((investmentQuestion = view.findViewById(id = R.id.investmentQuestion)) != null) {
                        ProgressBar riskBar;
                        if ((riskBar = view.findViewById(id = R.id.riskBar)) != null) {
                            // The root is cast to LinearLayout, which throws ClassCastException
                            // for any other type.
                            return new ItemInvestmentOptionDetailDataRiskBinding(
                                    (LinearLayout) view, bodyTextView, headerTextView, iconImageView,
                                    investmentQuestion, riskBar);
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the message uses the resource name of the stored id.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
