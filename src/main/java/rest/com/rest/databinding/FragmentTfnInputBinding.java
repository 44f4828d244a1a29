/*
 * Binds the TFN input layout: a ConstraintLayout root holding a NestedScrollView, a header, a
 * separator view, a text field inside a TextInputLayout, disclaimer and info texts and a submit
 * button. The inflate overloads build the view tree and pass its root to bind; bind may also be
 * called directly on an inflated root. bind finds the eight children one by one and returns a
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentTfnInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id container; the scrolling holder of the layout's content.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final MaterialTextView disclaimer;

  @NonNull
  public final MaterialTextView header;

  /**
   * The edit text bound from setTfnEditText; inputLayout is a separate field bound from
   * tfnTextInputLayout.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final MaterialTextView infoMessage;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CircularProgressButton submitButton;

  /**
   * Typed as plain View, so any view class carrying the id separator satisfies bind.
   */
  @NonNull
  public final View horizontalSeparator;

  /**
   * The parameter order follows the lookup order in bind, not the field order; a new view must be
   * added in the same position both here and at the call in bind.
   */
  private FragmentTfnInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView container, @NonNull MaterialTextView header,
      @NonNull View horizontalSeparator, @NonNull TextInputEditText input,
      @NonNull MaterialTextView disclaimer, @NonNull MaterialTextView infoMessage,
      @NonNull CircularProgressButton submitButton, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.disclaimer = disclaimer;
    this.header = header;
    this.input = input;
    this.infoMessage = infoMessage;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.horizontalSeparator = horizontalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTfnInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTfnInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the layout root; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tfn_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTfnInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first failed lookup with id holding the id that was not found;
    // later views are not searched.
    missingId: {
      id = R.id.container;
      NestedScrollView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.enterTfnHeader;
      MaterialTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.separator;
      View horizontalSeparator = rootView.findViewById(id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.setTfnEditText;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tfnDisclaimer;
      MaterialTextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.tfnInfoMessage;
      MaterialTextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.tfnSubmitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tfnTextInputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // Only reached after all eight lookups return a view; the cast requires a ConstraintLayout
      // root.
      return new FragmentTfnInputBinding((ConstraintLayout) rootView, container, header,
          horizontalSeparator, input, disclaimer, infoMessage, submitButton, inputLayout);
    }
    // For example a missing input field yields a message ending in package:id/setTfnEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
