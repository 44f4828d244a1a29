/*
 * Holds typed references to nine child views of the fragment_tools layout (two cards with their
 * images, titles and subtitles, and a section title) together with its LinearLayoutCompat root.
 * inflate creates the view tree and hands it to bind, which can also be called directly on an
 * existing tree. Lookups run one after another, and the first id that findViewById cannot resolve
 * ends binding with a NullPointerException. As a result, a constructed instance always has all
 * nine fields set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView boostCard;

  @NonNull
  public final ImageView boostImage;

  @NonNull
  public final MaterialTextView boostSubTitle;

  @NonNull
  public final MaterialTextView boostTitle;

  @NonNull
  public final ImageView calcImage;

  @NonNull
  public final MaterialCardView futureCard;

  @NonNull
  public final MaterialTextView planFutureSubTitle;

  @NonNull
  public final MaterialTextView planFutureTitle;

  @NonNull
  public final MaterialTextView toolsTitle;

  /**
   * Private, so instances come only from bind, once every lookup has returned a view.
   */
  private FragmentToolsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView boostCard, @NonNull ImageView boostImage,
      @NonNull MaterialTextView boostSubTitle, @NonNull MaterialTextView boostTitle,
      @NonNull ImageView calcImage, @NonNull MaterialCardView futureCard,
      @NonNull MaterialTextView planFutureSubTitle, @NonNull MaterialTextView planFutureTitle,
      @NonNull MaterialTextView toolsTitle) {
    this.rootView = rootView;
    this.boostCard = boostCard;
    this.boostImage = boostImage;
    this.boostSubTitle = boostSubTitle;
    this.boostTitle = boostTitle;
    this.calcImage = calcImage;
    this.futureCard = futureCard;
    this.planFutureSubTitle = planFutureSubTitle;
    this.planFutureTitle = planFutureTitle;
    this.toolsTitle = toolsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs how the root's layout params are created. Attaching happens
    // separately below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // If attachToParent is true while parent is null, the call fails at addView. Callers that ask
    // for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after any break the variable identifies
    // exactly the view that was missing.
    missingId: {
      id = R.id.boostCard;
      // findViewById searches the whole subtree, so a matching view at any depth satisfies the
      // lookup. A view that has the id but a different class fails the cast with
      // ClassCastException, not with the missing-view error below.
      MaterialCardView boostCard = (MaterialCardView) rootView.findViewById(id);
      if (boostCard == null) {
        break missingId;
      }

      id = R.id.boostImage;
      ImageView boostImage = (ImageView) rootView.findViewById(id);
      if (boostImage == null) {
        break missingId;
      }

      id = R.id.boostSubTitle;
      MaterialTextView boostSubTitle = (MaterialTextView) rootView.findViewById(id);
      if (boostSubTitle == null) {
        break missingId;
      }

      id = R.id.boostTitle;
      MaterialTextView boostTitle = (MaterialTextView) rootView.findViewById(id);
      if (boostTitle == null) {
        break missingId;
      }

      id = R.id.calcImage;
      ImageView calcImage = (ImageView) rootView.findViewById(id);
      if (calcImage == null) {
        break missingId;
      }

      id = R.id.futureCard;
      MaterialCardView futureCard = (MaterialCardView) rootView.findViewById(id);
      if (futureCard == null) {
        break missingId;
      }

      id = R.id.planFutureSubTitle;
      MaterialTextView planFutureSubTitle = (MaterialTextView) rootView.findViewById(id);
      if (planFutureSubTitle == null) {
        break missingId;
      }

      id = R.id.planFutureTitle;
      MaterialTextView planFutureTitle = (MaterialTextView) rootView.findViewById(id);
      if (planFutureTitle == null) {
        break missingId;
      }

      id = R.id.toolsTitle;
      MaterialTextView toolsTitle = (MaterialTextView) rootView.findViewById(id);
      if (toolsTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat. Binding a tree whose root has another type
      // therefore throws here, even when all nine children were found.
      return new FragmentToolsBinding((LinearLayoutCompat) rootView, boostCard, boostImage,
          boostSubTitle, boostTitle, calcImage, futureCard, planFutureSubTitle, planFutureTitle,
          toolsTitle);
    }
    // Example: if boostTitle is absent, the three earlier lookups succeed, id becomes
    // R.id.boostTitle, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
