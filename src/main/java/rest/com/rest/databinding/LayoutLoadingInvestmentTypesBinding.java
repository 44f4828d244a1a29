/*
 * Binds layout_loading_investment_types, which is inflated straight into a caller-supplied parent
 * instead of into its own root, so the parent itself becomes the binding's root. bind checks seven
 * IDs in order and stops at the first one not found. It wraps the toolbar view in a
 * LayoutToolbarBinding, so the toolbar's own children are checked as well.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import rest.com.rest.R;

public final class LayoutLoadingInvestmentTypesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView oopsText;

  @NonNull
  public final TextView oopsDescriptionText;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private LayoutLoadingInvestmentTypesBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layoutTryAgain, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView oopsText, @NonNull TextView oopsDescriptionText,
      @NonNull TextView tryAgainText, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutTryAgain = layoutTryAgain;
    this.lottieAnimation = lottieAnimation;
    this.oopsText = oopsText;
    this.oopsDescriptionText = oopsDescriptionText;
    this.tryAgainText = tryAgainText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingInvestmentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message parent before any
    // inflation. Without it, a null parent would reach bind and fail on the first findViewById
    // instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why the next line
    // binds parent and not the returned view; getRoot therefore returns the caller's parent.
    inflater.inflate(R.layout.layout_loading_investment_types, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingInvestmentTypesBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in alphabetical order, and id is set before each lookup so a break leaves it
    // naming the view that was null.
    missingId: {
      id = R.id.image_view_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_try_again;
      LinearLayout layoutTryAgain = rootView.findViewById(id);
      if (layoutTryAgain == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.text_view_oops;
      TextView oopsText = rootView.findViewById(id);
      if (oopsText == null) {
        break missingId;
      }

      id = R.id.text_view_oops_description;
      TextView oopsDescriptionText = rootView.findViewById(id);
      if (oopsDescriptionText == null) {
        break missingId;
      }

      id = R.id.text_view_try_again;
      TextView tryAgainText = rootView.findViewById(id);
      if (tryAgainText == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar child is bound through LayoutToolbarBinding.bind, so it must be a
      // RelativeLayout holding that class's four IDs. A miss there throws from the nested bind and
      // names the toolbar's inner ID, not view_toolbar.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(viewToolbar);

      // The root is kept as a plain View with no cast, so this succeeds for any parent type.
      return new LayoutLoadingInvestmentTypesBinding(rootView, icon, layoutTryAgain,
          lottieAnimation, oopsText, oopsDescriptionText, tryAgainText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
