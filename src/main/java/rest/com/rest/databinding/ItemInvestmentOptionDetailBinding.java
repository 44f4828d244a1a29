/*
 * Wraps the item_investment_option_detail layout: a LinearLayout root holding three
 * MaterialTextViews with ids investmentQuestion, key and value. inflate and inflateInto both
 * produce a view and pass it to bind, which finds the three text views in turn and constructs the
 * wrapper once all are found.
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
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_detail}.
 */
public final class ItemInvestmentOptionDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialTextView investmentQuestion;
    @NonNull
    public final MaterialTextView key;
    @NonNull
    public final MaterialTextView value;

    private ItemInvestmentOptionDetailBinding(@NonNull LinearLayout root,
                                              @NonNull MaterialTextView investmentQuestion,
                                              @NonNull MaterialTextView key,
                                              @NonNull MaterialTextView value) {
        this.root = root;
        this.investmentQuestion = investmentQuestion;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionDetailBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Supplying parent while not attaching lets the root take the layout params of parent; the
        // addView below attaches it and requires parent to be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.item_investment_option_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionDetailBinding bind(@NonNull View view) {
        // Updated before each lookup, so after a failed lookup it holds the id that was missing.
        int id;
        MaterialTextView investmentQuestion;
        // Checked in the order investmentQuestion, key, value; if investmentQuestion and key are
        // found but value is not, id equals R.id.value and the message names value.
        if ((investmentQuestion = view.findViewById(id = R.id.investmentQuestion)) != null) {
            MaterialTextView key;
            if ((key = view.findViewById(id = R.id.key)) != null) {
                MaterialTextView value;
                if ((value = view.findViewById(id = R.id.value)) != null) {
                    // The root is cast to LinearLayout; any other root type throws
                    // ClassCastException.
                    return new ItemInvestmentOptionDetailBinding(
                            (LinearLayout) view, investmentQuestion, key, value);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
