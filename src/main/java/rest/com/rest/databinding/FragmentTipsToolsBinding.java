/*
 * Gives typed access to the tab strip, divider and ViewPager2 of the fragment_tips_tools layout,
 * next to its RelativeLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called on a tree that already exists. It looks up the three ids in a fixed
 * order and throws on the first one it cannot find, so any instance it returns has every field
 * non-null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import rest.com.rest.R;

public final class FragmentTipsToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabsDivider;

  @NonNull
  public final ViewPager2 tipsViewPager;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * succeeded.
   */
  private FragmentTipsToolsBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View tabsDivider, @NonNull ViewPager2 tipsViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabsDivider = tabsDivider;
    this.tipsViewPager = tipsViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so bind always gets the layout's own root
    // rather than the parent. The parent still supplies layout params, and the root is attached by
    // hand below when requested.
    View root = inflater.inflate(R.layout.fragment_tips_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsToolsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the one shared error path after this block, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      View tabsDivider = rootView.findViewById(id);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.tipsViewPager;
      ViewPager2 tipsViewPager = (ViewPager2) rootView.findViewById(id);
      if (tipsViewPager == null) {
        break missingId;
      }

      return new FragmentTipsToolsBinding((RelativeLayout) rootView, tabLayout, tabsDivider,
          tipsViewPager);
    }
    // Example: if tabLayout is found but tabsDivider is not, id was set to R.id.tabsDivider before
    // the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
