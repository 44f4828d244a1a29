/*
 * Binds the item_super_balance layout, a LinearLayout root containing two nested layouts: a
 * balance display and a super balance header, each wrapped in its own child binding. bind locates
 * each nested root by id and binds it at once. As a result, the balance display's binding is built
 * before the header is even looked up.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemSuperBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are child bindings, not views, which gives access to the nested layouts' own fields.
   */
  @NonNull
  public final LayoutBalanceDisplayBinding balanceDisplay;

  @NonNull
  public final ViewSuperBalanceHeaderBinding superBalanceHeader;

  private ItemSuperBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBalanceDisplayBinding balanceDisplay,
      @NonNull ViewSuperBalanceHeaderBinding superBalanceHeader) {
    this.rootView = rootView;
    this.balanceDisplay = balanceDisplay;
    this.superBalanceHeader = superBalanceHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_display;
      View balanceDisplay = rootView.findViewById(id);
      if (balanceDisplay == null) {
        break missingId;
      }
      // Binding the nested layout here means a fault inside it surfaces from
      // LayoutBalanceDisplayBinding.bind before the header lookup runs. Only a missing
      // balance_display root reaches the error path below.
      LayoutBalanceDisplayBinding binding_balanceDisplay = LayoutBalanceDisplayBinding
          .bind(balanceDisplay);

      id = R.id.super_balance_header;
      View superBalanceHeader = rootView.findViewById(id);
      if (superBalanceHeader == null) {
        break missingId;
      }
      ViewSuperBalanceHeaderBinding binding_superBalanceHeader = ViewSuperBalanceHeaderBinding
          .bind(superBalanceHeader);

      return new ItemSuperBalanceBinding((LinearLayout) rootView, binding_balanceDisplay,
          binding_superBalanceHeader);
    }
    // id still holds the id of the lookup that returned null, either balance_display or
    // super_balance_header, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
