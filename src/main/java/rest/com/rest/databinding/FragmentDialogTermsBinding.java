/*
 * Binds a fragment_dialog_terms tree, a ScrollView root holding one TextView under the ID terms,
 * exposed as termsView. inflate and bind work as a pair: inflate builds the view tree and bind
 * finds that single child, throwing if it is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentDialogTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView termsView;

  private FragmentDialogTermsBinding(@NonNull ScrollView rootView, @NonNull TextView termsView) {
    this.rootView = rootView;
    this.termsView = termsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the ScrollView root is returned, with LayoutParams from a
    // non-null parent. A true attachToParent assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTermsBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.terms;
      // The ID is terms while the field is termsView, so a missing view is reported with a name
      // ending in :id/terms.
      TextView termsView = (TextView) rootView.findViewById(id);
      if (termsView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a non-ScrollView root throws ClassCastException
      // only when the terms view exists.
      return new FragmentDialogTermsBinding((ScrollView) rootView, termsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
