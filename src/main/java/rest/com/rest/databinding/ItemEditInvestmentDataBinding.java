/*
 * Binds a LinearLayout row with two MaterialTextViews, a title and a value. inflate creates the
 * layout and hands its root to bind. bind finds both by id, title first, and throws a
 * NullPointerException naming the first missing one. Otherwise it returns an object with typed
 * references to the root and both texts.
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

public final class ItemEditInvestmentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView valueTextView;

  private ItemEditInvestmentDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView valueTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_investment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id left on it. Since the title is checked first, a
    // layout missing both views reports titleTextView.
    missingId: {
      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      MaterialTextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemEditInvestmentDataBinding((LinearLayout) rootView, titleTextView,
          valueTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
