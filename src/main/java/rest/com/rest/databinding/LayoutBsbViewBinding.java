/*
 * Binds a BSB entry view inflated directly into a given parent, which then serves as the binding's
 * root. inflate attaches the layout's views to parent and calls bind on parent. bind looks up an
 * image, a progress bar, a text input layout with its edit text and a text view by id, and throws
 * naming the first id not found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;

public final class LayoutBsbViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind; through inflate this is the caller's parent, not a view created
   * by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextInputEditText textInputEditTextBSB;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewBank;

  private LayoutBsbViewBinding(@NonNull View rootView, @NonNull ImageView imageViewStatus,
      @NonNull ProgressBar progressBarLoading, @NonNull TextInputEditText textInputEditTextBSB,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewBank) {
    this.rootView = rootView;
    this.imageViewStatus = imageViewStatus;
    this.progressBarLoading = progressBarLoading;
    this.textInputEditTextBSB = textInputEditTextBSB;
    this.textInputLayout = textInputLayout;
    this.textViewBank = textViewBank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBsbViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation is not enforced and this inflate
    // always attaches to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_bsb_view, parent);
    // With a non-null root, the inflater attaches to it and returns that root, so binding parent
    // gives the same root as binding the inflater's result.
    return bind(parent);
  }

  @NonNull
  public static LayoutBsbViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageViewStatus;
      ImageView imageViewStatus = rootView.findViewById(id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // textInputEditTextBSB and textInputLayout are each searched for from the root, not through
      // one another, so each needs its own id somewhere in the tree.
      id = R.id.textInputEditTextBSB;
      TextInputEditText textInputEditTextBSB = rootView.findViewById(id);
      if (textInputEditTextBSB == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewBank;
      TextView textViewBank = rootView.findViewById(id);
      if (textViewBank == null) {
        break missingId;
      }

      return new LayoutBsbViewBinding(rootView, imageViewStatus, progressBarLoading,
          textInputEditTextBSB, textInputLayout, textViewBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
