/*
 * Turns an inflated fragment_detail_offer tree, a FrameLayout root, into an object with one typed
 * field per child view. Both inflate overloads inflate that layout and hand the root to bind. bind
 * looks up 29 children by ID, casts each to its field type and passes them all to the private
 * constructor. If any lookup returns null, bind stops and throws with that ID's resource name. The
 * root itself is cast only after every child has been found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

/**
 * Binding for fragment_detail_offer: one field per view that OfferDetailFragment reads. bind fills every field, so none is ever null.
 */
public final class FragmentDetailOfferBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a root of another type ends in
   * ClassCastException instead of a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's CircularProgressButton, so the layout must declare that class or a
   * subclass under actionButton, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final CircularProgressButton actionButton;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout errorButtonsContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final MaterialTextView errorTextView;

  @NonNull
  public final MaterialTextView expirationTextView;

  @NonNull
  public final MaterialTextView expiredBodyTextView;

  @NonNull
  public final LinearLayout expiredTextGroup;

  @NonNull
  public final MaterialTextView expiredTitleTextView;

  @NonNull
  public final MaterialTextView offerBodyTextView;

  @NonNull
  public final LinearLayout offerContentContainer;

  /**
   * Project view type; the layout entry with ID offerErrorRetry must be an ErrorRetryView or
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final ErrorRetryView offerErrorRetry;

  @NonNull
  public final MaterialTextView offerSubtitleTextView;

  @NonNull
  public final MaterialTextView offerTitleTextView;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final LinearLayout redeemedGroup;

  @NonNull
  public final LinearLayout redemptionContainer;

  @NonNull
  public final LinearLayout redemptionContentGroup;

  @NonNull
  public final MaterialTextView redemptionContentTextView;

  @NonNull
  public final FrameLayout rewardImageContainer;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final MaterialTextView tncTextView;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments follow the same order as the fields and as bind's lookups.
   */
  private FragmentDetailOfferBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressButton actionButton, @NonNull FrameLayout bannerContainer, @NonNull ImageView bannerImageView, @NonNull ProgressBar buttonProgressBar, @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout errorButtonsContainer, @NonNull LinearLayout errorContainer, @NonNull MaterialTextView errorTextView, @NonNull MaterialTextView expirationTextView, @NonNull MaterialTextView expiredBodyTextView, @NonNull LinearLayout expiredTextGroup, @NonNull MaterialTextView expiredTitleTextView, @NonNull MaterialTextView offerBodyTextView, @NonNull LinearLayout offerContentContainer, @NonNull ErrorRetryView offerErrorRetry, @NonNull MaterialTextView offerSubtitleTextView, @NonNull MaterialTextView offerTitleTextView, @NonNull MaterialButton openButton, @NonNull LinearLayout redeemedGroup, @NonNull LinearLayout redemptionContainer, @NonNull LinearLayout redemptionContentGroup, @NonNull MaterialTextView redemptionContentTextView, @NonNull FrameLayout rewardImageContainer, @NonNull ImageView rewardImageView, @NonNull ScrollView scrollView, @NonNull FrameLayout statusContainer, @NonNull MaterialButton termsButton, @NonNull MaterialTextView tncTextView, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerContainer = bannerContainer;
    this.bannerImageView = bannerImageView;
    this.buttonProgressBar = buttonProgressBar;
    this.buttonsContainer = buttonsContainer;
    this.errorButtonsContainer = errorButtonsContainer;
    this.errorContainer = errorContainer;
    this.errorTextView = errorTextView;
    this.expirationTextView = expirationTextView;
    this.expiredBodyTextView = expiredBodyTextView;
    this.expiredTextGroup = expiredTextGroup;
    this.expiredTitleTextView = expiredTitleTextView;
    this.offerBodyTextView = offerBodyTextView;
    this.offerContentContainer = offerContentContainer;
    this.offerErrorRetry = offerErrorRetry;
    this.offerSubtitleTextView = offerSubtitleTextView;
    this.offerTitleTextView = offerTitleTextView;
    this.openButton = openButton;
    this.redeemedGroup = redeemedGroup;
    this.redemptionContainer = redemptionContainer;
    this.redemptionContentGroup = redemptionContentGroup;
    this.redemptionContentTextView = redemptionContentTextView;
    this.rewardImageContainer = rewardImageContainer;
    this.rewardImageView = rewardImageView;
    this.scrollView = scrollView;
    this.statusContainer = statusContainer;
    this.termsButton = termsButton;
    this.tncTextView = tncTextView;
    this.tryAgainButton = tryAgainButton;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root as a layout
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes produce no LayoutParams until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout's root, not parent, while a
    // non-null parent still supplies matching LayoutParams. A true attachToParent assumes parent
    // is non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_detail_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants for each of 29 IDs, in alphabetical order.
   * Every result is cast before its null check, so a view of the wrong type throws
   * ClassCastException at that step, while a missing view breaks out to the throw at the end.
   */
  @NonNull
  public static FragmentDetailOfferBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the ID whose lookup returned null.
    int id;
    // A normal run returns from inside this labeled block, so the code after it runs only when
    // some lookup broke out.
    missingId: {
      // Lookup order decides what the error names: if openButton and tryAgainButton are both
      // missing, only openButton is reported, because the block exits at the first null.
      id = R.id.actionButton;
      CircularProgressButton actionButton = (CircularProgressButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = (ImageView) rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.buttonProgressBar;
      ProgressBar buttonProgressBar = (ProgressBar) rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.errorButtonsContainer;
      LinearLayout errorButtonsContainer = (LinearLayout) rootView.findViewById(id);
      if (errorButtonsContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = (LinearLayout) rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      // MaterialTextView casts need the layout to declare MaterialTextView or a subclass here; a
      // plain TextView under this ID throws ClassCastException.
      id = R.id.errorTextView;
      MaterialTextView errorTextView = (MaterialTextView) rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.expirationTextView;
      MaterialTextView expirationTextView = (MaterialTextView) rootView.findViewById(id);
      if (expirationTextView == null) {
        break missingId;
      }

      id = R.id.expiredBodyTextView;
      MaterialTextView expiredBodyTextView = (MaterialTextView) rootView.findViewById(id);
      if (expiredBodyTextView == null) {
        break missingId;
      }

      id = R.id.expiredTextGroup;
      LinearLayout expiredTextGroup = (LinearLayout) rootView.findViewById(id);
      if (expiredTextGroup == null) {
        break missingId;
      }

      id = R.id.expiredTitleTextView;
      MaterialTextView expiredTitleTextView = (MaterialTextView) rootView.findViewById(id);
      if (expiredTitleTextView == null) {
        break missingId;
      }

      id = R.id.offerBodyTextView;
      MaterialTextView offerBodyTextView = (MaterialTextView) rootView.findViewById(id);
      if (offerBodyTextView == null) {
        break missingId;
      }

      id = R.id.offerContentContainer;
      LinearLayout offerContentContainer = (LinearLayout) rootView.findViewById(id);
      if (offerContentContainer == null) {
        break missingId;
      }

      id = R.id.offerErrorRetry;
      ErrorRetryView offerErrorRetry = (ErrorRetryView) rootView.findViewById(id);
      if (offerErrorRetry == null) {
        break missingId;
      }

      id = R.id.offerSubtitleTextView;
      MaterialTextView offerSubtitleTextView = (MaterialTextView) rootView.findViewById(id);
      if (offerSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      MaterialTextView offerTitleTextView = (MaterialTextView) rootView.findViewById(id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = (MaterialButton) rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.redeemedGroup;
      LinearLayout redeemedGroup = (LinearLayout) rootView.findViewById(id);
      if (redeemedGroup == null) {
        break missingId;
      }

      id = R.id.redemptionContainer;
      LinearLayout redemptionContainer = (LinearLayout) rootView.findViewById(id);
      if (redemptionContainer == null) {
        break missingId;
      }

      id = R.id.redemptionContentGroup;
      LinearLayout redemptionContentGroup = (LinearLayout) rootView.findViewById(id);
      if (redemptionContentGroup == null) {
        break missingId;
      }

      // Like every step here, this one is reached only if the 21 lookups before it all found their
      // views.
      id = R.id.redemptionContentTextView;
      MaterialTextView redemptionContentTextView = (MaterialTextView) rootView.findViewById(id);
      if (redemptionContentTextView == null) {
        break missingId;
      }

      id = R.id.rewardImageContainer;
      FrameLayout rewardImageContainer = (FrameLayout) rootView.findViewById(id);
      if (rewardImageContainer == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = (ImageView) rootView.findViewById(id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = (FrameLayout) rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.termsButton;
      MaterialButton termsButton = (MaterialButton) rootView.findViewById(id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.tncTextView;
      MaterialTextView tncTextView = (MaterialTextView) rootView.findViewById(id);
      if (tncTextView == null) {
        break missingId;
      }

      // Last lookup; passing its null check means every one of the 29 IDs resolved.
      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = (MaterialButton) rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a FrameLayout is reported
      // only once every child has been found.
      return new FragmentDetailOfferBinding((FrameLayout) rootView, actionButton, bannerContainer, bannerImageView, buttonProgressBar, buttonsContainer, errorButtonsContainer, errorContainer, errorTextView, expirationTextView, expiredBodyTextView, expiredTextGroup, expiredTitleTextView, offerBodyTextView, offerContentContainer, offerErrorRetry, offerSubtitleTextView, offerTitleTextView, openButton, redeemedGroup, redemptionContainer, redemptionContentGroup, redemptionContentTextView, rewardImageContainer, rewardImageView, scrollView, statusContainer, termsButton, tncTextView, tryAgainButton);
    }
    // getResourceName returns the full name in the form package:type/entry, e.g. one ending in
    // :id/tncTextView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that wants to catch a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
