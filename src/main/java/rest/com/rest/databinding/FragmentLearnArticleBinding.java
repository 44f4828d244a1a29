/*
 * Binds a layout whose root is a LinearLayoutCompat and exposes seven typed child views: a
 * RecyclerView, a ChipGroup, a HorizontalScrollView, a LinearLayout and three TextViews. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only when all are found;
 * otherwise it throws with the first missing id. The field references stay tied to that one
 * inflated tree, so a fresh inflate yields a fresh set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import rest.com.rest.R;

public final class FragmentLearnArticleBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class; getRoot returns it
   * without further checks.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView articleDisclaimer;

  @NonNull
  public final TextView articleDisclaimerTitle;

  @NonNull
  public final RecyclerView articleRecyclerview;

  @NonNull
  public final LinearLayout disclaimerLayout;

  @NonNull
  public final ChipGroup learnArticleFilters;

  @NonNull
  public final HorizontalScrollView learnArticleFiltersCarousel;

  @NonNull
  public final TextView learnDisclaimer;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private FragmentLearnArticleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView articleDisclaimer, @NonNull TextView articleDisclaimerTitle,
      @NonNull RecyclerView articleRecyclerview, @NonNull LinearLayout disclaimerLayout,
      @NonNull ChipGroup learnArticleFilters,
      @NonNull HorizontalScrollView learnArticleFiltersCarousel,
      @NonNull TextView learnDisclaimer) {
    this.rootView = rootView;
    this.articleDisclaimer = articleDisclaimer;
    this.articleDisclaimerTitle = articleDisclaimerTitle;
    this.articleRecyclerview = articleRecyclerview;
    this.disclaimerLayout = disclaimerLayout;
    this.learnArticleFilters = learnArticleFilters;
    this.learnArticleFiltersCarousel = learnArticleFiltersCarousel;
    this.learnDisclaimer = learnDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_learn_article, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The checks run in a fixed order, so if both article_disclaimer and learn_disclaimer were
      // absent the message would name article_disclaimer.
      id = R.id.article_disclaimer;
      TextView articleDisclaimer = rootView.findViewById(id);
      if (articleDisclaimer == null) {
        break missingId;
      }

      id = R.id.article_disclaimer_title;
      TextView articleDisclaimerTitle = rootView.findViewById(id);
      if (articleDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.article_recyclerview;
      RecyclerView articleRecyclerview = rootView.findViewById(id);
      if (articleRecyclerview == null) {
        break missingId;
      }

      id = R.id.disclaimer_layout;
      LinearLayout disclaimerLayout = rootView.findViewById(id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = R.id.learn_article_filters;
      ChipGroup learnArticleFilters = rootView.findViewById(id);
      if (learnArticleFilters == null) {
        break missingId;
      }

      id = R.id.learn_article_filters_carousel;
      HorizontalScrollView learnArticleFiltersCarousel = rootView.findViewById(id);
      if (learnArticleFiltersCarousel == null) {
        break missingId;
      }

      id = R.id.learn_disclaimer;
      TextView learnDisclaimer = rootView.findViewById(id);
      if (learnDisclaimer == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new FragmentLearnArticleBinding((LinearLayoutCompat) rootView, articleDisclaimer,
          articleDisclaimerTitle, articleRecyclerview, disclaimerLayout, learnArticleFilters,
          learnArticleFiltersCarousel, learnDisclaimer);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception text names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
