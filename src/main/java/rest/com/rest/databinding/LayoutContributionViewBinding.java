/*
 * Binds a contribution view whose layout is inflated into a caller-supplied parent that then
 * becomes the binding's root. inflate attaches the views to parent and passes parent to bind. bind
 * resolves sixteen child views by id, in the same order as the fields, and throws with the
 * resource name of the first missing one. Once a binding is returned, callers reach every child
 * through public final fields, none of which is null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LayoutContributionViewBinding implements ViewBinding {
  /**
   * Whatever view was given to bind; through inflate it is the caller's parent, so getRoot returns
   * that container.
   */
  @NonNull
  private final View rootView;

  /**
   * buttonDelete and buttonEdit are typed as MaterialTextView, not as a button class, so they must
   * be text views in the layout.
   */
  @NonNull
  public final MaterialTextView buttonDelete;

  @NonNull
  public final MaterialTextView buttonEdit;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView imageViewCheckIcon;

  @NonNull
  public final ImageView imageViewTick;

  @NonNull
  public final RelativeLayout layoutHeaderHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textViewAdditionalInformation;

  @NonNull
  public final MaterialTextView textViewAmount;

  @NonNull
  public final MaterialTextView textViewAmountValue;

  @NonNull
  public final MaterialTextView textViewContributionDisclaimer;

  @NonNull
  public final MaterialTextView textViewContributionHeader;

  /**
   * These three are plain TextView; each field's declared type must be the layout view's class or
   * a supertype, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textViewFrequency;

  @NonNull
  public final TextView textViewFrequencyValue;

  @NonNull
  public final TextView textViewMonthlyDisclaimer;

  @NonNull
  public final RelativeLayout viewDetails;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private LayoutContributionViewBinding(@NonNull View rootView,
      @NonNull MaterialTextView buttonDelete, @NonNull MaterialTextView buttonEdit,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView imageViewCheckIcon,
      @NonNull ImageView imageViewTick, @NonNull RelativeLayout layoutHeaderHolder,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView textViewAdditionalInformation, @NonNull MaterialTextView textViewAmount,
      @NonNull MaterialTextView textViewAmountValue,
      @NonNull MaterialTextView textViewContributionDisclaimer,
      @NonNull MaterialTextView textViewContributionHeader, @NonNull TextView textViewFrequency,
      @NonNull TextView textViewFrequencyValue, @NonNull TextView textViewMonthlyDisclaimer,
      @NonNull RelativeLayout viewDetails) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonsLayout = buttonsLayout;
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.imageViewTick = imageViewTick;
    this.layoutHeaderHolder = layoutHeaderHolder;
    this.progressBar = progressBar;
    this.textViewAdditionalInformation = textViewAdditionalInformation;
    this.textViewAmount = textViewAmount;
    this.textViewAmountValue = textViewAmountValue;
    this.textViewContributionDisclaimer = textViewContributionDisclaimer;
    this.textViewContributionHeader = textViewContributionHeader;
    this.textViewFrequency = textViewFrequency;
    this.textViewFrequencyValue = textViewFrequencyValue;
    this.textViewMonthlyDisclaimer = textViewMonthlyDisclaimer;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because @NonNull is not enforced at run time and bind below needs parent
    // itself as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the two-argument inflate attach the new views to it.
    inflater.inflate(R.layout.layout_contribution_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutContributionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups below follow field order; a failure skips the rest, so when several views are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.buttonDelete;
      MaterialTextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialTextView buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCheckIcon;
      ImageView imageViewCheckIcon = rootView.findViewById(id);
      if (imageViewCheckIcon == null) {
        break missingId;
      }

      id = R.id.imageViewTick;
      ImageView imageViewTick = rootView.findViewById(id);
      if (imageViewTick == null) {
        break missingId;
      }

      id = R.id.layoutHeaderHolder;
      RelativeLayout layoutHeaderHolder = rootView.findViewById(id);
      if (layoutHeaderHolder == null) {
        break missingId;
      }

      // Example: if only progressBar were missing, the first six lookups succeed, id is set to
      // R.id.progressBar, the break skips the remaining nine, and the message names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The same R.id constant is used by the deleted-contribution binding; each binding resolves
      // it only within the root it was given.
      id = R.id.textViewAdditionalInformation;
      MaterialTextView textViewAdditionalInformation = rootView.findViewById(id);
      if (textViewAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      MaterialTextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountValue;
      MaterialTextView textViewAmountValue = rootView.findViewById(id);
      if (textViewAmountValue == null) {
        break missingId;
      }

      id = R.id.textViewContributionDisclaimer;
      MaterialTextView textViewContributionDisclaimer = rootView.findViewById(id);
      if (textViewContributionDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewContributionHeader;
      MaterialTextView textViewContributionHeader = rootView.findViewById(id);
      if (textViewContributionHeader == null) {
        break missingId;
      }

      id = R.id.textViewFrequency;
      TextView textViewFrequency = rootView.findViewById(id);
      if (textViewFrequency == null) {
        break missingId;
      }

      id = R.id.textViewFrequencyValue;
      TextView textViewFrequencyValue = rootView.findViewById(id);
      if (textViewFrequencyValue == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyDisclaimer;
      TextView textViewMonthlyDisclaimer = rootView.findViewById(id);
      if (textViewMonthlyDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      RelativeLayout viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new LayoutContributionViewBinding(rootView, buttonDelete, buttonEdit, buttonsLayout,
          imageViewCheckIcon, imageViewTick, layoutHeaderHolder, progressBar,
          textViewAdditionalInformation, textViewAmount, textViewAmountValue,
          textViewContributionDisclaimer, textViewContributionHeader, textViewFrequency,
          textViewFrequencyValue, textViewMonthlyDisclaimer, viewDetails);
    }
    // getResourceName turns the stored id into a package:type/entry string, for example one ending
    // in id/viewDetails, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
