/*
 * Binds the item_sign_out layout, a FrameLayout root holding one MaterialButton exposed as
 * logOutButton. Inflation always goes through bind, which finds the button under logOutBtn and
 * throws if it is absent.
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

public final class ItemSignOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton logOutButton;

  private ItemSignOutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton logOutButton) {
    this.rootView = rootView;
    this.logOutButton = logOutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logOutBtn;
      MaterialButton logOutButton = rootView.findViewById(id);
      if (logOutButton == null) {
        break missingId;
      }

      return new ItemSignOutBinding((FrameLayout) rootView, logOutButton);
    }
    // Reached only through the break above, so the message carries the resource name of logOutBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
