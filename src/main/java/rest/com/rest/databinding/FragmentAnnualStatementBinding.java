/*
 * Binds the fragment_annual_statement layout to typed final fields: a RelativeLayout holding a
 * Lottie animation, a downloading panel, an empty-list text, a RecyclerView and the app's
 * ErrorRetryView. inflate creates the tree, and bind resolves the five children by id in order.
 * bind throws a NullPointerException naming the first child not found. Nothing here changes which
 * of these views is visible; that is left as the layout sets it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentAnnualStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several field names differ from their ids: this one is found under cardLoading, and the others
   * under downLoading, noStatementsFoundTV, recyclerView and statementErrorRetry, so layout edits
   * must keep those ids.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout downloadingLayout;

  @NonNull
  public final MaterialTextView noStatementsText;

  @NonNull
  public final RecyclerView statementsRecyclerView;

  @NonNull
  public final ErrorRetryView errorRetryView;

  private FragmentAnnualStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout downloadingLayout,
      @NonNull MaterialTextView noStatementsText, @NonNull RecyclerView statementsRecyclerView,
      @NonNull ErrorRetryView errorRetryView) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.downloadingLayout = downloadingLayout;
    this.noStatementsText = noStatementsText;
    this.statementsRecyclerView = statementsRecyclerView;
    this.errorRetryView = errorRetryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnualStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnualStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is returned, not the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_annual_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnualStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, and id still names that lookup in
    // the throw below.
    missingId: {
      // Lookups follow this order; if both cardLoading and recyclerView are missing, only
      // cardLoading is reported, since the block is left at the first null.
      id = R.id.cardLoading;
      LottieAnimationView loadingAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.downLoading;
      LinearLayout downloadingLayout = (LinearLayout) rootView.findViewById(id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.noStatementsFoundTV;
      MaterialTextView noStatementsText = (MaterialTextView) rootView.findViewById(id);
      if (noStatementsText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView statementsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (statementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.statementErrorRetry;
      // The cast to the app's ErrorRetryView throws ClassCastException if the view with this id
      // has another class.
      ErrorRetryView errorRetryView = (ErrorRetryView) rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root that is not a RelativeLayout fails
      // only once every child was found.
      return new FragmentAnnualStatementBinding((RelativeLayout) rootView, loadingAnimation,
          downloadingLayout, noStatementsText, statementsRecyclerView, errorRetryView);
    }
    // The message carries the full package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
