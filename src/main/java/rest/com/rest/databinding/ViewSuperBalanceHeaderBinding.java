/*
 * Gives typed access to the three views of the super balance header layout. inflate builds the
 * layout detached, adds it to the parent if asked, and then calls bind. bind finds each required
 * child by id and throws with the missing id's name on the first one that is absent. The root must
 * be a RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewSuperBalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView insuranceQuestion;

  @NonNull
  public final ImageView superBalanceIconImageView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ViewSuperBalanceHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView insuranceQuestion,
      @NonNull ImageView superBalanceIconImageView, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.insuranceQuestion = insuranceQuestion;
    this.superBalanceIconImageView = superBalanceIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately, so the method
    // returns the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_super_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperBalanceHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order question, icon, title, and id is set before each one. If only the
    // icon is absent, id holds R.id.superBalanceIconImageView when the block exits.
    missingId: {
      id = R.id.insuranceQuestion;
      MaterialTextView insuranceQuestion = rootView.findViewById(id);
      if (insuranceQuestion == null) {
        break missingId;
      }

      id = R.id.superBalanceIconImageView;
      ImageView superBalanceIconImageView = rootView.findViewById(id);
      if (superBalanceIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a root of another view type.
      return new ViewSuperBalanceHeaderBinding((RelativeLayout) rootView, insuranceQuestion,
          superBalanceIconImageView, titleTextView);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
