/*
 * Binds a layout with a ConstraintLayout root and eight required children, among them a
 * TextInputLayout and TextInputEditText, a RecyclerView, a MaterialButton, a FrameLayout, an
 * ErrorRetryView and a LinearLayoutCompat with a MaterialTextView. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind resolves every child by id in a
 * fixed order and builds the binding only when none is missing; otherwise it throws with the first
 * absent id. The fields then refer to that single tree.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enterAddressManually;

  @NonNull
  public final FrameLayout errorFrame;

  /**
   * The view under this id must be an ErrorRetryView or a subclass for bind's typed assignment to
   * succeed.
   */
  @NonNull
  public final ErrorRetryView lookUpErrorRetryView;

  @NonNull
  public final TextInputEditText lookUpInputEditText;

  @NonNull
  public final TextInputLayout lookUpInputLayout;

  @NonNull
  public final LinearLayoutCompat noResultsLayout;

  @NonNull
  public final MaterialTextView noResultsMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private FragmentLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enterAddressManually, @NonNull FrameLayout errorFrame,
      @NonNull ErrorRetryView lookUpErrorRetryView, @NonNull TextInputEditText lookUpInputEditText,
      @NonNull TextInputLayout lookUpInputLayout, @NonNull LinearLayoutCompat noResultsLayout,
      @NonNull MaterialTextView noResultsMessage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.enterAddressManually = enterAddressManually;
    this.errorFrame = errorFrame;
    this.lookUpErrorRetryView = lookUpErrorRetryView;
    this.lookUpInputEditText = lookUpInputEditText;
    this.lookUpInputLayout = lookUpInputLayout;
    this.noResultsLayout = noResultsLayout;
    this.noResultsMessage = noResultsMessage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root rather than the
    // parent; a supplied parent still sets its layout params.
    View root = inflater.inflate(R.layout.fragment_lookup, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.enterAddressManually;
      MaterialButton enterAddressManually = rootView.findViewById(id);
      if (enterAddressManually == null) {
        break missingId;
      }

      id = R.id.errorFrame;
      FrameLayout errorFrame = rootView.findViewById(id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.lookUpErrorRetryView;
      ErrorRetryView lookUpErrorRetryView = rootView.findViewById(id);
      if (lookUpErrorRetryView == null) {
        break missingId;
      }

      id = R.id.lookUpInputEditText;
      // findViewById searches the whole subtree, so the edit text is found even when it is nested
      // below other children.
      TextInputEditText lookUpInputEditText = rootView.findViewById(id);
      if (lookUpInputEditText == null) {
        break missingId;
      }

      id = R.id.lookUpInputLayout;
      TextInputLayout lookUpInputLayout = rootView.findViewById(id);
      if (lookUpInputLayout == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      LinearLayoutCompat noResultsLayout = rootView.findViewById(id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.noResultsMessage;
      MaterialTextView noResultsMessage = rootView.findViewById(id);
      if (noResultsMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting after every lookup means a missing child is reported before a non-ConstraintLayout
      // root would raise ClassCastException.
      return new FragmentLookupBinding((ConstraintLayout) rootView, enterAddressManually, errorFrame,
          lookUpErrorRetryView, lookUpInputEditText, lookUpInputLayout, noResultsLayout,
          noResultsMessage, recyclerView);
    }
    // id holds the id of the lookup that failed; for example, if noResultsLayout is absent, the
    // first five lookups succeed and the message names noResultsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
