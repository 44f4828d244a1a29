/*
 * Ties the add-bank-details layout to typed view references. inflate builds the tree from
 * R.layout.activity_add_bank_details and passes its root to bind. bind finds each required child
 * by ID, wraps the included toolbar in its own LayoutToolbarBinding and hands everything to the
 * private constructor. When a view is missing, bind throws a NullPointerException that names its
 * resource, so a returned instance holds no null views. The root must be a RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;
import rest.com.rest.directdebit.bankdetails.BSBView;

public final class ActivityAddBankDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BSBView bsbView;

  @NonNull
  public final CircularProgressButton buttonSaveDetails;

  @NonNull
  public final TextInputEditText editTextAccountNumber;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final MaterialRadioButton radioButtonShared;

  @NonNull
  public final MaterialRadioButton radioButtonSole;

  @NonNull
  public final RadioGroup radioGroupAccountType;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  /**
   * The included toolbar is held as a nested binding, not a bare View, so its own children are
   * reached through viewToolbar rather than looked up here.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   * That is what keeps the NonNull annotations on the fields true.
   */
  private ActivityAddBankDetailsBinding(@NonNull RelativeLayout rootView, @NonNull BSBView bsbView,
      @NonNull CircularProgressButton buttonSaveDetails,
      @NonNull TextInputEditText editTextAccountNumber, @NonNull TextInputEditText editTextName,
      @NonNull MaterialRadioButton radioButtonShared, @NonNull MaterialRadioButton radioButtonSole,
      @NonNull RadioGroup radioGroupAccountType, @NonNull TextInputLayout textInputLayoutName,
      @NonNull LayoutToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.bsbView = bsbView;
    this.buttonSaveDetails = buttonSaveDetails;
    this.editTextAccountNumber = editTextAccountNumber;
    this.editTextName = editTextName;
    this.radioButtonShared = radioButtonShared;
    this.radioButtonSole = radioButtonSole;
    this.radioGroupAccountType = radioGroupAccountType;
    this.textInputLayoutName = textInputLayoutName;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached.
    // The caller must place getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters can be resolved from
    // it; attaching is done separately below. If attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.bsbView;
      BSBView bsbView = rootView.findViewById(id);
      if (bsbView == null) {
        break missingId;
      }

      id = R.id.buttonSaveDetails;
      CircularProgressButton buttonSaveDetails = rootView.findViewById(id);
      if (buttonSaveDetails == null) {
        break missingId;
      }

      id = R.id.editTextAccountNumber;
      TextInputEditText editTextAccountNumber = rootView.findViewById(id);
      if (editTextAccountNumber == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.radioButtonShared;
      MaterialRadioButton radioButtonShared = rootView.findViewById(id);
      if (radioButtonShared == null) {
        break missingId;
      }

      id = R.id.radioButtonSole;
      MaterialRadioButton radioButtonSole = rootView.findViewById(id);
      if (radioButtonSole == null) {
        break missingId;
      }

      id = R.id.radioGroupAccountType;
      RadioGroup radioGroupAccountType = rootView.findViewById(id);
      if (radioGroupAccountType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = rootView.findViewById(id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The toolbar is fetched as a plain View because only the nested binding knows its layout.
      // That binding is built only after the view is known to exist.
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. This can
      // only happen after all nine child lookups have succeeded.
      return new ActivityAddBankDetailsBinding((RelativeLayout) rootView, bsbView,
          buttonSaveDetails, editTextAccountNumber, editTextName, radioButtonShared, radioButtonSole,
          radioGroupAccountType, textInputLayoutName, binding_viewToolbar);
    }
    // id still holds the ID whose lookup failed. For example, if both buttonSaveDetails and
    // editTextName are missing, the lookups stop at buttonSaveDetails and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
