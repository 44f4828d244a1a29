/*
 * Binds the fragment_messages layout: its root LinearLayout, also exposed as containerLayout, plus
 * a ViewPager2 and a TabLayout, each found by id in bind. Both inflate overloads end in bind,
 * which throws with the name of the first required view it cannot find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import rest.com.rest.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ViewPager2 messagesPager;

  @NonNull
  public final TabLayout messagesTabLayout;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ViewPager2 messagesPager,
      @NonNull TabLayout messagesTabLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.messagesPager = messagesPager;
    this.messagesTabLayout = messagesTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the report: the pager is checked before the tabs, so if both are absent
    // the error names messages_pager. If only the tabs are absent, id has already been reassigned
    // to R.id.messages_tab_layout before the break.
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // id is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.messages_pager;
      ViewPager2 messagesPager = rootView.findViewById(id);
      if (messagesPager == null) {
        break missingId;
      }

      id = R.id.messages_tab_layout;
      TabLayout messagesTabLayout = rootView.findViewById(id);
      if (messagesTabLayout == null) {
        break missingId;
      }

      return new FragmentMessagesBinding((LinearLayout) rootView, containerLayout, messagesPager,
          messagesTabLayout);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
