/*
 * Binds the footer text of a layout whose children are inflated straight into a caller-supplied
 * parent. The parent then serves as the binding's root, and bind searches it for the one required
 * view. bind throws if that view is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewSuperMatchInfoAdviceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView footerMessage;

  private ViewSuperMatchInfoAdviceBinding(@NonNull View rootView,
      @NonNull MaterialTextView footerMessage) {
    this.rootView = rootView;
    this.footerMessage = footerMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperMatchInfoAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating into a parent is required here, so a null parent fails early with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent.
    // That is why bind searches parent and why getRoot returns the caller's view.
    inflater.inflate(R.layout.view_super_match_info_advice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSuperMatchInfoAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The footerMessage field is found by the id super_search_info_footer_message, not by an id
      // matching its name.
      id = R.id.super_search_info_footer_message;
      MaterialTextView footerMessage = rootView.findViewById(id);
      if (footerMessage == null) {
        break missingId;
      }

      return new ViewSuperMatchInfoAdviceBinding(rootView, footerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
