/*
 * Wraps the summary banner, a LinearLayout holding one banner text view. It uses the shared path:
 * unattached inflation, an optional manual addView, then bind. bind requires the text view and a
 * LinearLayout root.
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

public final class ItemTransactionSummaryBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialTextView bannerText;

  private ItemTransactionSummaryBannerBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView bannerText) {
    this.root = root;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionSummaryBannerBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives layout params from the parent while still returning
    // the banner's own root.
    View view = inflater.inflate(R.layout.item_transaction_summary_banner, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionSummaryBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bannerText;
      MaterialTextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ItemTransactionSummaryBannerBinding((LinearLayout) rootView, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionSummaryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The banner is returned detached; the caller must add getRoot() to a container to show it.
    return inflateInto(inflater, null, false);
  }
}
