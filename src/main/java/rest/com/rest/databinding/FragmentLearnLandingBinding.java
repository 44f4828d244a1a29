/*
 * Binds a layout with a RelativeLayout root and three required children: a ViewPager2, a TabLayout
 * and a plain View. bind finds each by id and builds the binding only if all three exist; the
 * inflate overloads just produce the root for bind.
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

public final class FragmentLearnLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 learnViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabsDivider;

  private FragmentLearnLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 learnViewPager, @NonNull TabLayout tabLayout,
      @NonNull View tabsDivider) {
    this.rootView = rootView;
    this.learnViewPager = learnViewPager;
    this.tabLayout = tabLayout;
    this.tabsDivider = tabsDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnLandingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.learnViewPager;
      ViewPager2 learnViewPager = rootView.findViewById(id);
      if (learnViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      // Typed as plain View, so any view class under this id passes; only its absence fails.
      View tabsDivider = rootView.findViewById(id);
      if (tabsDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every lookup, so a missing child is reported first.
      return new FragmentLearnLandingBinding((RelativeLayout) rootView, learnViewPager, tabLayout,
          tabsDivider);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
