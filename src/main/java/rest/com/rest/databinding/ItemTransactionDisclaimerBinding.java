/*
 * Wraps the disclaimer layout, a FrameLayout holding one text view. Besides its own inflate path,
 * its bind is also called by ItemTransactionsEmptyBinding on the disclaimer view found inside the
 * empty-state layout. In both cases the view passed in must be the FrameLayout that directly holds
 * disclaimerTextView.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemTransactionDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialTextView disclaimerText;

  private ItemTransactionDisclaimerBinding(@NonNull FrameLayout root,
      @NonNull MaterialTextView disclaimerText) {
    this.root = root;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionDisclaimerBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root comes back for bind, rather than the parent.
    View view = inflater.inflate(R.layout.item_transaction_disclaimer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The only required child. A missing one raises the NullPointerException below, and when
      // called from the empty-state binding this error surfaces from that binding's bind.
      id = R.id.disclaimerTextView;
      MaterialTextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemTransactionDisclaimerBinding((FrameLayout) rootView, disclaimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
