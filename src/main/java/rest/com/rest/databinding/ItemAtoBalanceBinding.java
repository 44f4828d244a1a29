/*
 * Holds typed references to the views of the item_ato_balance layout: a LinearLayout root and two
 * MaterialTextView children. Callers either inflate the layout through an inflate overload, which
 * ends in bind, or call bind on a view they already inflated. bind looks up each child by ID and
 * stops with an exception that names the first ID it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemAtoBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView atoBalanceText;

  @NonNull
  public final MaterialTextView atoTitle;

  private ItemAtoBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView atoBalanceText, @NonNull MaterialTextView atoTitle) {
    this.rootView = rootView;
    this.atoBalanceText = atoBalanceText;
    this.atoTitle = atoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtoBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtoBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, because attachToRoot is false.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ato_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtoBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break therefore leaves id holding the ID that
    // was not found, and the exception message reports it.
    missingId: {
      id = R.id.ato_balance_text;
      MaterialTextView atoBalanceText = (MaterialTextView) rootView.findViewById(id);
      if (atoBalanceText == null) {
        break missingId;
      }

      id = R.id.ato_title;
      MaterialTextView atoTitle = (MaterialTextView) rootView.findViewById(id);
      if (atoTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemAtoBalanceBinding((LinearLayout) rootView, atoBalanceText, atoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
