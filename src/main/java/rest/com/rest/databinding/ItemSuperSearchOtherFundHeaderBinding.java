/*
 * Binds the item_super_search_other_fund_header layout, a LinearLayout root holding two
 * MaterialTextViews found by id and exposed as title and subTitle. inflate creates the view and
 * optionally attaches it. bind then looks up both children in a fixed order and either returns a
 * binding holding them or throws naming the first missing id.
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

public final class ItemSuperSearchOtherFundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private ItemSuperSearchOtherFundHeaderBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title) {
    this.root = root;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSuperSearchOtherFundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_search_other_fund_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSearchOtherFundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSearchOtherFundHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, and subTitle is checked before title. If both are
    // missing, the error therefore reports other_super_sub_title.
    missingId: {
      id = R.id.other_super_sub_title;
      MaterialTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.other_super_title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout root; any other view type fails with
      // ClassCastException.
      return new ItemSuperSearchOtherFundHeaderBinding((LinearLayout) rootView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
