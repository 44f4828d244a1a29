/*
 * Binds a small layout inflated directly into a caller-supplied parent, exposing one TextView
 * found by the textViewAdditionalInformation id. inflate attaches the views to parent and calls
 * bind on parent. bind returns the binding, or throws with the id's resource name if the view is
 * absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutDeletedContributionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewAdditionalInformation;

  private LayoutDeletedContributionBinding(@NonNull View rootView,
      @NonNull TextView textViewAdditionalInformation) {
    this.rootView = rootView;
    this.textViewAdditionalInformation = textViewAdditionalInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeletedContributionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation is not enforced at run time and
    // the parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_deleted_contribution, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDeletedContributionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.textViewAdditionalInformation;
      TextView textViewAdditionalInformation = rootView.findViewById(id);
      if (textViewAdditionalInformation == null) {
        break missingId;
      }

      // The stored root is the view passed in, not a child found by id.
      return new LayoutDeletedContributionBinding(rootView, textViewAdditionalInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
