/*
 * Binds the item_investment_submit layout, a LinearLayout holding one CircularProgressButton
 * exposed as submitButton. Both inflate methods finish in bind, which looks up the button by ID
 * and throws with its resource name if it is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;

import rest.com.rest.R;

public final class ItemInvestmentSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressButton submitButton;

  private ItemInvestmentSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentSubmitBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single child, the block either returns the binding or breaks once, leaving id equal
    // to R.id.submitButton for the message below.
    missingId: {
      id = R.id.submitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a missing button is
      // reported before any ClassCastException from a wrong root type.
      return new ItemInvestmentSubmitBinding((LinearLayout) rootView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
