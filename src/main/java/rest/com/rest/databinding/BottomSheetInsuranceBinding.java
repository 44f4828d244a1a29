/*
 * Wraps the bottom_sheet_insurance layout in an object whose final fields hold its root and four
 * child views: an icon, a title, a message and a button. Both inflate overloads end in bind, which
 * looks up each child by ID and either returns a fully populated binding or throws, so a returned
 * instance never holds a null view.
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

public final class BottomSheetInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialTextView infoMessage;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final MaterialButton okButton;

  private BottomSheetInsuranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layout, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialTextView infoMessage, @NonNull MaterialTextView infoTitle,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.infoIcon = infoIcon;
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_insurance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInsuranceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.insuranceInfoIcon;
      AppCompatImageView infoIcon = (AppCompatImageView) rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.insuranceInfoMessage;
      MaterialTextView infoMessage = (MaterialTextView) rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.insuranceInfoTitle;
      MaterialTextView infoTitle = (MaterialTextView) rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.insuranceOkBtn;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new BottomSheetInsuranceBinding((LinearLayoutCompat) rootView, layout, infoIcon,
          infoMessage, infoTitle, okButton);
    }
    // id holds the last ID set before the break: with both message and title missing, the check
    // order stops at R.id.insuranceInfoMessage, so only that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
