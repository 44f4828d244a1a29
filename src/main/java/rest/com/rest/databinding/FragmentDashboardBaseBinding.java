package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentDashboardBaseBinding}
 */
public final class FragmentDashboardBaseBinding implements ViewBinding {

    /**
     * bind casts the root to RelativeLayout, so fragment_dashboard_base must keep that type at its
     * top.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound as a plain Button, so any Button subclass in the layout also satisfies the lookup.
     */
    @NonNull
    public final Button buttonGoTo;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewHeader;

    private FragmentDashboardBaseBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonGoTo, @NonNull ImageView imageViewLogo, @NonNull TextView textViewDescription, @NonNull TextView textViewHeader) {
        this.rootView = rootView;
        this.buttonGoTo = buttonGoTo;
        this.imageViewLogo = imageViewLogo;
        this.textViewDescription = textViewDescription;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentDashboardBaseBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentDashboardBaseBinding} object
     */
    @NonNull
    public static FragmentDashboardBaseBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false makes inflate return this layout's root rather than parent, as bind
        // expects.
        final View root = inflater.inflate(R.layout.fragment_dashboard_base, parent, false);
        // When attachToRoot is true, parent must be non-null.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentDashboardBaseBinding} object
     */
    @NonNull
    public static FragmentDashboardBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Requires all four views under rootView. The first one absent ends binding with a
     * NullPointerException naming it.
     */
    @NonNull
    public static FragmentDashboardBaseBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // id keeps the last lookup, so the exception reports the view that was missing.
        missingId: {
            id = R.id.button_go_to;
            Button buttonGoTo = rootView.findViewById(id);
            if (buttonGoTo == null) {
                break missingId;
            }

            id = R.id.image_view_logo;
            ImageView imageViewLogo = rootView.findViewById(id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.text_view_description;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.text_view_header;
            TextView textViewHeader = rootView.findViewById(id);
            if (textViewHeader == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a RelativeLayout.
            return new FragmentDashboardBaseBinding((RelativeLayout) rootView, buttonGoTo, imageViewLogo, textViewDescription, textViewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
