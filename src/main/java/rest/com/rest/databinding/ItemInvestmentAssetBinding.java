/*
 * Binds a LinearLayout asset row of an ImageView and two MaterialTextViews, each found by id and
 * kept as a final field. The inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a view inflated elsewhere. bind checks the three views in order. It throws
 * NullPointerException with the first missing id's name rather than return a binding with null
 * fields.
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

public final class ItemInvestmentAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView percentageTextView;

  private ItemInvestmentAssetBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialTextView percentageTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.percentageTextView = percentageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating against parent keeps the parent's layout parameters on the
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_investment_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentAssetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.percentageTextView;
      MaterialTextView percentageTextView = rootView.findViewById(id);
      if (percentageTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemInvestmentAssetBinding((LinearLayout) rootView, iconView, nameTextView,
          percentageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
