/*
 * Binds the item_benefits_header layout: a LinearLayout root, also exposed as container, a
 * MaterialTextView and an ImageView named toggle. bind casts the root first and then looks up the
 * two children in order. If either child is missing, it throws NullPointerException carrying that
 * child's resource name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemBenefitsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView sectionHeaderText;

  @NonNull
  public final ImageView toggle;

  private ItemBenefitsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialTextView sectionHeaderText,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.container = container;
    this.sectionHeaderText = sectionHeaderText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows parent's layout params. The addView call
    // below is the actual attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_benefits_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing-ID check. container and rootView are the same
      // object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sectionHeaderText;
      MaterialTextView sectionHeaderText = (MaterialTextView) rootView.findViewById(id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both children are missing, id still holds
      // sectionHeaderText when the first break fires, so the message names that ID.
      id = R.id.toggle;
      ImageView toggle = (ImageView) rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      return new ItemBenefitsHeaderBinding((LinearLayout) rootView, container, sectionHeaderText,
          toggle);
    }
    // getResourceName converts the numeric ID left in id into its resource name, so the message
    // shows the layout's view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
