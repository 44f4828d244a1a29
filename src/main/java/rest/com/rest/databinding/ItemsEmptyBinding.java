/*
 * Binds the items_empty layout: a ConstraintLayout root with a title, a message and an included
 * disclaimer section. bind finds the two text views, then finds the disclaimer's root view and
 * hands it to ItemTransactionDisclaimerBinding.bind. It stores the resulting nested binding rather
 * than the raw view. Inflation flows through inflate into bind, so one failed lookup stops the
 * whole binding.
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

public final class ItemsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyMessageTextView;

  @NonNull
  public final MaterialTextView emptyTitleTextView;

  /**
   * Holds a nested binding built from the disclaimer view, not the view itself.
   */
  @NonNull
  public final ItemTransactionDisclaimerBinding transactionsDisclaimer;

  private ItemsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyMessageTextView,
      @NonNull MaterialTextView emptyTitleTextView,
      @NonNull ItemTransactionDisclaimerBinding transactionsDisclaimer) {
    this.rootView = rootView;
    this.emptyMessageTextView = emptyMessageTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.transactionsDisclaimer = transactionsDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyMessage;
      MaterialTextView emptyMessageTextView = rootView.findViewById(id);
      if (emptyMessageTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      MaterialTextView emptyTitleTextView = rootView.findViewById(id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.transactionsDisclaimer;
      // Typed only as View because it is handed on to the nested bind instead of being stored.
      View transactionsDisclaimer = rootView.findViewById(id);
      if (transactionsDisclaimer == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and reaches the caller. By this
      // point this method's own three lookups have all passed.
      ItemTransactionDisclaimerBinding binding_transactionsDisclaimer = ItemTransactionDisclaimerBinding.bind(transactionsDisclaimer);

      return new ItemsEmptyBinding((ConstraintLayout) rootView, emptyMessageTextView,
          emptyTitleTextView, binding_transactionsDisclaimer);
    }
    // id is emptyMessage, emptyTitle or transactionsDisclaimer, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
