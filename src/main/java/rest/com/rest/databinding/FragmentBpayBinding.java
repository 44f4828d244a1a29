/*
 * Holds typed references to the views of the fragment_bpay layout: a scrolling content area, two
 * contribution views, a loading view and two text views. Instances come only from bind, reached
 * directly or through inflate and inflateAttached, and bind either resolves every view or throws
 * an exception naming the first ID it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.directdebit.bpay.BpayContributionView;
import rest.com.rest.views.LoadingView;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentBpayBinding}
 */
public final class FragmentBpayBinding implements ViewBinding {

    /**
     * bind casts the passed root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView content;

    /**
     * contributionViewMember and contributionViewSpouse share the type BpayContributionView and
     * are told apart only by their IDs, so swapping the two IDs in bind would swap the fields
     * without any error.
     */
    @NonNull
    public final BpayContributionView contributionViewMember;

    @NonNull
    public final BpayContributionView contributionViewSpouse;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialTextView textViewDisclaimer;

    @NonNull
    public final MaterialTextView textViewHeader;

    private FragmentBpayBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content, @NonNull BpayContributionView contributionViewMember, @NonNull BpayContributionView contributionViewSpouse, @NonNull LoadingView loadingView, @NonNull MaterialTextView textViewDisclaimer, @NonNull MaterialTextView textViewHeader) {
        this.rootView = rootView;
        this.content = content;
        this.contributionViewMember = contributionViewMember;
        this.contributionViewSpouse = contributionViewSpouse;
        this.loadingView = loadingView;
        this.textViewDisclaimer = textViewDisclaimer;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentBpayBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentBpayBinding} object
     */
    @NonNull
    public static FragmentBpayBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent, when given, only supplies layout parameters here; it is attached separately
        // below, so inflate's null parent yields a detached view.
        final View root = inflater.inflate(R.layout.fragment_bpay, parent, false);
        // Requires a non-null parent whenever attachToRoot is true, because addView is called on
        // it directly.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentBpayBinding} object
     */
    @NonNull
    public static FragmentBpayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentBpayBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the ID being searched; for example, if contributionViewSpouse is absent, the
        // content and member views are found first and the exception names the spouse view's ID.
        missingId: {
            id = R.id.content;
            ScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contributionViewMember;
            BpayContributionView contributionViewMember = rootView.findViewById(id);
            if (contributionViewMember == null) {
                break missingId;
            }

            id = R.id.contributionViewSpouse;
            BpayContributionView contributionViewSpouse = rootView.findViewById(id);
            if (contributionViewSpouse == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.textViewDisclaimer;
            MaterialTextView textViewDisclaimer = rootView.findViewById(id);
            if (textViewDisclaimer == null) {
                break missingId;
            }

            id = R.id.textViewHeader;
            MaterialTextView textViewHeader = rootView.findViewById(id);
            if (textViewHeader == null) {
                break missingId;
            }

            // Reached only after all six lookups found their views.
            return new FragmentBpayBinding((RelativeLayout) rootView, content, contributionViewMember, contributionViewSpouse, loadingView, textViewDisclaimer, textViewHeader);
        }
        // getResourceName converts the numeric ID left in id into its readable resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
