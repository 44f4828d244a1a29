/*
 * Wraps the item_investment_explore layout, whose root view is itself the MaterialButton, so no
 * child lookup is needed. inflate and inflateInto both pass the inflated view to bind, which casts
 * it and stores it twice.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import rest.com.rest.R;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_explore}.
 */
public final class ItemInvestmentExploreBinding implements ViewBinding {

    @NonNull
    private final MaterialButton root;
    /**
     * Same object as root, because bind passes the one button for both fields.
     */
    @NonNull
    public final MaterialButton button;

    private ItemInvestmentExploreBinding(@NonNull MaterialButton root,
                                         @NonNull MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentExploreBinding inflateInto(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent only supplies layout params here; the addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_investment_explore, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentExploreBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView, before the cast; a root that is not a
        // MaterialButton throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        MaterialButton button = (MaterialButton) view;
        return new ItemInvestmentExploreBinding(button, button);
    }
}
