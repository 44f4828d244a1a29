/*
 * Binds a bank details view whose layout is inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding's root. inflate adds the layout's views to parent and
 * hands parent to bind. bind finds eight views by id in a fixed order and throws with the resource
 * name of the first one missing, so a returned binding has every field set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LayoutBankDetailsViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view was passed to bind, which
   * is the parent when the binding is created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bankAccountHolder;

  @NonNull
  public final MaterialButton buttonAddBank;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final MaterialTextView textViewAccountNumber;

  @NonNull
  public final MaterialTextView textViewBSB;

  @NonNull
  public final MaterialTextView textViewHeader;

  @NonNull
  public final LinearLayout textViewHeaderLayout;

  @NonNull
  public final MaterialTextView textViewName;

  private LayoutBankDetailsViewBinding(@NonNull View rootView,
      @NonNull LinearLayout bankAccountHolder, @NonNull MaterialButton buttonAddBank,
      @NonNull ImageView imageViewEdit, @NonNull MaterialTextView textViewAccountNumber,
      @NonNull MaterialTextView textViewBSB, @NonNull MaterialTextView textViewHeader,
      @NonNull LinearLayout textViewHeaderLayout, @NonNull MaterialTextView textViewName) {
    this.rootView = rootView;
    this.bankAccountHolder = bankAccountHolder;
    this.buttonAddBank = buttonAddBank;
    this.imageViewEdit = imageViewEdit;
    this.textViewAccountNumber = textViewAccountNumber;
    this.textViewBSB = textViewBSB;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderLayout = textViewHeaderLayout;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // an exception naming parent instead of failing later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null; this
    // class offers no way to inflate without attaching.
    inflater.inflate(R.layout.layout_bank_details_view, parent);
    // bind gets parent rather than a separate inflated root, so its lookups search the whole
    // parent subtree, including any views that were already there.
    return bind(parent);
  }

  @NonNull
  public static LayoutBankDetailsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order; if one fails, the later ones are skipped and id holds the
      // failing id.
      id = R.id.bankAccountHolder;
      LinearLayout bankAccountHolder = rootView.findViewById(id);
      if (bankAccountHolder == null) {
        break missingId;
      }

      id = R.id.buttonAddBank;
      MaterialButton buttonAddBank = rootView.findViewById(id);
      if (buttonAddBank == null) {
        break missingId;
      }

      id = R.id.imageViewEdit;
      ImageView imageViewEdit = rootView.findViewById(id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.textViewAccountNumber;
      MaterialTextView textViewAccountNumber = rootView.findViewById(id);
      if (textViewAccountNumber == null) {
        break missingId;
      }

      id = R.id.textViewBSB;
      MaterialTextView textViewBSB = rootView.findViewById(id);
      if (textViewBSB == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      MaterialTextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewHeaderLayout;
      LinearLayout textViewHeaderLayout = rootView.findViewById(id);
      if (textViewHeaderLayout == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets the fields be
      // declared @NonNull.
      return new LayoutBankDetailsViewBinding(rootView, bankAccountHolder, buttonAddBank,
          imageViewEdit, textViewAccountNumber, textViewBSB, textViewHeader, textViewHeaderLayout,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
