/*
 * Binds a LinearLayoutCompat root and two MaterialTextViews, found by id, and exposes them as
 * final fields. Both inflate overloads end in bind, so every route does the same lookups and
 * handles failure the same way. A missing child raises NullPointerException naming its resource id
 * instead of returning a partly filled binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInsuranceChangeCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView changeInsuranceMessage;

  @NonNull
  public final MaterialTextView insuranceDisclaimer;

  private ItemInsuranceChangeCoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView changeInsuranceMessage,
      @NonNull MaterialTextView insuranceDisclaimer) {
    this.rootView = rootView;
    this.changeInsuranceMessage = changeInsuranceMessage;
    this.insuranceDisclaimer = insuranceDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout
    // parameters, while the check below does the attaching. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_insurance_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceChangeCoverBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, so the code after the
    // block runs only when a view is missing. For example, if only insuranceDisclaimer is absent,
    // id holds R.id.insuranceDisclaimer there.
    missingId: {
      id = R.id.changeInsuranceMessage;
      MaterialTextView changeInsuranceMessage = rootView.findViewById(id);
      if (changeInsuranceMessage == null) {
        break missingId;
      }

      id = R.id.insuranceDisclaimer;
      MaterialTextView insuranceDisclaimer = rootView.findViewById(id);
      if (insuranceDisclaimer == null) {
        break missingId;
      }

      return new ItemInsuranceChangeCoverBinding((LinearLayoutCompat) rootView,
          changeInsuranceMessage, insuranceDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
