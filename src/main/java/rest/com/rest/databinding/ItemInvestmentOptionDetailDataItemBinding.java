/*
 * Wraps the item_investment_option_detail_data_item layout: a LinearLayout root with header and
 * body MaterialTextViews, an ImageView icon and a MaterialTextView with id investmentQuestion.
 * inflate and inflateInto lead to bind, which may also receive a view inflated elsewhere. bind
 * requires all four children and reports the first one it cannot find, so every constructed
 * wrapper has all fields non-null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Обёртка в формате View Binding для {@link R.layout#item_investment_option_detail_data_item}.
 */
public final class ItemInvestmentOptionDetailDataItemBinding implements ViewBinding {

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

    private ItemInvestmentOptionDetailDataItemBinding(@NonNull LinearLayout root,
                                                      @NonNull MaterialTextView bodyTextView,
                                                      @NonNull MaterialTextView headerTextView,
                                                      @NonNull ImageView iconImageView,
                                                      @NonNull MaterialTextView investmentQuestion) {
        this.root = root;
        this.bodyTextView = bodyTextView;
        this.headerTextView = headerTextView;
        this.iconImageView = iconImageView;
        this.investmentQuestion = investmentQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataItemBinding inflateInto(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives layout params without adding the
        // view; the addView below attaches it and needs parent to be non-null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.item_investment_option_detail_data_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvestmentOptionDetailDataItemBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so the exception after the chain can name the view that
        // was missing.
        int id;
        MaterialTextView bodyTextView;
        // Lookups go bodyTextView, headerTextView, iconImageView, investmentQuestion and stop at
        // the first null; with bodyTextView and headerTextView present but no iconImageView, the
        // exception names iconImageView and investmentQuestion is never searched.
        if ((bodyTextView = view.findViewById(id = R.id.bodyTextView)) != null) {
            MaterialTextView headerTextView;
            if ((headerTextView = view.findViewById(id = R.id.headerTextView)) != null) {
                ImageView iconImageView;
                if ((iconImageView = view.findViewById(id = R.id.iconImageView)) != null) {
                    MaterialTextView investmentQuestion;
                    if ((investmentQuestion = view.findViewById(id = R.id.investmentQuestion)) != null) {
                        // Arguments follow the constructor order: the root cast to LinearLayout,
                        // then body, header, icon and question; a root that is not a LinearLayout
                        // throws ClassCastException.
                        return new ItemInvestmentOptionDetailDataItemBinding(
                                (LinearLayout) view, bodyTextView, headerTextView, iconImageView,
                                investmentQuestion);
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
