/*
 * Gives typed access to the tips layout: two RecyclerViews for articles and a video carousel, a
 * divider, several heading and description texts and a view-more text. inflate creates the layout
 * and passes its root to bind, which can also be used on a root inflated elsewhere. bind resolves
 * the eight children in a fixed order. If every lookup succeeds it builds the binding through the
 * private constructor; if one fails it throws naming that view's id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two RecyclerViews in the layout; videoCarousel is the other, and each needs its own
   * adapter from the caller.
   */
  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView latestRead;

  @NonNull
  public final MaterialTextView theBasicsHeader;

  @NonNull
  public final MaterialTextView tipsDescription;

  @NonNull
  public final MaterialTextView tipsTitle;

  /**
   * Filled from the id video_carrousel, spelled as in the layout.
   */
  @NonNull
  public final RecyclerView videoCarousel;

  @NonNull
  public final MaterialTextView viewMore;

  private FragmentTipsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView articleRecyclerView, @NonNull View divider,
      @NonNull MaterialTextView latestRead, @NonNull MaterialTextView theBasicsHeader,
      @NonNull MaterialTextView tipsDescription, @NonNull MaterialTextView tipsTitle,
      @NonNull RecyclerView videoCarousel, @NonNull MaterialTextView viewMore) {
    this.rootView = rootView;
    this.articleRecyclerView = articleRecyclerView;
    this.divider = divider;
    this.latestRead = latestRead;
    this.theBasicsHeader = theBasicsHeader;
    this.tipsDescription = tipsDescription;
    this.tipsTitle = tipsTitle;
    this.videoCarousel = videoCarousel;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout's FrameLayout root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves id pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.article_recyclerview;
      RecyclerView articleRecyclerView = rootView.findViewById(id);
      if (articleRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.latest_read;
      MaterialTextView latestRead = rootView.findViewById(id);
      if (latestRead == null) {
        break missingId;
      }

      id = R.id.the_basics_header;
      MaterialTextView theBasicsHeader = rootView.findViewById(id);
      if (theBasicsHeader == null) {
        break missingId;
      }

      id = R.id.tips_description;
      MaterialTextView tipsDescription = rootView.findViewById(id);
      if (tipsDescription == null) {
        break missingId;
      }

      id = R.id.tips_title;
      MaterialTextView tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.video_carrousel;
      RecyclerView videoCarousel = rootView.findViewById(id);
      if (videoCarousel == null) {
        break missingId;
      }

      id = R.id.view_more;
      MaterialTextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // Built only when all eight views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentTipsBinding((FrameLayout) rootView, articleRecyclerView, divider,
          latestRead, theBasicsHeader, tipsDescription, tipsTitle, videoCarousel, viewMore);
    }
    // The resource name, e.g. package:id/view_more, turns the numeric id into readable text for
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
