/*
 * Wraps the inflated fragment_direct_debit_home layout, whose root is a CoordinatorLayout, with
 * typed access to its message button, idle and disabled panels, tab strip, disabled-state text and
 * view pager. Both inflate overloads funnel into bind, which resolves the six children by id in a
 * fixed order and throws on the first one absent, naming it. A binding is built only after all six
 * are found. Its fields never change afterwards, so every reference comes from the same inflated
 * tree.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentDirectDebitHomeBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, typed as the CoordinatorLayout the
   * layout declares.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final MaterialButton buttonMessageUs;

  @NonNull
  public final RelativeLayout idleView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView textViewDisabled;

  @NonNull
  public final LinearLayout viewDisabled;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDirectDebitHomeBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton buttonMessageUs, @NonNull RelativeLayout idleView,
      @NonNull TabLayout tabs, @NonNull MaterialTextView textViewDisabled,
      @NonNull LinearLayout viewDisabled, @NonNull ViewPager viewPager) {
    this.root = root;
    this.buttonMessageUs = buttonMessageUs;
    this.idleView = idleView;
    this.tabs = tabs;
    this.textViewDisabled = textViewDisabled;
    this.viewDisabled = viewDisabled;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDirectDebitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot() to its hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectDebitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when a parent is supplied.
    // The parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_direct_debit_home, parent, false);
    if (attachToParent) {
      // Manual attaching still hands bind the layout root, not the parent, so the
      // CoordinatorLayout cast stays valid.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectDebitHomeBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. With buttonMessageUs and idleView present
      // but tabs missing, the break leaves id equal to R.id.tabs for the error below.
      id = R.id.buttonMessageUs;
      MaterialButton buttonMessageUs = rootView.findViewById(id);
      if (buttonMessageUs == null) {
        break missingId;
      }

      id = R.id.idleView;
      RelativeLayout idleView = rootView.findViewById(id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textViewDisabled;
      MaterialTextView textViewDisabled = rootView.findViewById(id);
      if (textViewDisabled == null) {
        break missingId;
      }

      id = R.id.viewDisabled;
      LinearLayout viewDisabled = rootView.findViewById(id);
      if (viewDisabled == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All six children were found to get here. The cast requires the layout root to be a
      // CoordinatorLayout, or a ClassCastException is thrown.
      return new FragmentDirectDebitHomeBinding((CoordinatorLayout) rootView, buttonMessageUs,
          idleView, tabs, textViewDisabled, viewDisabled, viewPager);
    }
    // Only a break reaches this point, so id names the first view not found, reported as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
