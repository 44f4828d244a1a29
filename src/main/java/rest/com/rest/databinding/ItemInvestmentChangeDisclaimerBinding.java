/*
 * Wraps the inflated item_investment_change_disclaimer layout, which has a LinearLayout root
 * holding one MaterialTextView. inflate and inflateInto both end in bind, and bind also accepts a
 * view inflated elsewhere; bind builds the wrapper only after it finds the text view.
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

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_change_disclaimer}.
 */
public final class ItemInvestmentChangeDisclaimerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialTextView infoTextView;

    private ItemInvestmentChangeDisclaimerBinding(@NonNull LinearLayout root,
                                                  @NonNull MaterialTextView infoTextView) {
        this.root = root;
        this.infoTextView = infoTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentChangeDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentChangeDisclaimerBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view; the addView below attaches it, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_investment_change_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentChangeDisclaimerBinding bind(@NonNull View view) {
        // findViewById also searches the descendants of the root; a null result stops construction
        // with an exception naming the missing id.
        MaterialTextView infoTextView = view.findViewById(R.id.infoTextView);
        if (infoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(
                            R.id.infoTextView));
        }
        // Any root other than a LinearLayout throws ClassCastException here.
        return new ItemInvestmentChangeDisclaimerBinding((LinearLayout) view, infoTextView);
    }
}
