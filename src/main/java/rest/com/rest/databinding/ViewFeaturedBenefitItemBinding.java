/*
 * Holds the views of a layout that pairs a ViewPager with a CircleIndicator under a LinearLayout
 * root. Both inflate overloads funnel into bind. bind finds the pager and the indicator by id and
 * throws a NullPointerException if either is absent, so a returned binding never carries a null
 * field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import rest.com.rest.R;

public final class ViewFeaturedBenefitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager featuredBenefits;

  /**
   * Named indicator but looked up under R.id.viewpagerIndicator, so search for that id when
   * editing the layout.
   */
  @NonNull
  public final CircleIndicator indicator;

  private ViewFeaturedBenefitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager featuredBenefits, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.featuredBenefits = featuredBenefits;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView below attaches only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_featured_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedBenefitItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.featured_benefits;
      ViewPager featuredBenefits = rootView.findViewById(id);
      if (featuredBenefits == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // already found.
      return new ViewFeaturedBenefitItemBinding((LinearLayout) rootView, featuredBenefits,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
