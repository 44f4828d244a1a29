/*
 * Gives typed access to the views of the pre-add-beneficiary layout: a FrameLayout root holding
 * two buttons and three MaterialTextViews. Callers either use an inflate overload, which always
 * ends in bind, or call bind on a view tree they already have. bind looks up each child by
 * resource id and throws at the first one that is absent, so a returned binding has every field
 * set. An instance keeps only these final view references and no other state.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentPreAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addNonBindingButton;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final CircularProgressButton emailFormButton;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final MaterialTextView subHeader;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentPreAddBeneficiaryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addNonBindingButton, @NonNull MaterialTextView content,
      @NonNull CircularProgressButton emailFormButton, @NonNull MaterialTextView header,
      @NonNull MaterialTextView subHeader) {
    this.rootView = rootView;
    this.addNonBindingButton = addNonBindingButton;
    this.content = content;
    this.emailFormButton = emailFormButton;
    this.header = header;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attaching is always false here and
    // is done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pre_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreAddBeneficiaryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.addNonBindingButton;
      MaterialButton addNonBindingButton = rootView.findViewById(id);
      if (addNonBindingButton == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailFormButton;
      CircularProgressButton emailFormButton = rootView.findViewById(id);
      if (emailFormButton == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subHeader;
      MaterialTextView subHeader = rootView.findViewById(id);
      if (subHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPreAddBeneficiaryBinding((FrameLayout) rootView, addNonBindingButton,
          content, emailFormButton, header, subHeader);
    }
    // For example, if addNonBindingButton is found but content is not, id still holds
    // R.id.content, and getResourceName turns it into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
