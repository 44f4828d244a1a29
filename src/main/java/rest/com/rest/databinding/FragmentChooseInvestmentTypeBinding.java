package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentChooseInvestmentTypeBinding}
 */
public final class FragmentChooseInvestmentTypeBinding implements ViewBinding {

    /**
     * The layout's top element must be a RelativeLayout, as bind casts rootView to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a nested binding built from the view found under R.id.layout_toolbar, not as a raw
     * view.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final TabLayout tabLayoutCategories;

    @NonNull
    public final LoadingView viewLoading;

    @NonNull
    public final ViewPager viewPagerInvestmentTypes;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View viewShadow;

    private FragmentChooseInvestmentTypeBinding(@NonNull RelativeLayout rootView, @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TabLayout tabLayoutCategories, @NonNull LoadingView viewLoading, @NonNull ViewPager viewPagerInvestmentTypes, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.tabLayoutCategories = tabLayoutCategories;
        this.viewLoading = viewLoading;
        this.viewPagerInvestmentTypes = viewPagerInvestmentTypes;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentChooseInvestmentTypeBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentChooseInvestmentTypeBinding} object
     */
    @NonNull
    public static FragmentChooseInvestmentTypeBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false makes inflate return the layout root for bind, rather than parent.
        final View root = inflater.inflate(R.layout.fragment_choose_investment_type, parent, false);
        // A null parent with attachToRoot true fails here.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentChooseInvestmentTypeBinding} object
     */
    @NonNull
    public static FragmentChooseInvestmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Looks up the five required views in order and stops at the first missing one with a
     * NullPointerException carrying its name.
     */
    @NonNull
    public static FragmentChooseInvestmentTypeBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // After a break, id still names the view that was not found.
        missingId: {
            id = R.id.layout_toolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Built right after its view is found, before the remaining checks. It is dropped if a
            // later view is missing.
            LayoutToolbarBinding bindingLayoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.tab_layout_categories;
            TabLayout tabLayoutCategories = rootView.findViewById(id);
            if (tabLayoutCategories == null) {
                break missingId;
            }

            id = R.id.view_loading;
            LoadingView viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.view_pager_investment_types;
            ViewPager viewPagerInvestmentTypes = rootView.findViewById(id);
            if (viewPagerInvestmentTypes == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a RelativeLayout.
            return new FragmentChooseInvestmentTypeBinding((RelativeLayout) rootView, bindingLayoutToolbar, tabLayoutCategories, viewLoading, viewPagerInvestmentTypes, viewShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
