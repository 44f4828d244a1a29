/*
 * Gives typed access to item_learn_video_article, a LinearLayoutCompat root with a
 * ShapeableImageView thumbnail and title and overview text. Inflation goes through bind, which
 * takes itemRoot from the root by a cast and finds the other views by learn_video_article_item_
 * ids. bind throws a NullPointerException with the name of the first missing id. itemRoot and
 * getRoot refer to the same view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemLearnVideoArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemRoot;

  @NonNull
  public final MaterialTextView overview;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final MaterialTextView title;

  private ItemLearnVideoArticleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemRoot, @NonNull MaterialTextView overview,
      @NonNull ShapeableImageView thumbnail, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.overview = overview;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnVideoArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnVideoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attaching is done by hand through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_learn_video_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnVideoArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayoutCompat throws ClassCastException
      // before any id is checked.
      LinearLayoutCompat itemRoot = (LinearLayoutCompat) rootView;

      // The ids carry a learn_video_article_item_ prefix that the field names drop; overview is
      // checked first, then thumbnail, then title.
      id = R.id.learn_video_article_item_overview;
      MaterialTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.learn_video_article_item_thumbnail;
      ShapeableImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.learn_video_article_item_title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLearnVideoArticleBinding((LinearLayoutCompat) rootView, itemRoot, overview,
          thumbnail, title);
    }
    // Reached only through a break; id is the last one assigned, which is the first missing view
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
