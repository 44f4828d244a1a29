/*
 * Binds the bottom_sheet_address_confirmation layout, whose LinearLayoutCompat root holds three
 * MaterialTextViews, an image, a MaterialButton for cancel and a CircularProgressButton for
 * confirm. The inflate overloads create the tree and delegate to bind, which looks up the six
 * children by id. bind either builds the binding or throws, naming the first absent id. Once
 * built, the instance only holds references; it registers no listeners and sets no text, so
 * callers fill in addressView and wire the two buttons themselves.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomSheetAddressConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView addressView;

    @NonNull
    public final AppCompatImageView bottomSheetImg;

    @NonNull
    public final MaterialTextView bottomSheetTitle;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialTextView confirmAddressMessage;

    /**
     * Typed as the library's CircularProgressButton. A layout that declares a different widget
     * class under confirmBtn fails with ClassCastException at the assignment in bind, before the
     * null check is reached.
     */
    @NonNull
    public final CircularProgressButton confirmBtn;

    private BottomSheetAddressConfirmationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialTextView addressView, @NonNull AppCompatImageView bottomSheetImg,
            @NonNull MaterialTextView bottomSheetTitle, @NonNull MaterialButton cancelButton,
            @NonNull MaterialTextView confirmAddressMessage,
            @NonNull CircularProgressButton confirmBtn) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.bottomSheetImg = bottomSheetImg;
        this.bottomSheetTitle = bottomSheetTitle;
        this.cancelButton = cancelButton;
        this.confirmAddressMessage = confirmAddressMessage;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the returned root then has no layout
        // parameters from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the inflater returns the layout's own root rather than
        // the parent. bind needs that root, and attachment, if asked for, happens through addView
        // instead.
        View root = inflater.inflate(R.layout.bottom_sheet_address_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddressConfirmationBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.addressView;
            MaterialTextView addressView = rootView.findViewById(id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.bottomSheetImg;
            AppCompatImageView bottomSheetImg = rootView.findViewById(id);
            if (bottomSheetImg == null) {
                break missingId;
            }

            id = R.id.bottomSheetTitle;
            MaterialTextView bottomSheetTitle = rootView.findViewById(id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmAddressMessage;
            MaterialTextView confirmAddressMessage = rootView.findViewById(id);
            if (confirmAddressMessage == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            CircularProgressButton confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // Only reached after all six views are non-null; the root must be a LinearLayoutCompat
            // for this cast.
            return new BottomSheetAddressConfirmationBinding((LinearLayoutCompat) rootView,
                    addressView, bottomSheetImg, bottomSheetTitle, cancelButton,
                    confirmAddressMessage, confirmBtn);
        }
        // For example, if confirmBtn alone is missing, id is R.id.confirmBtn and the message
        // carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
