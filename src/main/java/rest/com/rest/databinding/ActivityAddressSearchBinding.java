/*
 * Ties the address-search layout to typed references for its thirteen child views: the search box,
 * address list, state field, state wheel picker and buttons. inflate builds the tree from
 * R.layout.activity_address_search and passes its root to bind. bind finds each child by ID in a
 * fixed order, then builds the immutable binding through the private constructor. If any view is
 * absent, bind throws a NullPointerException that names the first missing resource. The root view
 * must be a RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;

/**
 * Instances are made only by bind, directly or through inflate, so every public field refers to a
 * view that was found under the root.
 */
public final class ActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonEnterManually;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextInputEditText editTextState;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RelativeLayout layoutStateHeader;

  @NonNull
  public final LinearLayout layoutWheelPickerHolder;

  @NonNull
  public final RecyclerView recyclerViewAddresses;

  /**
   * state and textViewState are two separate TextViews with their own IDs, R.id.state and
   * R.id.textViewState. Neither one is derived from the other.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final WheelPicker wheelPickerState;

  /**
   * Each argument has already been checked for null in bind. The constructor only stores
   * references and does no lookups of its own.
   */
  private ActivityAddressSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull Button buttonDone, @NonNull Button buttonEnterManually,
      @NonNull EditText editTextSearch, @NonNull TextInputEditText editTextState,
      @NonNull FrameLayout header, @NonNull RelativeLayout layoutStateHeader,
      @NonNull LinearLayout layoutWheelPickerHolder, @NonNull RecyclerView recyclerViewAddresses,
      @NonNull TextView state, @NonNull TextInputLayout textInputLayoutState,
      @NonNull TextView textViewState, @NonNull WheelPicker wheelPickerState) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonDone = buttonDone;
    this.buttonEnterManually = buttonEnterManually;
    this.editTextSearch = editTextSearch;
    this.editTextState = editTextState;
    this.header = header;
    this.layoutStateHeader = layoutStateHeader;
    this.layoutWheelPickerHolder = layoutWheelPickerHolder;
    this.recyclerViewAddresses = recyclerViewAddresses;
    this.state = state;
    this.textInputLayoutState = textInputLayoutState;
    this.textViewState = textViewState;
    this.wheelPickerState = wheelPickerState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached. Its layout parameters are then
    // fixed when the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching is done by hand with
    // addView so bind runs on the inflated root itself. Passing true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is reported below.
    int id;
    // Any failed check jumps past the return to the error path below. id is left holding the ID
    // that failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonEnterManually;
      Button buttonEnterManually = rootView.findViewById(id);
      if (buttonEnterManually == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.editTextState;
      TextInputEditText editTextState = rootView.findViewById(id);
      if (editTextState == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutStateHeader;
      RelativeLayout layoutStateHeader = rootView.findViewById(id);
      if (layoutStateHeader == null) {
        break missingId;
      }

      id = R.id.layoutWheelPickerHolder;
      LinearLayout layoutWheelPickerHolder = rootView.findViewById(id);
      if (layoutWheelPickerHolder == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddresses;
      RecyclerView recyclerViewAddresses = rootView.findViewById(id);
      if (recyclerViewAddresses == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = rootView.findViewById(id);
      if (textInputLayoutState == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = rootView.findViewById(id);
      if (textViewState == null) {
        break missingId;
      }

      // wheelPickerState is the last lookup. A layout missing only this view still runs all twelve
      // earlier searches before failing.
      id = R.id.wheelPickerState;
      WheelPicker wheelPickerState = rootView.findViewById(id);
      if (wheelPickerState == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // type throws ClassCastException here, not the missing-view error.
      return new ActivityAddressSearchBinding((RelativeLayout) rootView, backButton, buttonDone,
          buttonEnterManually, editTextSearch, editTextState, header, layoutStateHeader,
          layoutWheelPickerHolder, recyclerViewAddresses, state, textInputLayoutState,
          textViewState, wheelPickerState);
    }
    // getResourceName turns the numeric ID into its resource name, so the message reads as a name,
    // not a number. For example, if recyclerViewAddresses is missing, its name is what gets
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
