/*
 * Wraps the item_investment_option_detail_header layout: a LinearLayout root with a description
 * MaterialTextView, a name MaterialTextView and an InvestmentOptionIconView. Both inflation
 * methods end in bind, which finds the three children in a fixed order and builds the wrapper only
 * when all exist, otherwise naming the first missing one.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.investment.InvestmentOptionIconView;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_detail_header}
 */
public final class ItemInvestmentOptionDetailHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialTextView descriptionTextView;
    /**
     * Typed as InvestmentOptionIconView, so the view under this id must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final InvestmentOptionIconView investmentOptionIconView;
    @NonNull
    public final MaterialTextView nameTextView;

    private ItemInvestmentOptionDetailHeaderBinding(@NonNull LinearLayout root,
                                                    @NonNull MaterialTextView descriptionTextView,
                                                    @NonNull InvestmentOptionIconView investmentOptionIconView,
                                                    @NonNull MaterialTextView nameTextView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.investmentOptionIconView = investmentOptionIconView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionDetailHeaderBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // Passing parent without attaching supplies layout params; the addView below attaches the
        // view and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_investment_option_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionDetailHeaderBinding bind(@NonNull View view) {
        // Carries the id of the latest lookup, so the final exception can name the view that was
        // not found.
        int id;
        MaterialTextView descriptionTextView;
        // The order is descriptionTextView, investmentOptionIconView, nameTextView; if only
        // nameTextView is missing, both earlier checks pass and the exception names nameTextView.
        if ((descriptionTextView = view.findViewById(id = R.id.descriptionTextView)) != null) {
            InvestmentOptionIconView investmentOptionIconView;
            if ((investmentOptionIconView = view.findViewById(id = R.id.investmentOptionIconView)) != null) {
                MaterialTextView nameTextView;
                if ((nameTextView = view.findViewById(id = R.id.nameTextView)) != null) {
                    // The root is cast to LinearLayout; any other root type throws
                    // ClassCastException.
                    return new ItemInvestmentOptionDetailHeaderBinding(
                            (LinearLayout) view, descriptionTextView, investmentOptionIconView,
                            nameTextView);
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
