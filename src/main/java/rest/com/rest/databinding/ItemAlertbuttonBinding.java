/*
 * Wraps the item_alertbutton layout: a LinearLayout root with a divider, an OK button and a text
 * view. bind resolves the three children by ID in order and constructs the binding only when all
 * are found; the inflate overloads inflate the layout and pass its root to bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemAlertbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView alert;

  private ItemAlertbuttonBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatButton okButton, @NonNull TextView alert) {
    this.rootView = rootView;
    this.divider = divider;
    this.okButton = okButton;
    this.alert = alert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alertbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The view with ID tvAlert fills the alert field. Since id is set before each lookup, a
      // missing tvAlert leaves id equal to R.id.tvAlert after divider and okButton were already
      // found.
      id = R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemAlertbuttonBinding((LinearLayout) rootView, divider, okButton, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAlertbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
