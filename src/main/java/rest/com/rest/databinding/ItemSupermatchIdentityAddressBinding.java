/*
 * Binds the item_supermatch_identity_address layout, a FrameLayout root wrapping one
 * MaterialButton with id selectAddress. bind finds that button under the root and builds the
 * binding, or throws a NullPointerException naming the id when the button is absent. The inflate
 * overloads pass the view to bind after creating it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class ItemSupermatchIdentityAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton selectAddress;

  private ItemSupermatchIdentityAddressBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton selectAddress) {
    this.root = root;
    this.selectAddress = selectAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supermatch_identity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityAddressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.selectAddress;
      // findViewById searches the root and its descendants and returns null when nothing matches,
      // which triggers the break below.
      MaterialButton selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      return new ItemSupermatchIdentityAddressBinding((FrameLayout) rootView, selectAddress);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows
    // package, type and entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
