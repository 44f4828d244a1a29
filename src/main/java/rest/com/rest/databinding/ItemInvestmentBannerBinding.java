/*
 * Binds a LinearLayout banner: one MaterialTextView is found by id, and the root is held twice, as
 * the private root and as the public layout field. Both inflate overloads delegate to bind, which
 * throws NullPointerException naming bannerText if that view is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInvestmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bannerText;

  @NonNull
  public final LinearLayout layout;

  private ItemInvestmentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bannerText, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only. The root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_investment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. There is only one lookup, so the name reported on failure is
    // always bannerText's.
    int id;
    missingId: {
      id = R.id.bannerText;
      MaterialTextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // The root view itself is also exposed as the layout field.
      LinearLayout layout = (LinearLayout) rootView;

      // layout and getRoot return the same object, so changes made through either affect one view.
      return new ItemInvestmentBannerBinding((LinearLayout) rootView, bannerText, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
