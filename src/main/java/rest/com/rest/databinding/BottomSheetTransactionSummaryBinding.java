/*
 * Wraps the bottom_sheet_transaction_summary layout in an object holding its LinearLayoutCompat
 * root and five children: a disclaimer, an icon, a title, a message and an OK button. Instances
 * come only from bind, reached directly or through either inflate overload; bind looks up every
 * child before touching the root's type, then returns a binding whose fields are all non-null.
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

public final class BottomSheetTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView disclaimerText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialTextView infoMessage;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Declared last, unlike in the other bindings, and holds the same object as rootView; the
   * constructor's argument order follows this field order.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  private BottomSheetTransactionSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView disclaimerText, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialTextView infoMessage, @NonNull MaterialTextView infoTitle,
      @NonNull MaterialButton okButton, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.infoIcon = infoIcon;
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
    this.okButton = okButton;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_summary, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionSummaryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // The disclaimer is checked first, so it is the one named when it and any later view are
      // missing together.
      id = R.id.summaryDisclaimer;
      MaterialTextView disclaimerText = (MaterialTextView) rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.summaryInfoIcon;
      AppCompatImageView infoIcon = (AppCompatImageView) rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.summaryInfoMessage;
      MaterialTextView infoMessage = (MaterialTextView) rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.summaryInfoTitle;
      MaterialTextView infoTitle = (MaterialTextView) rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.summaryOkBtn;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed, so with a root of the wrong type and a missing
      // child the missing-view error wins over ClassCastException.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      return new BottomSheetTransactionSummaryBinding((LinearLayoutCompat) rootView, disclaimerText,
          infoIcon, infoMessage, infoTitle, okButton, layout);
    }
    // id is definitely assigned here because every break follows an assignment; a tree without
    // summaryOkBtn alone reports R.id.summaryOkBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
