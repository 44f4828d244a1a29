/*
 * Wraps the item_investment_option layout: a MaterialCardView root containing a header card, an
 * icon with its background card, a RecyclerView and a title text view. The inflation methods
 * funnel into bind, which looks up the five children in a fixed order and builds the wrapper only
 * when all of them are present.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option}.
 */
public final class ItemInvestmentOptionBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView root;
    @NonNull
    public final MaterialCardView header;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView iconBackground;
    /**
     * A nested list inside the card; the wrapper only exposes it and sets neither its adapter nor
     * its layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView title;

    private ItemInvestmentOptionBinding(@NonNull MaterialCardView root,
                                        @NonNull MaterialCardView header,
                                        @NonNull ImageView icon,
                                        @NonNull MaterialCardView iconBackground,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull MaterialTextView title) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionBinding inflateInto(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent is passed for layout params only; the addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_investment_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionBinding bind(@NonNull View view) {
        // Holds the id of the most recent lookup, so when a lookup fails the exception names
        // exactly that view.
        int id;
        // Lookups run in the order header, icon, iconBackground, recyclerView, title and stop at
        // the first miss; for example, with header and icon found but iconBackground absent, id is
        // R.id.iconBackground when the exception is thrown.
        MaterialCardView header = view.findViewById(id = R.id.header);
        if (header != null) {
            ImageView icon;
            if ((icon = view.findViewById(id = R.id.icon)) != null) {
                MaterialCardView iconBackground;
                if ((iconBackground = view.findViewById(id = R.id.iconBackground)) != null) {
                    RecyclerView recyclerView;
                    if ((recyclerView = view.findViewById(id = R.id.recyclerView)) != null) {
                        MaterialTextView title;
                        if ((title = view.findViewById(id = R.id.title)) != null) {
                            return new ItemInvestmentOptionBinding(
                                    (MaterialCardView) view, header, icon, iconBackground,
                                    recyclerView, title);
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
