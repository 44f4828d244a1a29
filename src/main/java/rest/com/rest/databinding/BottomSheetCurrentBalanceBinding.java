/*
 * Binds the bottom_sheet_current_balance layout: a LinearLayoutCompat root that is also exposed as
 * container, plus an icon, a title, a message and an okay button looked up by id. Inflation passes
 * through the three-argument inflate into bind. bind casts the root first, then finds the four
 * children in order, throwing with the resource name of the first missing id. Because container
 * and the root are one view, changes made through either field affect the same layout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomSheetCurrentBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Unlike the other fields, it is not looked up by id; bind assigns the cast root to it.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView investmentInfoIcon;

    @NonNull
    public final MaterialTextView investmentInfoMessage;

    @NonNull
    public final MaterialTextView investmentInfoTitle;

    @NonNull
    public final MaterialButton investmentOkBtn;

    private BottomSheetCurrentBalanceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView investmentInfoIcon,
            @NonNull MaterialTextView investmentInfoMessage,
            @NonNull MaterialTextView investmentInfoTitle,
            @NonNull MaterialButton investmentOkBtn) {
        this.rootView = rootView;
        this.container = container;
        this.investmentInfoIcon = investmentInfoIcon;
        this.investmentInfoMessage = investmentInfoMessage;
        this.investmentInfoTitle = investmentInfoTitle;
        this.investmentOkBtn = investmentOkBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false keep the three-argument path from reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root itself. With true it would return the
        // parent, and the cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.bottom_sheet_current_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCurrentBalanceBinding bind(@NonNull View rootView) {
        // The root view itself is the container.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        int id;
        missingId: {
            // The cast above has already run, so a root of the wrong type fails before these
            // lookups begin.
            id = R.id.investmentInfoIcon;
            AppCompatImageView investmentInfoIcon = rootView.findViewById(id);
            if (investmentInfoIcon == null) {
                break missingId;
            }

            id = R.id.investmentInfoMessage;
            MaterialTextView investmentInfoMessage = rootView.findViewById(id);
            if (investmentInfoMessage == null) {
                break missingId;
            }

            id = R.id.investmentInfoTitle;
            MaterialTextView investmentInfoTitle = rootView.findViewById(id);
            if (investmentInfoTitle == null) {
                break missingId;
            }

            id = R.id.investmentOkBtn;
            MaterialButton investmentOkBtn = rootView.findViewById(id);
            if (investmentOkBtn == null) {
                break missingId;
            }

            // Reached only after the four lookups succeed; container and the first argument are
            // the same reference.
            return new BottomSheetCurrentBalanceBinding((LinearLayoutCompat) rootView, container,
                    investmentInfoIcon, investmentInfoMessage, investmentInfoTitle, investmentOkBtn
            );
        }
        // The message gives the resource name, for example the investmentOkBtn id if only that
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
