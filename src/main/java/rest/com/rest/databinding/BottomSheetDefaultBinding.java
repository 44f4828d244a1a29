/*
 * Binds the bottom_sheet_default layout: a title, a message, an image, a close image, a cancel
 * MaterialButton and a CircularProgressButton for the main action, all under a LinearLayoutCompat
 * root. The inflate overloads inflate the layout unattached and call bind, which resolves the six
 * children by id in the order they are declared. It constructs the binding only when all six are
 * found. Fields are public and final, so callers read them directly but cannot swap a view after
 * binding.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomSheetDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton bottomSheetCancelBtn;

    @NonNull
    public final CircularProgressButton bottomSheetCtaBtn;

    @NonNull
    public final AppCompatImageView bottomSheetImg;

    @NonNull
    public final MaterialTextView bottomSheetMessage;

    @NonNull
    public final MaterialTextView bottomSheetTitle;

    /**
     * Typed as ShapeableImageView; a layout declaring a plain ImageView under this id would fail
     * with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ShapeableImageView closeImageView;

    private BottomSheetDefaultBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton bottomSheetCancelBtn,
            @NonNull CircularProgressButton bottomSheetCtaBtn,
            @NonNull AppCompatImageView bottomSheetImg,
            @NonNull MaterialTextView bottomSheetMessage,
            @NonNull MaterialTextView bottomSheetTitle,
            @NonNull ShapeableImageView closeImageView) {
        this.rootView = rootView;
        this.bottomSheetCancelBtn = bottomSheetCancelBtn;
        this.bottomSheetCtaBtn = bottomSheetCtaBtn;
        this.bottomSheetImg = bottomSheetImg;
        this.bottomSheetMessage = bottomSheetMessage;
        this.bottomSheetTitle = bottomSheetTitle;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // parent is null and attachToParent is false, so addView is skipped and the root carries
        // no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; that keeps the return value the layout's own
        // root, which bind casts to LinearLayoutCompat.
        View root = inflater.inflate(R.layout.bottom_sheet_default, parent, false);
        // A true flag with a null parent throws NullPointerException here, before any view is
        // bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDefaultBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        missingId: {
            // Checks run top to bottom, so if both the cancel button and the title were missing,
            // only the cancel button's id would be named.
            id = R.id.bottomSheetCancelBtn;
            MaterialButton bottomSheetCancelBtn = rootView.findViewById(id);
            if (bottomSheetCancelBtn == null) {
                break missingId;
            }

            id = R.id.bottomSheetCtaBtn;
            CircularProgressButton bottomSheetCtaBtn = rootView.findViewById(id);
            if (bottomSheetCtaBtn == null) {
                break missingId;
            }

            id = R.id.bottomSheetImg;
            AppCompatImageView bottomSheetImg = rootView.findViewById(id);
            if (bottomSheetImg == null) {
                break missingId;
            }

            id = R.id.bottomSheetMessage;
            MaterialTextView bottomSheetMessage = rootView.findViewById(id);
            if (bottomSheetMessage == null) {
                break missingId;
            }

            id = R.id.bottomSheetTitle;
            MaterialTextView bottomSheetTitle = rootView.findViewById(id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ShapeableImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }

            // Every lookup returned a view; the root must be a LinearLayoutCompat for this cast to
            // succeed.
            return new BottomSheetDefaultBinding((LinearLayoutCompat) rootView,
                    bottomSheetCancelBtn, bottomSheetCtaBtn, bottomSheetImg, bottomSheetMessage,
                    bottomSheetTitle, closeImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
