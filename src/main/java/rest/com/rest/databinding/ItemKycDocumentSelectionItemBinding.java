/*
 * Inflates or wraps the item_kyc_document_selection_item layout and holds typed references to its
 * root ConstraintLayout, two image views and two text views. Callers either use an inflate
 * overload, which inflates the layout and passes the root to bind, or call bind directly on an
 * existing view. bind looks up each child by id in field order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemKycDocumentSelectionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it is given, not
   * by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView kycDocumentSelectionIcon;

  @NonNull
  public final MaterialTextView kycDocumentSelectionSubtitle;

  @NonNull
  public final MaterialTextView kycDocumentSelectionTitle;

  private ItemKycDocumentSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight,
      @NonNull AppCompatImageView kycDocumentSelectionIcon,
      @NonNull MaterialTextView kycDocumentSelectionSubtitle,
      @NonNull MaterialTextView kycDocumentSelectionTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.kycDocumentSelectionIcon = kycDocumentSelectionIcon;
    this.kycDocumentSelectionSubtitle = kycDocumentSelectionSubtitle;
    this.kycDocumentSelectionTitle = kycDocumentSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated without parent layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ItemKycDocumentSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycDocumentSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, so the parent only supplies
    // layout params and the returned view is the item root rather than the parent; attaching is
    // then done by hand with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kyc_document_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycDocumentSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowRight;
      AppCompatImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.kycDocumentSelectionIcon;
      AppCompatImageView kycDocumentSelectionIcon = rootView.findViewById(id);
      if (kycDocumentSelectionIcon == null) {
        break missingId;
      }

      id = R.id.kycDocumentSelectionSubtitle;
      MaterialTextView kycDocumentSelectionSubtitle = rootView.findViewById(id);
      if (kycDocumentSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.kycDocumentSelectionTitle;
      MaterialTextView kycDocumentSelectionTitle = rootView.findViewById(id);
      if (kycDocumentSelectionTitle == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemKycDocumentSelectionItemBinding((ConstraintLayout) rootView, arrowRight,
          kycDocumentSelectionIcon, kycDocumentSelectionSubtitle, kycDocumentSelectionTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name, so
    // the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
