/*
 * Binds the footer_view layout, a LinearLayout root with one required child LinearLayout found
 * under R.id.GPDisclaimer; inflate builds the tree and calls bind, which throws a
 * NullPointerException naming that id when the child is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disclaimerLayout;

  private FooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disclaimerLayout) {
    this.rootView = rootView;
    this.disclaimerLayout = disclaimerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is what bind receives; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A single lookup: if it fails, id still holds R.id.GPDisclaimer, so the message names it.
    missingId: {
      id = R.id.GPDisclaimer;
      // View.findViewById also matches the root itself, so a root carrying this id would be
      // returned as this child.
      LinearLayout disclaimerLayout = (LinearLayout) rootView.findViewById(id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FooterViewBinding((LinearLayout) rootView, disclaimerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
