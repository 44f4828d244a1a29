/*
 * Binds the activity_legal_documents layout: a FrameLayout root with twelve children. They are two
 * groups of card, icon and text views (fsg and pds), two headers, a checkbox, a
 * CircularProgressButton and an ErrorRetryView kept in loadingView. inflate creates the layout
 * detached and passes it to bind, while calling bind alone serves a root inflated elsewhere. bind
 * looks the twelve ids up one after another in a fixed order, then either returns an instance with
 * every field set or throws NullPointerException naming the first id found absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class ActivityLegalDocumentsBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView fsgCardView;

  @NonNull
  public final ImageView fsgIcon;

  /**
   * A plain TextView, while pdsTitle and pdsView are MaterialTextView; any type change in the
   * layout must be mirrored in these field types, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView fsgView;

  @NonNull
  public final MaterialTextView greatHeader;

  /**
   * Typed ErrorRetryView despite the name; the document viewer binding uses the same id,
   * R.id.loadingView, with a LoadingView.
   */
  @NonNull
  public final ErrorRetryView loadingView;

  @NonNull
  public final CardView pdsCardView;

  @NonNull
  public final ImageView pdsIcon;

  @NonNull
  public final MaterialTextView pdsTitle;

  @NonNull
  public final MaterialTextView pdsView;

  @NonNull
  public final CircularProgressButton productDisclosureNextButton;

  @NonNull
  public final MaterialTextView termConditionHeader;

  @NonNull
  public final CheckBox termsConditionsAcceptedCheckbox;

  private ActivityLegalDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView fsgCardView, @NonNull ImageView fsgIcon, @NonNull TextView fsgView,
      @NonNull MaterialTextView greatHeader, @NonNull ErrorRetryView loadingView,
      @NonNull CardView pdsCardView, @NonNull ImageView pdsIcon, @NonNull MaterialTextView pdsTitle,
      @NonNull MaterialTextView pdsView,
      @NonNull CircularProgressButton productDisclosureNextButton,
      @NonNull MaterialTextView termConditionHeader,
      @NonNull CheckBox termsConditionsAcceptedCheckbox) {
    this.rootView = rootView;
    this.fsgCardView = fsgCardView;
    this.fsgIcon = fsgIcon;
    this.fsgView = fsgView;
    this.greatHeader = greatHeader;
    this.loadingView = loadingView;
    this.pdsCardView = pdsCardView;
    this.pdsIcon = pdsIcon;
    this.pdsTitle = pdsTitle;
    this.pdsView = pdsView;
    this.productDisclosureNextButton = productDisclosureNextButton;
    this.termConditionHeader = termConditionHeader;
    this.termsConditionsAcceptedCheckbox = termsConditionsAcceptedCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params and the addView below is the
    // single attach.
    View root = inflater.inflate(R.layout.activity_legal_documents, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalDocumentsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.fsgCardView;
      // Lookups run in this fixed order; if both fsgIcon and pdsIcon are missing, only fsgIcon is
      // reported, because the block is left at the first null.
      CardView fsgCardView = rootView.findViewById(id);
      if (fsgCardView == null) {
        break missingId;
      }

      id = R.id.fsgIcon;
      ImageView fsgIcon = rootView.findViewById(id);
      if (fsgIcon == null) {
        break missingId;
      }

      id = R.id.fsgView;
      TextView fsgView = rootView.findViewById(id);
      if (fsgView == null) {
        break missingId;
      }

      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // A view at this id that is not an ErrorRetryView throws ClassCastException at this
      // assignment, not the NullPointerException below.
      ErrorRetryView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdsCardView;
      CardView pdsCardView = rootView.findViewById(id);
      if (pdsCardView == null) {
        break missingId;
      }

      id = R.id.pdsIcon;
      ImageView pdsIcon = rootView.findViewById(id);
      if (pdsIcon == null) {
        break missingId;
      }

      id = R.id.pdsTitle;
      MaterialTextView pdsTitle = rootView.findViewById(id);
      if (pdsTitle == null) {
        break missingId;
      }

      id = R.id.pdsView;
      MaterialTextView pdsView = rootView.findViewById(id);
      if (pdsView == null) {
        break missingId;
      }

      id = R.id.productDisclosureNextButton;
      CircularProgressButton productDisclosureNextButton = rootView.findViewById(id);
      if (productDisclosureNextButton == null) {
        break missingId;
      }

      id = R.id.termConditionHeader;
      MaterialTextView termConditionHeader = rootView.findViewById(id);
      if (termConditionHeader == null) {
        break missingId;
      }

      id = R.id.termsConditionsAcceptedCheckbox;
      // Last lookup; reaching the return below means all twelve references are non-null.
      CheckBox termsConditionsAcceptedCheckbox = rootView.findViewById(id);
      if (termsConditionsAcceptedCheckbox == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; several neighbours share a
      // type (pdsTitle and pdsView are both MaterialTextView), so swapping them would still
      // compile.
      return new ActivityLegalDocumentsBinding((FrameLayout) rootView, fsgCardView, fsgIcon, fsgView,
          greatHeader, loadingView, pdsCardView, pdsIcon, pdsTitle, pdsView,
          productDisclosureNextButton, termConditionHeader, termsConditionsAcceptedCheckbox);
    }
    // id still holds the value set just before the failing lookup, so when only
    // termConditionHeader is absent the message ends in its package:id/termConditionHeader name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
