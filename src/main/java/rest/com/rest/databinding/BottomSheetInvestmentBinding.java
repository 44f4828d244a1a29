/*
 * Wraps the bottom_sheet_investment layout, exposing its LinearLayoutCompat root plus an icon, a
 * title, a message and an OK button as final fields. Inflating goes through the two inflate
 * methods into bind, and bind alone builds instances, since the constructor is private; it checks
 * each child in a fixed order and throws on the first one that is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomSheetInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialTextView infoMessage;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final MaterialButton okButton;

  private BottomSheetInvestmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layout, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialTextView infoMessage, @NonNull MaterialTextView infoTitle,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.infoIcon = infoIcon;
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no container layout params and is left detached; callers
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the layout root, which
    // inflate would otherwise replace with the parent when attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvestmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException, not the missing-view error below.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.investmentInfoIcon;
      // The cast to AppCompatImageView throws ClassCastException if the view under this ID has
      // another type; only absence leads to the break.
      AppCompatImageView infoIcon = (AppCompatImageView) rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.investmentInfoMessage;
      MaterialTextView infoMessage = (MaterialTextView) rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.investmentInfoTitle;
      MaterialTextView infoTitle = (MaterialTextView) rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.investmentOkBtn;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new BottomSheetInvestmentBinding((LinearLayoutCompat) rootView, layout, infoIcon,
          infoMessage, infoTitle, okButton);
    }
    // Reached only through a break, so id is always one of the four lookup IDs above and never
    // unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
