/*
 * Wraps the item_investment_manage layout, which is a single MaterialButton serving as its own
 * root. The inflation methods hand the view to bind, which casts it and stores it as both root and
 * button.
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
 * Обёртка в формате View Binding для {@link R.layout#item_investment_manage}.
 */
public final class ItemInvestmentManageBinding implements ViewBinding {

    @NonNull
    private final MaterialButton root;
    /**
     * Refers to the same view as root, so changes made through either field affect one button.
     */
    @NonNull
    public final MaterialButton button;

    private ItemInvestmentManageBinding(@NonNull MaterialButton root,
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
    public static ItemInvestmentManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentManageBinding inflateInto(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent is used only for layout params; with attachToParent true, the addView below
        // attaches the view and requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_investment_manage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentManageBinding bind(@NonNull View view) {
        // Rejects a null view with the message rootView; a root that is not a button then fails on
        // the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        MaterialButton button = (MaterialButton) view;
        return new ItemInvestmentManageBinding(button, button);
    }
}
