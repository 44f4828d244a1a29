/*
 * Binds a ConstraintLayout header row: two MaterialTextViews and a plain View, each found by id,
 * are kept as final fields beside the root. Both inflate overloads delegate to bind. It never
 * builds a partial binding and throws NullPointerException naming the first id it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInsuranceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView memberPlanTitle;

  @NonNull
  public final MaterialTextView memberPlanTv;

  @NonNull
  public final View topDivider;

  private ItemInsuranceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView memberPlanTitle, @NonNull MaterialTextView memberPlanTv,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.memberPlanTitle = memberPlanTitle;
    this.memberPlanTv = memberPlanTv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent and attaching later lets the root pick up the parent's layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_insurance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.memberPlanTitle;
      MaterialTextView memberPlanTitle = rootView.findViewById(id);
      if (memberPlanTitle == null) {
        break missingId;
      }

      id = R.id.memberPlanTv;
      MaterialTextView memberPlanTv = rootView.findViewById(id);
      if (memberPlanTv == null) {
        break missingId;
      }

      // topDivider is looked up as a plain View, so a view of any type with this id passes the
      // check.
      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      return new ItemInsuranceHeaderBinding((ConstraintLayout) rootView, memberPlanTitle,
          memberPlanTv, topDivider);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    // It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
