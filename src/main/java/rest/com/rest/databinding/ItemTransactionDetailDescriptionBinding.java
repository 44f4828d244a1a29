/*
 * Wraps the transaction description row, a ConstraintLayout holding a Space and a title text view.
 * It follows the same inflate, optional attach and bind path as the other row bindings. bind
 * checks the spacer before the title, so when both are missing the reported id is the Space's.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemTransactionDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialTextView title;

  private ItemTransactionDetailDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull Space spacer, @NonNull MaterialTextView title) {
    this.root = root;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionDetailDescriptionBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the returned view is its own root; attaching, when
    // asked for, is done separately below.
    View view = inflater.inflate(R.layout.item_transaction_detail_description, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionDetailDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The field is named spacer but the id is space, so a rename in the layout must be matched
      // here and not in the field name.
      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.transactionDetailTitle;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemTransactionDetailDescriptionBinding((ConstraintLayout) rootView, spacer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
