package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

/**
 * Binding for fragment_detail_offer. It has one field per required view, and bind fills every
 * field, so none is ever null. The root is a RelativeLayout, and every other view is found by ID
 * beneath it.
 */
public final class FragmentDetailOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerHolder;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final MaterialTextView coupon;

  @NonNull
  public final MaterialTextView couponExpire;

  @NonNull
  public final RelativeLayout couponHolder;

  @NonNull
  public final CircularProgressButton ctaButton;

  @NonNull
  public final RelativeLayout ctaButtonHolder;

  @NonNull
  public final MaterialTextView errorHeader;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final View failedLine;

  @NonNull
  public final MaterialTextView failedText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconHolder;

  @NonNull
  public final ErrorRetryView offerErrorRetry;

  @NonNull
  public final LinearLayout redemption;

  @NonNull
  public final MaterialTextView redemptionBody;

  @NonNull
  public final MaterialTextView redemptionCode;

  @NonNull
  public final View redemptionSeparator;

  @NonNull
  public final MaterialTextView redemptionTitle;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final FrameLayout tapView;

  @NonNull
  public final MaterialTextView textViewTnc;

  @NonNull
  public final MaterialTextView textViewTncFailed;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton useButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments follow the field order.
   */
  private FragmentDetailOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerHolder, @NonNull ImageView bannerImage,
      @NonNull MaterialTextView body, @NonNull MaterialTextView coupon,
      @NonNull MaterialTextView couponExpire, @NonNull RelativeLayout couponHolder,
      @NonNull CircularProgressButton ctaButton, @NonNull RelativeLayout ctaButtonHolder,
      @NonNull MaterialTextView errorHeader, @NonNull RelativeLayout errorView,
      @NonNull LinearLayout failedLayout, @NonNull View failedLine,
      @NonNull MaterialTextView failedText, @NonNull ImageView icon,
      @NonNull MaterialCardView iconHolder, @NonNull ErrorRetryView offerErrorRetry,
      @NonNull LinearLayout redemption, @NonNull MaterialTextView redemptionBody,
      @NonNull MaterialTextView redemptionCode, @NonNull View redemptionSeparator,
      @NonNull MaterialTextView redemptionTitle, @NonNull MaterialButton retryButton,
      @NonNull ScrollView scrollView, @NonNull MaterialTextView subTitle,
      @NonNull LinearLayout successLayout, @NonNull FrameLayout tapView,
      @NonNull MaterialTextView textViewTnc, @NonNull MaterialTextView textViewTncFailed,
      @NonNull MaterialTextView title, @NonNull MaterialButton useButton) {
    this.rootView = rootView;
    this.bannerHolder = bannerHolder;
    this.bannerImage = bannerImage;
    this.body = body;
    this.coupon = coupon;
    this.couponExpire = couponExpire;
    this.couponHolder = couponHolder;
    this.ctaButton = ctaButton;
    this.ctaButtonHolder = ctaButtonHolder;
    this.errorHeader = errorHeader;
    this.errorView = errorView;
    this.failedLayout = failedLayout;
    this.failedLine = failedLine;
    this.failedText = failedText;
    this.icon = icon;
    this.iconHolder = iconHolder;
    this.offerErrorRetry = offerErrorRetry;
    this.redemption = redemption;
    this.redemptionBody = redemptionBody;
    this.redemptionCode = redemptionCode;
    this.redemptionSeparator = redemptionSeparator;
    this.redemptionTitle = redemptionTitle;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.successLayout = successLayout;
    this.tapView = tapView;
    this.textViewTnc = textViewTnc;
    this.textViewTncFailed = textViewTncFailed;
    this.title = title;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; the root is
    // added separately below. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_detail_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and stops at the first missing one. Later views are never
   * checked, so the error names only that first ID. A view of the wrong class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentDetailOfferBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    // Any break skips the constructor and goes to the throw below, with id still holding the view
    // that failed.
    missingId: {
      id = R.id.bannerHolder;
      RelativeLayout bannerHolder = (RelativeLayout) rootView.findViewById(id);
      if (bannerHolder == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = (ImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.body;
      MaterialTextView body = (MaterialTextView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.coupon;
      MaterialTextView coupon = (MaterialTextView) rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponExpire;
      MaterialTextView couponExpire = (MaterialTextView) rootView.findViewById(id);
      if (couponExpire == null) {
        break missingId;
      }

      id = R.id.couponHolder;
      RelativeLayout couponHolder = (RelativeLayout) rootView.findViewById(id);
      if (couponHolder == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      // A widget of any other class under ctaButton fails at this cast, not with the missing-view
      // message.
      CircularProgressButton ctaButton = (CircularProgressButton) rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaButtonHolder;
      RelativeLayout ctaButtonHolder = (RelativeLayout) rootView.findViewById(id);
      if (ctaButtonHolder == null) {
        break missingId;
      }

      id = R.id.errorHeader;
      MaterialTextView errorHeader = (MaterialTextView) rootView.findViewById(id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.failedLayout;
      LinearLayout failedLayout = (LinearLayout) rootView.findViewById(id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.failedLine;
      // Kept as a plain View, so any widget type under this ID is accepted without a cast.
      View failedLine = rootView.findViewById(id);
      if (failedLine == null) {
        break missingId;
      }

      id = R.id.failedText;
      MaterialTextView failedText = (MaterialTextView) rootView.findViewById(id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconHolder;
      MaterialCardView iconHolder = (MaterialCardView) rootView.findViewById(id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.offerErrorRetry;
      ErrorRetryView offerErrorRetry = (ErrorRetryView) rootView.findViewById(id);
      if (offerErrorRetry == null) {
        break missingId;
      }

      id = R.id.redemption;
      LinearLayout redemption = (LinearLayout) rootView.findViewById(id);
      if (redemption == null) {
        break missingId;
      }

      id = R.id.redemptionBody;
      MaterialTextView redemptionBody = (MaterialTextView) rootView.findViewById(id);
      if (redemptionBody == null) {
        break missingId;
      }

      // Snake-case layout IDs map to camelCase fields, so redemption_code becomes redemptionCode.
      // Renaming the ID means changing this lookup, not the field.
      id = R.id.redemption_code;
      MaterialTextView redemptionCode = (MaterialTextView) rootView.findViewById(id);
      if (redemptionCode == null) {
        break missingId;
      }

      id = R.id.redemption_separator;
      // Like failedLine, this accepts any View subclass.
      View redemptionSeparator = rootView.findViewById(id);
      if (redemptionSeparator == null) {
        break missingId;
      }

      id = R.id.redemptionTitle;
      MaterialTextView redemptionTitle = (MaterialTextView) rootView.findViewById(id);
      if (redemptionTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = (MaterialButton) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = (MaterialTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = (LinearLayout) rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tapView;
      FrameLayout tapView = (FrameLayout) rootView.findViewById(id);
      if (tapView == null) {
        break missingId;
      }

      // text_view_tnc and text_view_tnc_failed are separate IDs, and both must be present.
      id = R.id.text_view_tnc;
      MaterialTextView textViewTnc = (MaterialTextView) rootView.findViewById(id);
      if (textViewTnc == null) {
        break missingId;
      }

      id = R.id.text_view_tnc_failed;
      MaterialTextView textViewTncFailed = (MaterialTextView) rootView.findViewById(id);
      if (textViewTncFailed == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useButton;
      MaterialButton useButton = (MaterialButton) rootView.findViewById(id);
      if (useButton == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type fails only after all thirty children
      // were found.
      return new FragmentDetailOfferBinding((RelativeLayout) rootView, bannerHolder, bannerImage,
          body, coupon, couponExpire, couponHolder, ctaButton, ctaButtonHolder, errorHeader,
          errorView, failedLayout, failedLine, failedText, icon, iconHolder, offerErrorRetry,
          redemption, redemptionBody, redemptionCode, redemptionSeparator, redemptionTitle,
          retryButton, scrollView, subTitle, successLayout, tapView, textViewTnc, textViewTncFailed,
          title, useButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
