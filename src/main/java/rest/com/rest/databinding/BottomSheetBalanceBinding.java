/*
 * Binds the bottom_sheet_balance layout, whose LinearLayoutCompat root doubles as the container
 * field and holds an okButton. bind casts the root before any lookup, so a root of another type
 * fails with ClassCastException even if okButton exists. Only okButton can trigger the
 * missing-view exception.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class BottomSheetBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The same object that getRoot returns; no separate lookup backs it.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final MaterialButton okButton;

    private BottomSheetBalanceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull MaterialButton okButton) {
        this.rootView = rootView;
        this.container = container;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, attachToParent is false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root, which bind must cast, and
        // not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBalanceBinding bind(@NonNull View rootView) {
        // The root view itself is the container.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        int id;
        missingId: {
            id = R.id.okButton;
            MaterialButton okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            // The root is cast again here, though container already holds the same reference.
            return new BottomSheetBalanceBinding((LinearLayoutCompat) rootView, container, okButton
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
