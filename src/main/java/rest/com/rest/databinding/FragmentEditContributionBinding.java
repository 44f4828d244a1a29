/*
 * Binds the fragment_edit_contribution layout to a holder whose one required child is a
 * DirectDebitView; inflate builds the tree and passes its root to bind, which either returns the
 * holder or throws a NullPointerException naming the missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.directdebit.views.DirectDebitView;

public final class FragmentEditContributionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DirectDebitView editDirectDebitView;

    private FragmentEditContributionBinding(@NonNull LinearLayout rootView,
            @NonNull DirectDebitView editDirectDebitView) {
        this.rootView = rootView;
        this.editDirectDebitView = editDirectDebitView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching happens
        // afterwards only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_contribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditContributionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.editDirectDebitView;
            // The assignment casts to DirectDebitView, so another class under this id throws
            // ClassCastException.
            DirectDebitView editDirectDebitView = rootView.findViewById(id);
            if (editDirectDebitView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after the lookup, so a root of another type fails
            // with ClassCastException.
            return new FragmentEditContributionBinding((LinearLayout) rootView,
                    editDirectDebitView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
