/*
 * Wraps the inflated fragment_direct_debit layout so callers reach its four child views through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each child by id and throws on the first one absent, naming it.
 * Otherwise it builds the binding around the root. Fields are set once in the private constructor,
 * so a binding always holds all four views from one tree.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.directdebit.views.ContributionView;
import rest.com.rest.directdebit.views.DeletedContributionView;
import rest.com.rest.directdebit.views.DirectDebitView;
import rest.com.rest.views.LoadingView;

public final class FragmentDirectDebitBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot as the same RelativeLayout that bind cast and
   * passed in.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ContributionView contributionView;

  @NonNull
  public final DeletedContributionView deletedContributionView;

  @NonNull
  public final DirectDebitView directDebitView;

  @NonNull
  public final LoadingView loadingView;

  private FragmentDirectDebitBinding(@NonNull RelativeLayout root,
      @NonNull ContributionView contributionView,
      @NonNull DeletedContributionView deletedContributionView,
      @NonNull DirectDebitView directDebitView, @NonNull LoadingView loadingView) {
    this.root = root;
    this.contributionView = contributionView;
    this.deletedContributionView = deletedContributionView;
    this.directDebitView = directDebitView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDirectDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and stays detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's own root rather than the
    // parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_direct_debit, parent, false);
    if (attachToParent) {
      // Attaching separately keeps the view passed to bind the layout root, which bind casts to
      // RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectDebitBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is updated before each one. For example, if
      // contributionView is found but deletedContributionView is not, the break leaves id at
      // R.id.deletedContributionView.
      id = R.id.contributionView;
      ContributionView contributionView = rootView.findViewById(id);
      if (contributionView == null) {
        break missingId;
      }

      id = R.id.deletedContributionView;
      DeletedContributionView deletedContributionView = rootView.findViewById(id);
      if (deletedContributionView == null) {
        break missingId;
      }

      id = R.id.directDebitView;
      DirectDebitView directDebitView = rootView.findViewById(id);
      if (directDebitView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentDirectDebitBinding((RelativeLayout) rootView, contributionView,
          deletedContributionView, directDebitView, loadingView);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
