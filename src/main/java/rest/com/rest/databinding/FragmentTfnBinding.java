/*
 * Exposes the views of the TFN layout, a FrameLayout root with title, header, details and
 * disclaimer texts, a number input inside its own block, an error block and a continue button. A
 * caller obtains an instance from inflate, which inflates the layout and passes its root to bind,
 * or calls bind on an existing root. bind resolves the eight views in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name. The public fields are
 * final, so a binding keeps pointing at the same views.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentTfnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressButton continueButton;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView disclaimer;

  @NonNull
  public final MaterialTextView enterHeader;

  /**
   * errorBlock and numberBlock are FrameLayout containers; only their container type is known
   * here, not what they hold.
   */
  @NonNull
  public final FrameLayout errorBlock;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final FrameLayout numberBlock;

  @NonNull
  public final MaterialTextView title;

  private FragmentTfnBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressButton continueButton, @NonNull MaterialTextView details,
      @NonNull MaterialTextView disclaimer, @NonNull MaterialTextView enterHeader,
      @NonNull FrameLayout errorBlock, @NonNull AppCompatEditText numberInput,
      @NonNull FrameLayout numberBlock, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.details = details;
    this.disclaimer = disclaimer;
    this.enterHeader = enterHeader;
    this.errorBlock = errorBlock;
    this.numberInput = numberInput;
    this.numberBlock = numberBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTfnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the new view tree detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTfnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root passed to bind is the layout's own FrameLayout;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tfn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTfnBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup so that, on a break, id identifies the view that
    // was missing.
    missingId: {
      id = R.id.tfn_continue;
      CircularProgressButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tfn_details;
      MaterialTextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tfn_disclaimer;
      MaterialTextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.tfn_enter_below_header;
      MaterialTextView enterHeader = rootView.findViewById(id);
      if (enterHeader == null) {
        break missingId;
      }

      id = R.id.tfn_error_block;
      FrameLayout errorBlock = rootView.findViewById(id);
      if (errorBlock == null) {
        break missingId;
      }

      id = R.id.tfn_number;
      AppCompatEditText numberInput = rootView.findViewById(id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.tfn_number_block;
      FrameLayout numberBlock = rootView.findViewById(id);
      if (numberBlock == null) {
        break missingId;
      }

      id = R.id.tfn_title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentTfnBinding((FrameLayout) rootView, continueButton, details, disclaimer,
          enterHeader, errorBlock, numberInput, numberBlock, title);
    }
    // Looks up the resource name of the failed id, e.g. package:id/tfn_number, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
