/*
 * Binds the item_supermatch_identity_update_options layout, a LinearLayoutCompat root holding a
 * MaterialTextView with id smIdentityInternationalLink and a MaterialCheckBox with id
 * smIdentitySamePostalAddressCheckbox. These are exposed as internationalLink and
 * samePostalAddressCheckbox. The inflate overloads create the view and pass it to bind, which
 * resolves both children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSupermatchIdentityUpdateOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialTextView internationalLink;

  @NonNull
  public final MaterialCheckBox samePostalAddressCheckbox;

  private ItemSupermatchIdentityUpdateOptionsBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialTextView internationalLink,
      @NonNull MaterialCheckBox samePostalAddressCheckbox) {
    this.root = root;
    this.internationalLink = internationalLink;
    this.samePostalAddressCheckbox = samePostalAddressCheckbox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityUpdateOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, because attachToRoot is false
    // and inflate returns the layout root. The addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.item_supermatch_identity_update_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityUpdateOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityUpdateOptionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // internationalLink is checked before the checkbox, so with both missing the message names
    // smIdentityInternationalLink.
    missingId: {
      id = R.id.smIdentityInternationalLink;
      MaterialTextView internationalLink = rootView.findViewById(id);
      if (internationalLink == null) {
        break missingId;
      }

      id = R.id.smIdentitySamePostalAddressCheckbox;
      // findViewById is generic, so the result is assigned as MaterialCheckBox without an explicit
      // cast. A view of another type under this id fails with ClassCastException on assignment.
      MaterialCheckBox samePostalAddressCheckbox = rootView.findViewById(id);
      if (samePostalAddressCheckbox == null) {
        break missingId;
      }

      return new ItemSupermatchIdentityUpdateOptionsBinding((LinearLayoutCompat) rootView,
          internationalLink, samePostalAddressCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
