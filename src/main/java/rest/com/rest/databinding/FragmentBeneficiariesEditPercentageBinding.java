/*
 * Binds the fragment_beneficiaries_edit_percentage layout, whose top view is a RelativeLayout, to
 * typed fields for its list, buttons, text views, divider and header container. inflate and
 * inflateAndAttach inflate the layout and hand the root to bind. bind looks up the seven children
 * in order and either builds the binding through the private constructor or throws with the first
 * missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Instances come only from bind; every public field is final and set once by the constructor.
 */
public final class FragmentBeneficiariesEditPercentageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView beneficiaryListView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final CircularProgressButton checkNumberButton;

  /**
   * Typed as plain View, so any widget with the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final RelativeLayout headerButton;

  /**
   * Stores the views in the order bind found them, relying on bind to have rejected nulls.
   */
  private FragmentBeneficiariesEditPercentageBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView beneficiaryListView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialTextView caption, @NonNull CircularProgressButton checkNumberButton,
      @NonNull View divider, @NonNull MaterialTextView header,
      @NonNull RelativeLayout headerButton) {
    this.root = root;
    this.beneficiaryListView = beneficiaryListView;
    this.cancelButton = cancelButton;
    this.caption = caption;
    this.checkNumberButton = checkNumberButton;
    this.divider = divider;
    this.header = header;
    this.headerButton = headerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBeneficiariesEditPercentageBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated detached and then added to parent only when attachToRoot is true;
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beneficiaries_edit_percentage, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows the same pattern as the other bindings: id is overwritten before each findViewById, so
   * a layout missing cancelButton leaves the block with id equal to R.id.cancelButton, and the
   * throw reports that resource name. Only the first missing view is reported.
   */
  @NonNull
  public static FragmentBeneficiariesEditPercentageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beneficiaryListView;
      RecyclerView beneficiaryListView = rootView.findViewById(id);
      if (beneficiaryListView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.checkNumberButton;
      CircularProgressButton checkNumberButton = rootView.findViewById(id);
      if (checkNumberButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerButton;
      RelativeLayout headerButton = rootView.findViewById(id);
      if (headerButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different top view fails here with
      // ClassCastException, even after every child was found.
      return new FragmentBeneficiariesEditPercentageBinding((RelativeLayout) rootView,
          beneficiaryListView, cancelButton, caption, checkNumberButton, divider, header,
          headerButton);
    }
    // Builds the message from the readable resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflateAndAttach with no parent and no attaching.
   */
  @NonNull
  public static FragmentBeneficiariesEditPercentageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
