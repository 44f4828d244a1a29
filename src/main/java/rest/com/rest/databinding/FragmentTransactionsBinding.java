/*
 * Binds fragment_transactions, whose ConstraintLayout root holds an included pension header, a tab
 * container, a tab strip, a divider and a ViewPager2. The header is first found as a plain View
 * and then handed to LayoutPensionPaymentScheduleBinding.bind. The resulting nested binding is
 * stored in place of a single view. The remaining lookups follow in order, and the first absent id
 * aborts with a NullPointerException naming it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import rest.com.rest.R;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header layout. The header's own child views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPensionPaymentScheduleBinding pensionHeaderBinding;

  @NonNull
  public final FrameLayout tabFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabsDivider;

  @NonNull
  public final ViewPager2 transactionsViewPager;

  /**
   * Private, so an instance only exists once the header has been bound and the four other views
   * found.
   */
  private FragmentTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPensionPaymentScheduleBinding pensionHeaderBinding,
      @NonNull FrameLayout tabFrameLayout, @NonNull TabLayout tabLayout, @NonNull View tabsDivider,
      @NonNull ViewPager2 transactionsViewPager) {
    this.rootView = rootView;
    this.pensionHeaderBinding = pensionHeaderBinding;
    this.tabFrameLayout = tabFrameLayout;
    this.tabLayout = tabLayout;
    this.tabsDivider = tabsDivider;
    this.transactionsViewPager = transactionsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pensionHeaderLayout;
      View pensionHeaderLayout = rootView.findViewById(id);
      if (pensionHeaderLayout == null) {
        break missingId;
      }
      // LayoutPensionPaymentScheduleBinding.bind runs on the header view before the tab lookups.
      // Any exception it raises ends this method before those later ids are checked.
      LayoutPensionPaymentScheduleBinding pensionHeaderBinding = LayoutPensionPaymentScheduleBinding.bind(pensionHeaderLayout);

      // The resource id tab_frame_layout feeds the field tabFrameLayout.
      id = R.id.tab_frame_layout;
      FrameLayout tabFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (tabFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      // tabsDivider is taken as a plain View, so only the presence of the id is checked, not the
      // widget's type.
      View tabsDivider = rootView.findViewById(id);
      if (tabsDivider == null) {
        break missingId;
      }

      // The resource id is transactionsViewpager, with a lowercase p, while the field is
      // transactionsViewPager.
      id = R.id.transactionsViewpager;
      ViewPager2 transactionsViewPager = (ViewPager2) rootView.findViewById(id);
      if (transactionsViewPager == null) {
        break missingId;
      }

      return new FragmentTransactionsBinding((ConstraintLayout) rootView, pensionHeaderBinding,
          tabFrameLayout, tabLayout, tabsDivider, transactionsViewPager);
    }
    // Example: with tabLayout missing, id was set to R.id.tabLayout before the break, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
