/*
 * Binds a balance display whose RelativeLayout root holds two MaterialTextViews, found by the
 * accountBalanceTextView and dollarSignTextView ids. bind looks them up in that order and stops at
 * the first one that is missing, reporting its resource name. Only when both exist does it cast
 * the root and build the binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LayoutBalanceDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView accountBalanceText;

  @NonNull
  public final MaterialTextView dollarSignText;

  private LayoutBalanceDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView accountBalanceText, @NonNull MaterialTextView dollarSignText) {
    this.rootView = rootView;
    this.accountBalanceText = accountBalanceText;
    this.dollarSignText = dollarSignText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_balance_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so after a break id still holds the one that
      // failed.
      id = R.id.accountBalanceTextView;
      MaterialTextView accountBalanceText = rootView.findViewById(id);
      if (accountBalanceText == null) {
        break missingId;
      }

      // Example: if accountBalanceTextView is found but dollarSignTextView is not, id is
      // R.id.dollarSignTextView at the break, and the message ends with its resource name in
      // package:id/dollarSignTextView form.
      id = R.id.dollarSignTextView;
      MaterialTextView dollarSignText = rootView.findViewById(id);
      if (dollarSignText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a missing view is reported before a
      // wrong root type would be.
      return new LayoutBalanceDisplayBinding((RelativeLayout) rootView, accountBalanceText,
          dollarSignText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
