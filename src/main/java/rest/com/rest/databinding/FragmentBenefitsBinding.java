package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentBenefitsBinding}
 */
public final class FragmentBenefitsBinding implements ViewBinding {

    /**
     * getRoot returns this typed as LinearLayout, so fragment_benefits must have a LinearLayout at
     * its top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentBenefitsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentBenefitsBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentBenefitsBinding} object
     */
    @NonNull
    public static FragmentBenefitsBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false makes inflate return the inflated root itself, which bind casts.
        // Parent is used only for layout params.
        final View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
        // A null parent with attachToRoot true fails here.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentBenefitsBinding} object
     */
    @NonNull
    public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Both views must be present under rootView. Otherwise a NullPointerException names whichever
     * was looked up first and missing.
     */
    @NonNull
    public static FragmentBenefitsBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // After a break, id is left on the view that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a LinearLayout.
            return new FragmentBenefitsBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
