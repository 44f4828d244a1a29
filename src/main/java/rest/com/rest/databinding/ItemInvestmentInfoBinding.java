/*
 * Wraps the inflated item_investment_info layout: a LinearLayout root and one MaterialTextView
 * with id infoTextView. Both inflation methods finish in bind, which also accepts a view inflated
 * elsewhere and yields a wrapper only when that text view exists.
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
 * Обёртка в формате View Binding для {@link R.layout#item_investment_info}.
 */
public final class ItemInvestmentInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialTextView infoTextView;

    private ItemInvestmentInfoBinding(@NonNull LinearLayout root,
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
    public static ItemInvestmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentInfoBinding inflateInto(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating against parent without attaching gives the root the layout params of parent;
        // attaching is left to addView below, so attachToParent true with a null parent fails
        // there.
        View view = inflater.inflate(R.layout.item_investment_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentInfoBinding bind(@NonNull View view) {
        // The lookup covers the root and all its descendants; when it returns null, the exception
        // message carries the resource name of infoTextView.
        MaterialTextView infoTextView = view.findViewById(R.id.infoTextView);
        if (infoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(
                            R.id.infoTextView));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemInvestmentInfoBinding((LinearLayout) view, infoTextView);
    }
}
