/*
 * Holds references to an insurance cover details layout: date, status and member plan texts, three
 * parallel groups each made of a RelativeLayout holder, an AppCompatImageView icon and
 * MaterialTextView amounts, plus dividers and total-cost texts. Unlike the inflatable bindings it
 * offers no inflate method and keeps the root as a plain View, so the caller must already hold an
 * inflated tree and pass its root to bind. bind resolves all 24 children by id in a fixed order
 * and either returns a binding with every field set or throws naming the first id it could not
 * find.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewInsuranceCoverDetailsLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts a root of any type and never casts
   * it.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up under R.id.costDeathPerweek, whose spelling differs from this field's, so match by
   * id when editing the layout.
   */
  @NonNull
  public final MaterialTextView costDeathPerWeek;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView deathCountTotalAmount;

  /**
   * The three holder fields are RelativeLayouts; changing one of those layout elements to another
   * container type makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout deathHolder;

  @NonNull
  public final AppCompatImageView deathIcon;

  @NonNull
  public final MaterialTextView deathTitle;

  @NonNull
  public final MaterialTextView disabledCostWeek;

  @NonNull
  public final MaterialTextView disabledCountTotalAmount;

  @NonNull
  public final RelativeLayout disabledHolder;

  @NonNull
  public final AppCompatImageView disabledIcon;

  /**
   * Looked up under R.id.disabledTextview, spelled differently from the field.
   */
  @NonNull
  public final MaterialTextView disabledTextView;

  /**
   * divider1, divider2 and topDivider are typed plain View, so any view type under those ids is
   * accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialTextView incomeProtectionWeek;

  @NonNull
  public final MaterialTextView insuranceStatus;

  @NonNull
  public final MaterialTextView memberPlanTitle;

  @NonNull
  public final MaterialTextView memberPlanTv;

  @NonNull
  public final MaterialTextView protectionCountTotalAmount;

  @NonNull
  public final RelativeLayout protectionHolder;

  @NonNull
  public final AppCompatImageView protectionIcon;

  /**
   * Looked up under R.id.protectionTextview, spelled differently from the field.
   */
  @NonNull
  public final MaterialTextView protectionTextView;

  /**
   * Looked up under R.id.top_divider, which does not match the field name.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialTextView totalCostCountTv;

  @NonNull
  public final MaterialTextView totalCostTitle;

  /**
   * Private and takes all 24 views by position; several neighbouring parameters share a type, so
   * swapping two in a call still compiles but binds the wrong view. bind is the only caller and
   * passes them in field order.
   */
  private ViewInsuranceCoverDetailsLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTextView costDeathPerWeek, @NonNull MaterialTextView date,
      @NonNull MaterialTextView deathCountTotalAmount, @NonNull RelativeLayout deathHolder,
      @NonNull AppCompatImageView deathIcon, @NonNull MaterialTextView deathTitle,
      @NonNull MaterialTextView disabledCostWeek,
      @NonNull MaterialTextView disabledCountTotalAmount, @NonNull RelativeLayout disabledHolder,
      @NonNull AppCompatImageView disabledIcon, @NonNull MaterialTextView disabledTextView,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull MaterialTextView incomeProtectionWeek, @NonNull MaterialTextView insuranceStatus,
      @NonNull MaterialTextView memberPlanTitle, @NonNull MaterialTextView memberPlanTv,
      @NonNull MaterialTextView protectionCountTotalAmount,
      @NonNull RelativeLayout protectionHolder, @NonNull AppCompatImageView protectionIcon,
      @NonNull MaterialTextView protectionTextView, @NonNull View topDivider,
      @NonNull MaterialTextView totalCostCountTv, @NonNull MaterialTextView totalCostTitle) {
    this.rootView = rootView;
    this.costDeathPerWeek = costDeathPerWeek;
    this.date = date;
    this.deathCountTotalAmount = deathCountTotalAmount;
    this.deathHolder = deathHolder;
    this.deathIcon = deathIcon;
    this.deathTitle = deathTitle;
    this.disabledCostWeek = disabledCostWeek;
    this.disabledCountTotalAmount = disabledCountTotalAmount;
    this.disabledHolder = disabledHolder;
    this.disabledIcon = disabledIcon;
    this.disabledTextView = disabledTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.incomeProtectionWeek = incomeProtectionWeek;
    this.insuranceStatus = insuranceStatus;
    this.memberPlanTitle = memberPlanTitle;
    this.memberPlanTv = memberPlanTv;
    this.protectionCountTotalAmount = protectionCountTotalAmount;
    this.protectionHolder = protectionHolder;
    this.protectionIcon = protectionIcon;
    this.protectionTextView = protectionTextView;
    this.topDivider = topDivider;
    this.totalCostCountTv = totalCostCountTv;
    this.totalCostTitle = totalCostTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already contain every one of the 24 ids, since this class has no
   * way to inflate the layout itself.
   */
  @NonNull
  public static ViewInsuranceCoverDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // The lookups below run in a fixed order, and the first one that returns null decides which
      // id the exception reports.
      id = R.id.costDeathPerweek;
      MaterialTextView costDeathPerWeek = rootView.findViewById(id);
      if (costDeathPerWeek == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deathCountTotalAmount;
      MaterialTextView deathCountTotalAmount = rootView.findViewById(id);
      if (deathCountTotalAmount == null) {
        break missingId;
      }

      // The generic findViewById result is cast to RelativeLayout at this assignment, so a view of
      // another type under this id throws ClassCastException instead of reaching the null check.
      id = R.id.deathHolder;
      RelativeLayout deathHolder = rootView.findViewById(id);
      if (deathHolder == null) {
        break missingId;
      }

      id = R.id.deathIcon;
      AppCompatImageView deathIcon = rootView.findViewById(id);
      if (deathIcon == null) {
        break missingId;
      }

      id = R.id.deathTitle;
      MaterialTextView deathTitle = rootView.findViewById(id);
      if (deathTitle == null) {
        break missingId;
      }

      id = R.id.disabledCostWeek;
      MaterialTextView disabledCostWeek = rootView.findViewById(id);
      if (disabledCostWeek == null) {
        break missingId;
      }

      id = R.id.disabledCountTotalAmount;
      MaterialTextView disabledCountTotalAmount = rootView.findViewById(id);
      if (disabledCountTotalAmount == null) {
        break missingId;
      }

      id = R.id.disabledHolder;
      RelativeLayout disabledHolder = rootView.findViewById(id);
      if (disabledHolder == null) {
        break missingId;
      }

      id = R.id.disabledIcon;
      AppCompatImageView disabledIcon = rootView.findViewById(id);
      if (disabledIcon == null) {
        break missingId;
      }

      id = R.id.disabledTextview;
      MaterialTextView disabledTextView = rootView.findViewById(id);
      if (disabledTextView == null) {
        break missingId;
      }

      // A plain View lookup: any view type with this id passes, and only its absence fails.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.incomeProtectionWeek;
      MaterialTextView incomeProtectionWeek = rootView.findViewById(id);
      if (incomeProtectionWeek == null) {
        break missingId;
      }

      id = R.id.insuranceStatus;
      MaterialTextView insuranceStatus = rootView.findViewById(id);
      if (insuranceStatus == null) {
        break missingId;
      }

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

      id = R.id.protectionCountTotalAmount;
      MaterialTextView protectionCountTotalAmount = rootView.findViewById(id);
      if (protectionCountTotalAmount == null) {
        break missingId;
      }

      id = R.id.protectionHolder;
      RelativeLayout protectionHolder = rootView.findViewById(id);
      if (protectionHolder == null) {
        break missingId;
      }

      id = R.id.protectionIcon;
      AppCompatImageView protectionIcon = rootView.findViewById(id);
      if (protectionIcon == null) {
        break missingId;
      }

      id = R.id.protectionTextview;
      MaterialTextView protectionTextView = rootView.findViewById(id);
      if (protectionTextView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.totalCostCountTv;
      MaterialTextView totalCostCountTv = rootView.findViewById(id);
      if (totalCostCountTv == null) {
        break missingId;
      }

      id = R.id.totalCostTitle;
      MaterialTextView totalCostTitle = rootView.findViewById(id);
      if (totalCostTitle == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null; rootView is passed through uncast.
      return new ViewInsuranceCoverDetailsLayoutBinding(rootView, costDeathPerWeek, date,
          deathCountTotalAmount, deathHolder, deathIcon, deathTitle, disabledCostWeek,
          disabledCountTotalAmount, disabledHolder, disabledIcon, disabledTextView, divider1,
          divider2, incomeProtectionWeek, insuranceStatus, memberPlanTitle, memberPlanTv,
          protectionCountTotalAmount, protectionHolder, protectionIcon, protectionTextView,
          topDivider, totalCostCountTv, totalCostTitle);
    }
    // Example: if every id up to R.id.divider1 resolves but R.id.divider2 does not, id holds
    // R.id.divider2 and the message ends with its resource name; the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
