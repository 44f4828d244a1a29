/*
 * Binds the item_text_input_layout layout, a FrameLayout root holding a TextInputLayout and a
 * CustomTextInputEditText, both found by id and exposed as inputLayout and inputEditText. inflate
 * creates the view and passes it to bind. bind looks up the edit text before the layout and throws
 * a NullPointerException naming the first id it fails to find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;
import rest.com.rest.views.CustomTextInputEditText;

public final class ItemTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CustomTextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  private ItemTextInputLayoutBinding(@NonNull FrameLayout root,
      @NonNull CustomTextInputEditText inputEditText, @NonNull TextInputLayout inputLayout) {
    this.root = root;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the parent's layout params while
    // returning the FrameLayout root for bind to cast.
    View root = inflater.inflate(R.layout.item_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextInputLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The edit text is searched first, so a layout missing both views reports inputEditText. id
    // still holds that value when the break jumps to the error below.
    missingId: {
      id = R.id.inputEditText;
      CustomTextInputEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ItemTextInputLayoutBinding((FrameLayout) rootView, inputEditText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
