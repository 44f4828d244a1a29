package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentCombineResultBinding}
 */
public final class FragmentCombineResultBinding implements ViewBinding {

    /**
     * The root is the scroll container itself, so the header, list and footer all sit inside one
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A third-party progress button. Only its presence under this id is checked here.
     */
    @NonNull
    public final CircularProgressButton combineResultFooterButton;

    @NonNull
    public final MaterialTextView combineResultFooterMessage;

    @NonNull
    public final MaterialTextView combineResultHeader;

    @NonNull
    public final RecyclerView combineResultList;

    private FragmentCombineResultBinding(@NonNull NestedScrollView rootView, @NonNull CircularProgressButton combineResultFooterButton, @NonNull MaterialTextView combineResultFooterMessage, @NonNull MaterialTextView combineResultHeader, @NonNull RecyclerView combineResultList) {
        this.rootView = rootView;
        this.combineResultFooterButton = combineResultFooterButton;
        this.combineResultFooterMessage = combineResultFooterMessage;
        this.combineResultHeader = combineResultHeader;
        this.combineResultList = combineResultList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentCombineResultBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentCombineResultBinding} object
     */
    @NonNull
    public static FragmentCombineResultBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the returned view as the layout's own root, which bind casts to
        // NestedScrollView.
        final View root = inflater.inflate(R.layout.fragment_combine_result, parent, false);
        // Parent must be non-null when attachToRoot is true.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentCombineResultBinding} object
     */
    @NonNull
    public static FragmentCombineResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * All four views are required. The first one missing, in field order, is named in the
     * NullPointerException.
     */
    @NonNull
    public static FragmentCombineResultBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // id is reassigned before each lookup, so a break leaves the failing id for the message.
        missingId: {
            id = R.id.combine_result_footer_button;
            CircularProgressButton combineResultFooterButton = rootView.findViewById(id);
            if (combineResultFooterButton == null) {
                break missingId;
            }

            id = R.id.combine_result_footer_message;
            MaterialTextView combineResultFooterMessage = rootView.findViewById(id);
            if (combineResultFooterMessage == null) {
                break missingId;
            }

            id = R.id.combine_result_header;
            MaterialTextView combineResultHeader = rootView.findViewById(id);
            if (combineResultHeader == null) {
                break missingId;
            }

            id = R.id.combine_result_list;
            RecyclerView combineResultList = rootView.findViewById(id);
            if (combineResultList == null) {
                break missingId;
            }

            // ClassCastException if the root of rootView is not a NestedScrollView.
            return new FragmentCombineResultBinding((NestedScrollView) rootView, combineResultFooterButton, combineResultFooterMessage, combineResultHeader, combineResultList);
        }
        // Reached only through a break. The resource name makes the message readable instead of
        // showing a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
