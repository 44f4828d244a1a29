/*
 * Collects the views of the fragment_changing_jobs layout into typed fields, including two
 * included sub-layouts that are wrapped in their own binding classes. inflate and inflateAttached
 * both inflate the layout and hand the root to bind, which looks up each view by ID in a fixed
 * order and either builds the binding or throws an exception naming the first missing ID.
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
import rest.com.rest.changingjobs.MemberCardView;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentChangingJobsBinding}
 */
public final class FragmentChangingJobsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView additionalFundInformation;

    /**
     * Holds a nested binding rather than a view: bind finds the included layout's root by ID and
     * passes it to ItemChangingJobsDownloadBinding.bind, so its children are reached through this
     * object.
     */
    @NonNull
    public final ItemChangingJobsDownloadBinding downloadLayout;

    @NonNull
    public final ItemChangingJobsFormBinding formLayout;

    @NonNull
    public final MaterialTextView kenticoText1;

    @NonNull
    public final MaterialTextView kenticoText2;

    @NonNull
    public final MemberCardView memberCard;

    /**
     * Private, so only bind creates instances; bind passes the nested bindings it built, not the
     * raw included views.
     */
    private FragmentChangingJobsBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView additionalFundInformation, @NonNull ItemChangingJobsDownloadBinding downloadLayout, @NonNull ItemChangingJobsFormBinding formLayout, @NonNull MaterialTextView kenticoText1, @NonNull MaterialTextView kenticoText2, @NonNull MemberCardView memberCard) {
        this.rootView = rootView;
        this.additionalFundInformation = additionalFundInformation;
        this.downloadLayout = downloadLayout;
        this.formLayout = formLayout;
        this.kenticoText1 = kenticoText1;
        this.kenticoText2 = kenticoText2;
        this.memberCard = memberCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentChangingJobsBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentChangingJobsBinding} object
     */
    @NonNull
    public static FragmentChangingJobsBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so the parent only informs layout parameters; attaching, if
        // requested, happens on the next line and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_changing_jobs, parent, false);
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentChangingJobsBinding} object
     */
    @NonNull
    public static FragmentChangingJobsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentChangingJobsBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        // A break out of this block leaves id at the ID just searched, which the code after the
        // block reports.
        missingId: {
            id = R.id.additionalFundInformation;
            MaterialTextView additionalFundInformation = rootView.findViewById(id);
            if (additionalFundInformation == null) {
                break missingId;
            }

            id = R.id.downloadLayout;
            View downloadLayout = rootView.findViewById(id);
            if (downloadLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as the included root is found and before the remaining
            // IDs of this layout are searched, so anything it throws surfaces ahead of a missing
            // kenticoText1 or later view.
            ItemChangingJobsDownloadBinding bindingDownloadLayout = ItemChangingJobsDownloadBinding.bind(downloadLayout);

            id = R.id.formLayout;
            View formLayout = rootView.findViewById(id);
            if (formLayout == null) {
                break missingId;
            }
            // Same pattern as the download layout: the view found under formLayout becomes the
            // root of its own ItemChangingJobsFormBinding.
            ItemChangingJobsFormBinding bindingFormLayout = ItemChangingJobsFormBinding.bind(formLayout);

            id = R.id.kenticoText1;
            MaterialTextView kenticoText1 = rootView.findViewById(id);
            if (kenticoText1 == null) {
                break missingId;
            }

            id = R.id.kenticoText2;
            MaterialTextView kenticoText2 = rootView.findViewById(id);
            if (kenticoText2 == null) {
                break missingId;
            }

            id = R.id.memberCard;
            MemberCardView memberCard = rootView.findViewById(id);
            if (memberCard == null) {
                break missingId;
            }

            // All six entries were found, so the cast to LinearLayout is the last check; a root of
            // another type throws ClassCastException here.
            return new FragmentChangingJobsBinding((LinearLayout) rootView, additionalFundInformation, bindingDownloadLayout, bindingFormLayout, kenticoText1, kenticoText2, memberCard);
        }
        // For example, if memberCard is absent, id still holds R.id.memberCard and its resource
        // name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
