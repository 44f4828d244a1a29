/*
 * Wraps the bottom_sheet_investment_success layout in an object holding its LinearLayoutCompat
 * root and five child views: two text views, a close image, an icon and an OK button. bind fills
 * the fields by ID lookups and throws when one is absent; the inflate overloads only produce the
 * view tree and hand it to bind. Unlike the insurance, investment and logout bindings, the root
 * cast here happens partway through the lookups.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomSheetInvestmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView changeDateText;

  @NonNull
  public final ShapeableImageView closeImage;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final MaterialTextView successText;

  private BottomSheetInvestmentSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView changeDateText, @NonNull ShapeableImageView closeImage,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton okButton,
      @NonNull AppCompatImageView successIcon, @NonNull MaterialTextView successText) {
    this.rootView = rootView;
    this.changeDateText = changeDateText;
    this.closeImage = closeImage;
    this.layout = layout;
    this.okButton = okButton;
    this.successIcon = successIcon;
    this.successText = successText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvestmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvestmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; the tree is added to it afterwards and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_investment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvestmentSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so the date text is the first candidate for the missing-view
      // error.
      id = R.id.changeInvestmentDateText;
      MaterialTextView changeDateText = (MaterialTextView) rootView.findViewById(id);
      if (changeDateText == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ShapeableImageView closeImage = (ShapeableImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // Reached only after the date text and close image are found, so a root of the wrong type
      // with either of those missing reports the missing ID, not a ClassCastException.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      // Same ID name as the OK button of the investment sheet; the lookup is limited to this tree,
      // so the two layouts don't clash.
      id = R.id.investmentOkBtn;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.investmentSuccessIcon;
      AppCompatImageView successIcon = (AppCompatImageView) rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.successTextView;
      MaterialTextView successText = (MaterialTextView) rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      return new BottomSheetInvestmentSuccessBinding((LinearLayoutCompat) rootView, changeDateText,
          closeImage, layout, okButton, successIcon, successText);
    }
    // For example, a tree lacking only successTextView passes four checks and reports
    // R.id.successTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
