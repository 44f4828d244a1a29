/*
 * Wraps the transaction detail row, a ConstraintLayout holding a title text view and a value text
 * view. inflateInto builds the tree unattached, optionally adds it to the parent itself, and hands
 * the new root to bind. bind looks up the title and then the value, failing on the first that is
 * absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  private ItemTransactionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView title, @NonNull MaterialTextView value) {
    this.root = root;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionDetailBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this row's root; inflating attached would return parent
    // instead, and bind would then cast the wrong view.
    View view = inflater.inflate(R.layout.item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // ItemTransactionDetailDescriptionBinding looks up this same id. Each lookup is scoped to
      // its own rootView, so each row finds only its own title.
      id = R.id.transactionDetailTitle;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transactionDetailValue;
      MaterialTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new ItemTransactionDetailBinding((ConstraintLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as inflateInto, with no parent and no attaching, so the caller must add the
    // returned root to a container.
    return inflateInto(inflater, null, false);
  }
}
