/*
 * Wraps the item_investment_option_banner layout: a LinearLayout root and the MaterialTextView
 * with id bannerText. inflate delegates to inflateInto with no parent, inflateInto inflates and
 * optionally attaches, and both rely on the lookup that bind performs.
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
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_banner}.
 */
public final class ItemInvestmentOptionBannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    /**
     * Never null in a built wrapper, since bind throws rather than construct the wrapper without
     * it.
     */
    @NonNull
    public final MaterialTextView bannerText;

    private ItemInvestmentOptionBannerBinding(@NonNull LinearLayout root,
                                              @NonNull MaterialTextView bannerText) {
        this.root = root;
        this.bannerText = bannerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionBannerBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The inflater sees parent only to derive layout params; the addView below does the
        // attaching and throws if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.item_investment_option_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionBannerBinding bind(@NonNull View view) {
        // Searches the root and its subtree; a layout without bannerText produces an exception
        // naming that id.
        MaterialTextView bannerText = view.findViewById(R.id.bannerText);
        if (bannerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(
                            R.id.bannerText));
        }
        // The root is cast to LinearLayout, which throws ClassCastException for other root types.
        return new ItemInvestmentOptionBannerBinding((LinearLayout) view, bannerText);
    }
}
