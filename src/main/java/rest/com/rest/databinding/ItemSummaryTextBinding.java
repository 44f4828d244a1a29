/*
 * Binds the item_summary_text layout: a LinearLayout root with a header and three body
 * MaterialTextViews. Each inflate overload ends in bind, which looks up the four views by id. It
 * either returns a binding with all four set or throws, naming the first one not found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSummaryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the same order: body1, body2, body3,
   * then header.
   */
  @NonNull
  public final MaterialTextView summaryBody1;

  @NonNull
  public final MaterialTextView summaryBody2;

  @NonNull
  public final MaterialTextView summaryBody3;

  @NonNull
  public final MaterialTextView summaryHeader;

  private ItemSummaryTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView summaryBody1, @NonNull MaterialTextView summaryBody2,
      @NonNull MaterialTextView summaryBody3, @NonNull MaterialTextView summaryHeader) {
    this.rootView = rootView;
    this.summaryBody1 = summaryBody1;
    this.summaryBody2 = summaryBody2;
    this.summaryBody3 = summaryBody3;
    this.summaryHeader = summaryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. It must be non-null whenever
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_summary_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryTextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view. For example, if
    // only item_summary_header is absent, the three body lookups succeed and the message names
    // item_summary_header.
    missingId: {
      id = R.id.item_summary_body1;
      MaterialTextView summaryBody1 = rootView.findViewById(id);
      if (summaryBody1 == null) {
        break missingId;
      }

      id = R.id.item_summary_body2;
      MaterialTextView summaryBody2 = rootView.findViewById(id);
      if (summaryBody2 == null) {
        break missingId;
      }

      id = R.id.item_summary_body3;
      MaterialTextView summaryBody3 = rootView.findViewById(id);
      if (summaryBody3 == null) {
        break missingId;
      }

      id = R.id.item_summary_header;
      MaterialTextView summaryHeader = rootView.findViewById(id);
      if (summaryHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field of the binding
      // is set.
      return new ItemSummaryTextBinding((LinearLayout) rootView, summaryBody1, summaryBody2,
          summaryBody3, summaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
