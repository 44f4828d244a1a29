/*
 * Binds the views of the fragment_beneficiaries layout to typed fields, so callers reach them
 * without looking each one up again. inflate and inflateAndAttach both inflate the layout and pass
 * its root to bind. bind can also be called directly on a view that is already inflated. bind
 * looks up each required child by id and either builds the binding through the private constructor
 * or throws with the first id it could not find. The fields are final and set once, so a binding
 * keeps the views it was built with.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;
import rest.com.rest.views.MessageUsLayout;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the
 * FrameLayout at the top of the layout.
 */
public final class FragmentBeneficiariesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is kept private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialTextView beneficiariesHeader;

  @NonNull
  public final RecyclerView beneficiariesList;

  @NonNull
  public final MessageUsLayout messageUs;

  @NonNull
  public final MaterialTextView noBeneficiaries;

  @NonNull
  public final LinearLayout nonReversionaryLayout;

  @NonNull
  public final MaterialTextView otherBeneficiaryOptionHeader;

  /**
   * Found through R.id.scrollView, the same id name FragmentBeneficiaryEditInfoBinding uses for
   * its own scroll container; each binding searches only under its own root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout viewBindingBeneficiary;

  @NonNull
  public final ErrorRetryView viewLoading;

  @NonNull
  public final RelativeLayout viewNonBindingBeneficiary;

  @NonNull
  public final RelativeLayout viewNonLapsingBeneficiary;

  /**
   * Stores views that bind has already checked for null; it does no lookups or checks of its own.
   */
  private FragmentBeneficiariesBinding(@NonNull FrameLayout root,
      @NonNull MaterialTextView beneficiariesHeader, @NonNull RecyclerView beneficiariesList,
      @NonNull MessageUsLayout messageUs, @NonNull MaterialTextView noBeneficiaries,
      @NonNull LinearLayout nonReversionaryLayout,
      @NonNull MaterialTextView otherBeneficiaryOptionHeader, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout viewBindingBeneficiary, @NonNull ErrorRetryView viewLoading,
      @NonNull RelativeLayout viewNonBindingBeneficiary,
      @NonNull RelativeLayout viewNonLapsingBeneficiary) {
    this.root = root;
    this.beneficiariesHeader = beneficiariesHeader;
    this.beneficiariesList = beneficiariesList;
    this.messageUs = messageUs;
    this.noBeneficiaries = noBeneficiaries;
    this.nonReversionaryLayout = nonReversionaryLayout;
    this.otherBeneficiaryOptionHeader = otherBeneficiaryOptionHeader;
    this.scrollView = scrollView;
    this.viewBindingBeneficiary = viewBindingBeneficiary;
    this.viewLoading = viewLoading;
    this.viewNonBindingBeneficiary = viewNonBindingBeneficiary;
    this.viewNonLapsingBeneficiary = viewNonLapsingBeneficiary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Binds the new root whether or not it is attached; when attachToRoot is true, parent must be
   * non-null because parent.addView is called on it.
   */
  @NonNull
  public static FragmentBeneficiariesBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false, so the inflater only uses parent to build layout params
    // for the root and does not add it; the method adds it itself below when asked.
    View root = inflater.inflate(R.layout.fragment_beneficiaries, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order, so only the first missing one is reported.
   * Example: if message_us is absent, the first two lookups pass, the third breaks with id equal
   * to R.id.message_us, and the error names that id. A view found under an id but of another type
   * fails at its assignment with ClassCastException.
   */
  @NonNull
  public static FragmentBeneficiariesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block early, skips the return and falls through to the throw; id is
    // set before each lookup so it still names the view that was missing.
    missingId: {
      id = R.id.beneficiaries_header;
      MaterialTextView beneficiariesHeader = rootView.findViewById(id);
      if (beneficiariesHeader == null) {
        break missingId;
      }

      id = R.id.beneficiaries_list;
      RecyclerView beneficiariesList = rootView.findViewById(id);
      if (beneficiariesList == null) {
        break missingId;
      }

      id = R.id.message_us;
      MessageUsLayout messageUs = rootView.findViewById(id);
      if (messageUs == null) {
        break missingId;
      }

      id = R.id.no_beneficiaries;
      MaterialTextView noBeneficiaries = rootView.findViewById(id);
      if (noBeneficiaries == null) {
        break missingId;
      }

      id = R.id.non_reversionary_layout;
      LinearLayout nonReversionaryLayout = rootView.findViewById(id);
      if (nonReversionaryLayout == null) {
        break missingId;
      }

      id = R.id.other_beneficiary_option_header;
      MaterialTextView otherBeneficiaryOptionHeader = rootView.findViewById(id);
      if (otherBeneficiaryOptionHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_binding_beneficiary;
      RelativeLayout viewBindingBeneficiary = rootView.findViewById(id);
      if (viewBindingBeneficiary == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ErrorRetryView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_non_binding_beneficiary;
      RelativeLayout viewNonBindingBeneficiary = rootView.findViewById(id);
      if (viewNonBindingBeneficiary == null) {
        break missingId;
      }

      id = R.id.view_non_lapsing_beneficiary;
      RelativeLayout viewNonLapsingBeneficiary = rootView.findViewById(id);
      if (viewNonLapsingBeneficiary == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView itself must be a FrameLayout or this
      // cast throws ClassCastException.
      return new FragmentBeneficiariesBinding((FrameLayout) rootView, beneficiariesHeader,
          beneficiariesList, messageUs, noBeneficiaries, nonReversionaryLayout,
          otherBeneficiaryOptionHeader, scrollView, viewBindingBeneficiary, viewLoading,
          viewNonBindingBeneficiary, viewNonLapsingBeneficiary);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
