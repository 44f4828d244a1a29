/*
 * Wraps the item_article layout: a FrameLayout root containing a card, an image, and header, title
 * and description texts. bind looks up the five children by ID in a fixed order and returns a
 * binding only when every one exists; the first absent view ends the search and its resource name
 * goes into a NullPointerException. The inflate overloads inflate the layout and feed its root to
 * bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView articleCard;

  @NonNull
  public final MaterialTextView articleDescription;

  @NonNull
  public final MaterialTextView articleHeader;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final MaterialTextView articleTitle;

  private ItemArticleBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView articleCard,
      @NonNull MaterialTextView articleDescription, @NonNull MaterialTextView articleHeader,
      @NonNull ImageView articleImage, @NonNull MaterialTextView articleTitle) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.articleDescription = articleDescription;
    this.articleHeader = articleHeader;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters resolved
    // against parent while leaving it detached; attaching is done separately below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run card, description, header, image, title; if article_image is missing, the
      // first three are found and discarded, article_title is never searched, and id holds
      // R.id.article_image for the message.
      id = R.id.article_card;
      MaterialCardView articleCard = rootView.findViewById(id);
      if (articleCard == null) {
        break missingId;
      }

      id = R.id.article_description;
      MaterialTextView articleDescription = rootView.findViewById(id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.article_header;
      MaterialTextView articleHeader = rootView.findViewById(id);
      if (articleHeader == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      MaterialTextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other type throws ClassCastException.
      return new ItemArticleBinding((FrameLayout) rootView, articleCard, articleDescription,
          articleHeader, articleImage, articleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
