/*
 * Binds the layout_alertview_actionsheet layout: a LinearLayout root with a header layout, title
 * and message texts, a ListView of alert buttons and a cancel text. inflate produces the root and
 * passes it to bind. bind resolves five ids in a fixed order and throws, naming the first id it
 * could not resolve, when any lookup fails.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutAlertviewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ListView itself is bound here; its rows come from whatever adapter is set on it.
   */
  @NonNull
  public final ListView alertButtonListView;

  /**
   * The header container is bound alongside the title and message text views, which findViewById
   * locates wherever they sit beneath the root.
   */
  @NonNull
  public final LinearLayout alertHeaderLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView alertTitleTextView;

  private LayoutAlertviewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alertButtonListView, @NonNull LinearLayout alertHeaderLayout,
      @NonNull TextView cancelTextView, @NonNull TextView messageTextView,
      @NonNull TextView alertTitleTextView) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
    this.alertHeaderLayout = alertHeaderLayout;
    this.cancelTextView = cancelTextView;
    this.messageTextView = messageTextView;
    this.alertTitleTextView = alertTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alertview_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order list, header, cancel, message, title. If both the list and the
      // title are missing, only the list's id is reported.
      id = R.id.alertButtonListView;
      ListView alertButtonListView = rootView.findViewById(id);
      if (alertButtonListView == null) {
        break missingId;
      }

      id = R.id.loAlertHeader;
      LinearLayout alertHeaderLayout = rootView.findViewById(id);
      if (alertHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tvAlertCancel;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView alertTitleTextView = rootView.findViewById(id);
      if (alertTitleTextView == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, and the root cast expects a
      // LinearLayout.
      return new LayoutAlertviewActionsheetBinding((LinearLayout) rootView, alertButtonListView,
          alertHeaderLayout, cancelTextView, messageTextView, alertTitleTextView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
