/*
 * Binds the item_super_balance_error_loading layout: a LinearLayoutCompat root holding an
 * ErrorRetryView and a nested super balance header bound through ViewSuperBalanceHeaderBinding.
 * Inflation passes through bind, which finds the error view, then the header root. It wraps the
 * header before building the binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class ItemSuperBalanceErrorLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ErrorRetryView balanceLoadingError;

  /**
   * Uses the same binding class as ItemSuperBalanceBinding's header, but here the header is found
   * under the id superBalanceHeader, not super_balance_header.
   */
  @NonNull
  public final ViewSuperBalanceHeaderBinding superBalanceHeader;

  private ItemSuperBalanceErrorLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ErrorRetryView balanceLoadingError,
      @NonNull ViewSuperBalanceHeaderBinding superBalanceHeader) {
    this.rootView = rootView;
    this.balanceLoadingError = balanceLoadingError;
    this.superBalanceHeader = superBalanceHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperBalanceErrorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperBalanceErrorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_balance_error_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperBalanceErrorLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceLoadingError;
      // Only null is checked for this lookup. The ErrorRetryView type comes from findViewById's
      // generic return, so a view of another class under this id fails with a ClassCastException.
      ErrorRetryView balanceLoadingError = rootView.findViewById(id);
      if (balanceLoadingError == null) {
        break missingId;
      }

      id = R.id.superBalanceHeader;
      View superBalanceHeader = rootView.findViewById(id);
      if (superBalanceHeader == null) {
        break missingId;
      }
      ViewSuperBalanceHeaderBinding binding_superBalanceHeader = ViewSuperBalanceHeaderBinding
          .bind(superBalanceHeader);

      // The root is cast to LinearLayoutCompat, so the layout's root must be that class or a
      // subclass.
      return new ItemSuperBalanceErrorLoadingBinding((LinearLayoutCompat) rootView,
          balanceLoadingError, binding_superBalanceHeader);
    }
    // Reached after either lookup fails. id then names balanceLoadingError or superBalanceHeader,
    // whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
