/*
 * Gives typed access to the item_learn layout: a LinearLayoutCompat root with title and overview
 * text, a SquareImageView article thumbnail, a ShapeableImageView video thumbnail and a play icon.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks each child up by
 * its learn_item_ id and throws a NullPointerException naming the first missing one, so every
 * field of a returned binding is set. itemRoot is not looked up; it is the root itself.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.lock.views.SquareImageView;

public final class ItemLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SquareImageView articleThumbnail;

  /**
   * Same object as rootView and getRoot; bind takes it from the cast of the root, not from an id.
   */
  @NonNull
  public final LinearLayoutCompat itemRoot;

  @NonNull
  public final MaterialTextView overview;

  @NonNull
  public final AppCompatImageView thumbnailPlayIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ShapeableImageView videoThumbnail;

  private ItemLearnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SquareImageView articleThumbnail, @NonNull LinearLayoutCompat itemRoot,
      @NonNull MaterialTextView overview, @NonNull AppCompatImageView thumbnailPlayIcon,
      @NonNull MaterialTextView title, @NonNull ShapeableImageView videoThumbnail) {
    this.rootView = rootView;
    this.articleThumbnail = articleThumbnail;
    this.itemRoot = itemRoot;
    this.overview = overview;
    this.thumbnailPlayIcon = thumbnailPlayIcon;
    this.title = title;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the item root; the parent only supplies layout
    // params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from the ids: each field is found through a learn_item_ prefixed id,
      // e.g. articleThumbnail through learn_item_article_thumbnail.
      id = R.id.learn_item_article_thumbnail;
      SquareImageView articleThumbnail = rootView.findViewById(id);
      if (articleThumbnail == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root and throws ClassCastException otherwise; it runs
      // only after the thumbnail lookup succeeds.
      LinearLayoutCompat itemRoot = (LinearLayoutCompat) rootView;

      id = R.id.learn_item_overview;
      MaterialTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.learn_item_thumbnail_play_icon;
      AppCompatImageView thumbnailPlayIcon = rootView.findViewById(id);
      if (thumbnailPlayIcon == null) {
        break missingId;
      }

      id = R.id.learn_item_title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.learn_item_video_thumbnail;
      ShapeableImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ItemLearnBinding((LinearLayoutCompat) rootView, articleThumbnail, itemRoot,
          overview, thumbnailPlayIcon, title, videoThumbnail);
    }
    // id holds the last one tried, so the message names the view that was absent; if only the
    // title is missing, it names learn_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
