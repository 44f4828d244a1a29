/*
 * Holds typed references to the views of the fragment_manage_investments layout so callers reach
 * them without repeated lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind finds twelve views by id, wraps the view_toolbar view in its own
 * LayoutToolbarBinding, and throws on the first id it cannot find. The constructor is private, so
 * every instance comes from a bind call in which all lookups succeeded.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

public final class FragmentManageInvestmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutEffectiveDate;

  @NonNull
  public final LinearLayout layoutInvestments;

  @NonNull
  public final TextView textViewAddEditInvestment;

  @NonNull
  public final TextView textViewAdviceAction;

  @NonNull
  public final TextView textViewAdviceDescription;

  @NonNull
  public final TextView textViewAdviceTitle;

  @NonNull
  public final TextView textViewDone;

  @NonNull
  public final TextView textViewEffectiveDate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * Nested binding built by LayoutToolbarBinding.bind from the view with id view_toolbar; the
   * toolbar's children are reached through it, not as fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * Private, so bind is the only caller.
   */
  private FragmentManageInvestmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull FrameLayout layoutAction,
      @NonNull RelativeLayout layoutEffectiveDate, @NonNull LinearLayout layoutInvestments,
      @NonNull TextView textViewAddEditInvestment, @NonNull TextView textViewAdviceAction,
      @NonNull TextView textViewAdviceDescription, @NonNull TextView textViewAdviceTitle,
      @NonNull TextView textViewDone, @NonNull TextView textViewEffectiveDate,
      @NonNull TextView textViewTitle, @NonNull LoadingView viewLoading,
      @NonNull LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.layoutAction = layoutAction;
    this.layoutEffectiveDate = layoutEffectiveDate;
    this.layoutInvestments = layoutInvestments;
    this.textViewAddEditInvestment = textViewAddEditInvestment;
    this.textViewAdviceAction = textViewAdviceAction;
    this.textViewAdviceDescription = textViewAdviceDescription;
    this.textViewAdviceTitle = textViewAdviceTitle;
    this.textViewDone = textViewDone;
    this.textViewEffectiveDate = textViewEffectiveDate;
    this.textViewTitle = textViewTitle;
    this.viewLoading = viewLoading;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageInvestmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageInvestmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still sets up the root's layout params. Attaching is done by hand
    // below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_investments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManageInvestmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. If several are absent, the earliest in this order is reported. Example: if
    // image_view_icon is found but layout_action is missing, the block breaks with id equal to
    // R.id.layout_action.
    missingId: {
      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_effective_date;
      RelativeLayout layoutEffectiveDate = rootView.findViewById(id);
      if (layoutEffectiveDate == null) {
        break missingId;
      }

      id = R.id.layout_investments;
      LinearLayout layoutInvestments = rootView.findViewById(id);
      if (layoutInvestments == null) {
        break missingId;
      }

      id = R.id.text_view_add_edit_investment;
      TextView textViewAddEditInvestment = rootView.findViewById(id);
      if (textViewAddEditInvestment == null) {
        break missingId;
      }

      id = R.id.text_view_advice_action;
      TextView textViewAdviceAction = rootView.findViewById(id);
      if (textViewAdviceAction == null) {
        break missingId;
      }

      id = R.id.text_view_advice_description;
      TextView textViewAdviceDescription = rootView.findViewById(id);
      if (textViewAdviceDescription == null) {
        break missingId;
      }

      id = R.id.text_view_advice_title;
      TextView textViewAdviceTitle = rootView.findViewById(id);
      if (textViewAdviceTitle == null) {
        break missingId;
      }

      id = R.id.text_view_done;
      TextView textViewDone = rootView.findViewById(id);
      if (textViewDone == null) {
        break missingId;
      }

      id = R.id.text_view_effective_date;
      TextView textViewEffectiveDate = rootView.findViewById(id);
      if (textViewEffectiveDate == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // Fetched as a plain View because only its children are bound, by LayoutToolbarBinding.bind
      // below.
      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(viewToolbar);

      // The RelativeLayout cast runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentManageInvestmentsBinding((RelativeLayout) rootView, imageViewIcon,
          layoutAction, layoutEffectiveDate, layoutInvestments, textViewAddEditInvestment,
          textViewAdviceAction, textViewAdviceDescription, textViewAdviceTitle, textViewDone,
          textViewEffectiveDate, textViewTitle, viewLoading, toolbarBinding);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
