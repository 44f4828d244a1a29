/*
 * Binds a header row made of a LinearLayout root, a header TextView and a toggle ImageView.
 * inflate creates the tree and passes it to bind. bind uses the root itself as the layout field,
 * then looks up the text and the toggle by id and throws with the resource name of the first
 * absent one.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView sectionHeaderText;

  @NonNull
  public final ImageView toggle;

  private ViewHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView sectionHeaderText, @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.layout = layout;
    this.sectionHeaderText = sectionHeaderText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here defers attaching to the addView below, which runs only for a true flag and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child could be reported.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.sectionHeaderText;
      TextView sectionHeaderText = rootView.findViewById(id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewHeaderItemBinding((LinearLayout) rootView, layout, sectionHeaderText, toggle);
    }
    // Example: with sectionHeaderText present and toggle absent, id equals R.id.toggle and the
    // exception message carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
