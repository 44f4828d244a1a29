/*
 * Binds three views of an already-inflated form field: an end icon, a TextInputEditText and a
 * TextInputLayout. No inflate method is provided, so callers inflate the layout themselves and
 * pass its root to bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;

public final class LayoutFormEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextInputEditText formTextInputEditText;

  @NonNull
  public final TextInputLayout formTextInputLayout;

  private LayoutFormEditTextBinding(@NonNull View rootView, @NonNull ImageView endIcon,
      @NonNull TextInputEditText formTextInputEditText,
      @NonNull TextInputLayout formTextInputLayout) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.formTextInputEditText = formTextInputEditText;
    this.formTextInputLayout = formTextInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The given view becomes the root returned by getRoot. The three lookups search it and its
   * descendants in the order endIcon, edit text, layout.
   */
  @NonNull
  public static LayoutFormEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endIcon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.formTextInputEditText;
      TextInputEditText formTextInputEditText = rootView.findViewById(id);
      if (formTextInputEditText == null) {
        break missingId;
      }

      id = R.id.formTextInputLayout;
      TextInputLayout formTextInputLayout = rootView.findViewById(id);
      if (formTextInputLayout == null) {
        break missingId;
      }

      return new LayoutFormEditTextBinding(rootView, endIcon, formTextInputEditText,
          formTextInputLayout);
    }
    // id still holds whichever of the three lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
