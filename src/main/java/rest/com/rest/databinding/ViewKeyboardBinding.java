/*
 * Gives typed access to a PIN keypad layout: ten digit buttons and one clear button under a
 * ConstraintLayout root. Both inflate overloads build R.layout.view_keyboard and end in bind,
 * which finds every button by id and then builds the holder through the private constructor. If
 * any button is missing, the call throws a NullPointerException that names its resource, so the
 * layout and this class must keep the same ids. The fields are final, so a binding stays tied to
 * the view tree it was made from.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class ViewKeyboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton pinCodeButton0;

  @NonNull
  public final MaterialButton pinCodeButton1;

  @NonNull
  public final MaterialButton pinCodeButton2;

  @NonNull
  public final MaterialButton pinCodeButton3;

  @NonNull
  public final MaterialButton pinCodeButton4;

  @NonNull
  public final MaterialButton pinCodeButton5;

  @NonNull
  public final MaterialButton pinCodeButton6;

  @NonNull
  public final MaterialButton pinCodeButton7;

  @NonNull
  public final MaterialButton pinCodeButton8;

  @NonNull
  public final MaterialButton pinCodeButton9;

  @NonNull
  public final MaterialButton pinCodeClearButton;

  /**
   * Private, so every instance comes from bind after each button has already been checked for
   * null.
   */
  private ViewKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton pinCodeButton0, @NonNull MaterialButton pinCodeButton1,
      @NonNull MaterialButton pinCodeButton2, @NonNull MaterialButton pinCodeButton3,
      @NonNull MaterialButton pinCodeButton4, @NonNull MaterialButton pinCodeButton5,
      @NonNull MaterialButton pinCodeButton6, @NonNull MaterialButton pinCodeButton7,
      @NonNull MaterialButton pinCodeButton8, @NonNull MaterialButton pinCodeButton9,
      @NonNull MaterialButton pinCodeClearButton) {
    this.rootView = rootView;
    this.pinCodeButton0 = pinCodeButton0;
    this.pinCodeButton1 = pinCodeButton1;
    this.pinCodeButton2 = pinCodeButton2;
    this.pinCodeButton3 = pinCodeButton3;
    this.pinCodeButton4 = pinCodeButton4;
    this.pinCodeButton5 = pinCodeButton5;
    this.pinCodeButton6 = pinCodeButton6;
    this.pinCodeButton7 = pinCodeButton7;
    this.pinCodeButton8 = pinCodeButton8;
    this.pinCodeButton9 = pinCodeButton9;
    this.pinCodeClearButton = pinCodeClearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller attaches it later
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent rather than the keypad. Here the parent only supplies layout params, addView does
    // the attaching, and bind receives the ConstraintLayout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run from button 0 to 9 and then the clear button, so if button 3 and the clear
      // button were both missing, the message would name only button 3's id.
      id = R.id.pin_code_button_0;
      MaterialButton pinCodeButton0 = rootView.findViewById(id);
      if (pinCodeButton0 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_1;
      MaterialButton pinCodeButton1 = rootView.findViewById(id);
      if (pinCodeButton1 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_2;
      MaterialButton pinCodeButton2 = rootView.findViewById(id);
      if (pinCodeButton2 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_3;
      MaterialButton pinCodeButton3 = rootView.findViewById(id);
      if (pinCodeButton3 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_4;
      MaterialButton pinCodeButton4 = rootView.findViewById(id);
      if (pinCodeButton4 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_5;
      MaterialButton pinCodeButton5 = rootView.findViewById(id);
      if (pinCodeButton5 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_6;
      MaterialButton pinCodeButton6 = rootView.findViewById(id);
      if (pinCodeButton6 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_7;
      MaterialButton pinCodeButton7 = rootView.findViewById(id);
      if (pinCodeButton7 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_8;
      MaterialButton pinCodeButton8 = rootView.findViewById(id);
      if (pinCodeButton8 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_9;
      MaterialButton pinCodeButton9 = rootView.findViewById(id);
      if (pinCodeButton9 == null) {
        break missingId;
      }

      id = R.id.pin_code_button_clear;
      MaterialButton pinCodeClearButton = rootView.findViewById(id);
      if (pinCodeClearButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. It runs only after all eleven
      // lookups succeed, so a different root type shows up as a ClassCastException, not as the
      // missing-view message.
      return new ViewKeyboardBinding((ConstraintLayout) rootView, pinCodeButton0, pinCodeButton1,
          pinCodeButton2, pinCodeButton3, pinCodeButton4, pinCodeButton5, pinCodeButton6,
          pinCodeButton7, pinCodeButton8, pinCodeButton9, pinCodeClearButton);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
