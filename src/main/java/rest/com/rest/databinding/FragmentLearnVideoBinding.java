/*
 * Binds a layout with a LinearLayoutCompat root and exposes nine typed children: two
 * RecyclerViews, a NestedScrollView, a nested LinearLayoutCompat, four MaterialTextViews and one
 * TextView. Either inflate overload produces the view tree and hands its root to bind. bind looks
 * up the children in a fixed order and calls the private constructor only when all nine are
 * present. The public fields then point into that single tree for as long as the caller keeps the
 * binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentLearnVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView learnDisclaimer;

  @NonNull
  public final RecyclerView learnVideoArticleCarousel;

  @NonNull
  public final LinearLayoutCompat learnVideoArticleSection;

  @NonNull
  public final MaterialTextView learnVideoArticlesTitle;

  @NonNull
  public final MaterialTextView learnVideoArticlesViewAll;

  @NonNull
  public final MaterialTextView learnVideoDescription;

  @NonNull
  public final NestedScrollView learnVideoScrollView;

  @NonNull
  public final RecyclerView learnVideoSectionList;

  @NonNull
  public final MaterialTextView learnVideoTitle;

  private FragmentLearnVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView learnDisclaimer, @NonNull RecyclerView learnVideoArticleCarousel,
      @NonNull LinearLayoutCompat learnVideoArticleSection,
      @NonNull MaterialTextView learnVideoArticlesTitle,
      @NonNull MaterialTextView learnVideoArticlesViewAll,
      @NonNull MaterialTextView learnVideoDescription,
      @NonNull NestedScrollView learnVideoScrollView,
      @NonNull RecyclerView learnVideoSectionList,
      @NonNull MaterialTextView learnVideoTitle) {
    this.rootView = rootView;
    this.learnDisclaimer = learnDisclaimer;
    this.learnVideoArticleCarousel = learnVideoArticleCarousel;
    this.learnVideoArticleSection = learnVideoArticleSection;
    this.learnVideoArticlesTitle = learnVideoArticlesTitle;
    this.learnVideoArticlesViewAll = learnVideoArticlesViewAll;
    this.learnVideoDescription = learnVideoDescription;
    this.learnVideoScrollView = learnVideoScrollView;
    this.learnVideoSectionList = learnVideoSectionList;
    this.learnVideoTitle = learnVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs; a given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_learn_video, parent, false);
    // attachToParent true is only meaningful with a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // findViewById searches the whole subtree from rootView, so each id may sit at any depth
      // below the root.
      id = R.id.learn_disclaimer;
      TextView learnDisclaimer = rootView.findViewById(id);
      if (learnDisclaimer == null) {
        break missingId;
      }

      id = R.id.learn_video_article_carousel;
      RecyclerView learnVideoArticleCarousel = rootView.findViewById(id);
      if (learnVideoArticleCarousel == null) {
        break missingId;
      }

      id = R.id.learn_video_article_section;
      LinearLayoutCompat learnVideoArticleSection = rootView.findViewById(id);
      if (learnVideoArticleSection == null) {
        break missingId;
      }

      id = R.id.learn_video_articles_title;
      // Each lookup assigns to a typed variable, so a view under this id that is not a
      // MaterialTextView raises ClassCastException here rather than the missing-view error.
      MaterialTextView learnVideoArticlesTitle = rootView.findViewById(id);
      if (learnVideoArticlesTitle == null) {
        break missingId;
      }

      id = R.id.learn_video_articles_view_all;
      MaterialTextView learnVideoArticlesViewAll = rootView.findViewById(id);
      if (learnVideoArticlesViewAll == null) {
        break missingId;
      }

      id = R.id.learn_video_description;
      MaterialTextView learnVideoDescription = rootView.findViewById(id);
      if (learnVideoDescription == null) {
        break missingId;
      }

      id = R.id.learn_video_scroll_view;
      NestedScrollView learnVideoScrollView = rootView.findViewById(id);
      if (learnVideoScrollView == null) {
        break missingId;
      }

      id = R.id.learn_video_section_list;
      RecyclerView learnVideoSectionList = rootView.findViewById(id);
      if (learnVideoSectionList == null) {
        break missingId;
      }

      id = R.id.learn_video_title;
      MaterialTextView learnVideoTitle = rootView.findViewById(id);
      if (learnVideoTitle == null) {
        break missingId;
      }

      // Casting only after all nine lookups means a missing child is always reported before a
      // wrong root type.
      return new FragmentLearnVideoBinding((LinearLayoutCompat) rootView, learnDisclaimer,
          learnVideoArticleCarousel, learnVideoArticleSection, learnVideoArticlesTitle,
          learnVideoArticlesViewAll, learnVideoDescription, learnVideoScrollView,
          learnVideoSectionList, learnVideoTitle);
    }
    // Because id was set just before each lookup, it names the failed one; for example, if
    // learn_video_description is absent after the first five succeed, the message names
    // learn_video_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
