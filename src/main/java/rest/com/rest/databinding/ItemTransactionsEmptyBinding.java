/*
 * Wraps the empty-state layout, a ConstraintLayout with a title, a message and an included
 * disclaimer block. bind finds the two text views and the disclaimer's root view, then passes that
 * view to ItemTransactionDisclaimerBinding.bind, which does its own lookups. A fault inside the
 * disclaimer block therefore surfaces from the nested bind with the disclaimer's id, not from this
 * class's missing-id message.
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

public final class ItemTransactionsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView emptyMessage;

  @NonNull
  public final MaterialTextView emptyTitle;

  /**
   * Holds a nested binding rather than a view, so callers reach the disclaimer text through
   * disclaimerBinding.disclaimerText.
   */
  @NonNull
  public final ItemTransactionDisclaimerBinding disclaimerBinding;

  private ItemTransactionsEmptyBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView emptyMessage, @NonNull MaterialTextView emptyTitle,
      @NonNull ItemTransactionDisclaimerBinding disclaimerBinding) {
    this.root = root;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.disclaimerBinding = disclaimerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionsEmptyBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's ConstraintLayout root rather than the
    // parent.
    View view = inflater.inflate(R.layout.item_transactions_empty, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionsEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookup order is message, title, then disclaimer, so with several missing the first in
      // that order is reported.
      id = R.id.emptyMessage;
      MaterialTextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      MaterialTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.transactionsDisclaimer;
      // Found as a plain View because only its presence is checked here; its type and child are
      // checked by the nested bind.
      View disclaimerView = rootView.findViewById(id);
      if (disclaimerView == null) {
        break missingId;
      }
      // The nested bind casts disclaimerView to FrameLayout and requires disclaimerTextView inside
      // it, throwing its own exception otherwise.
      ItemTransactionDisclaimerBinding disclaimerBinding = ItemTransactionDisclaimerBinding.bind(disclaimerView);

      return new ItemTransactionsEmptyBinding((ConstraintLayout) rootView, emptyMessage, emptyTitle, disclaimerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
