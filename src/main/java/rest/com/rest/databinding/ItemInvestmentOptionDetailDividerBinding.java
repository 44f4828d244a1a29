/*
 * Wraps the item_investment_option_detail_divider layout, a bare FrameLayout with no child views
 * exposed. inflate and inflateInto inflate it and pass it to bind, which only checks it for null
 * and casts it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_detail_divider}.
 */
public final class ItemInvestmentOptionDetailDividerBinding implements ViewBinding {

    /**
     * The only field, since bind looks up no children in this layout.
     */
    @NonNull
    private final FrameLayout root;

    private ItemInvestmentOptionDetailDividerBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDividerBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        // parent is given for layout params only; the addView below attaches the view and needs
        // parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_investment_option_detail_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDividerBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView; a root that is not a FrameLayout then
        // fails on the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ItemInvestmentOptionDetailDividerBinding(
                (FrameLayout) view);
    }
}
