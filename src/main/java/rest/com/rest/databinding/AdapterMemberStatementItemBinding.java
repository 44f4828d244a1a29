/*
 * Binds a layout rooted at a MaterialCardView to typed references for an ImageView, a
 * RelativeLayout and a MaterialTextView found among its descendants. The inflate overloads build
 * the tree and pass its root to bind, which checks the three ids in order and throws, naming the
 * first one missing.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class AdapterMemberStatementItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewPDF;

  @NonNull
  public final RelativeLayout statementLayout;

  @NonNull
  public final MaterialTextView textViewTitle;

  private AdapterMemberStatementItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewPDF, @NonNull RelativeLayout statementLayout,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewPDF = imageViewPDF;
    this.statementLayout = statementLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberStatementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberStatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the card gets layout params from the parent but
    // stays detached, leaving the caller to add it.
    View root = inflater.inflate(R.layout.adapter_member_statement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberStatementItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failing view: with imageViewPDF found and statementLayout missing,
    // the message names statementLayout even if textViewTitle is also absent.
    missingId: {
      id = R.id.imageViewPDF;
      ImageView imageViewPDF = rootView.findViewById(id);
      if (imageViewPDF == null) {
        break missingId;
      }

      id = R.id.statementLayout;
      RelativeLayout statementLayout = rootView.findViewById(id);
      if (statementLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // MaterialCardView.
      return new AdapterMemberStatementItemBinding((MaterialCardView) rootView, imageViewPDF,
          statementLayout, textViewTitle);
    }
    // getResourceName makes the message name the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
