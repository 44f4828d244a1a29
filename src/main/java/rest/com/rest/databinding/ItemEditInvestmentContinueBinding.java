/*
 * Binds a LinearLayout wrapping one MaterialButton. inflate creates the layout and passes its root
 * to bind. bind finds the button by id and returns typed references to the root and the button, or
 * throws a NullPointerException naming the missing resource.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class ItemEditInvestmentContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  private ItemEditInvestmentContinueBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params while attaching is left to the check below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_investment_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentContinueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing button breaks out of the block with id still set, and the throw below reports it.
    missingId: {
      // The resource id is continueBtn although the field is continueButton, so an error message
      // names continueBtn.
      id = R.id.continueBtn;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemEditInvestmentContinueBinding((LinearLayout) rootView, continueButton);
    }
    // Reached only through the break, so the name is always that of continueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
