/*
 * Binds the item_pensioner_property layout, a LinearLayout root holding two MaterialTextViews
 * found by id. Both inflate overloads end in bind, which looks up each required child in turn. It
 * builds the binding only when both are present and otherwise throws, naming the first missing id.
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

public final class ItemPensionerPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView pensionerDisclaimer;

  @NonNull
  public final MaterialTextView propertyDocument;

  private ItemPensionerPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView pensionerDisclaimer, @NonNull MaterialTextView propertyDocument) {
    this.rootView = rootView;
    this.pensionerDisclaimer = pensionerDisclaimer;
    this.propertyDocument = propertyDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPensionerPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPensionerPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pensioner_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPensionerPropertyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the id being searched, so the exception names exactly the missing one. For example, if
    // investmentPropertyDocument is absent, id holds that value when the break runs.
    missingId: {
      id = R.id.investmentPensionerDisclaimer;
      MaterialTextView pensionerDisclaimer = rootView.findViewById(id);
      if (pensionerDisclaimer == null) {
        break missingId;
      }

      id = R.id.investmentPropertyDocument;
      MaterialTextView propertyDocument = rootView.findViewById(id);
      if (propertyDocument == null) {
        break missingId;
      }

      return new ItemPensionerPropertyBinding((LinearLayout) rootView, pensionerDisclaimer,
          propertyDocument);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. A
    // NullPointerException is thrown instead of returning a partial binding, so every public field
    // stays non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
