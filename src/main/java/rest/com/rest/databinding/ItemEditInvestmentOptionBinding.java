/*
 * Builds or wraps the item_edit_investment_option layout, a LinearLayout whose children include
 * two cards, three image views, two text views and a RecyclerView. Each inflate overload inflates
 * the layout, attaches it on request and passes the root to bind. bind resolves all eight children
 * before the private constructor runs, so the public fields are never null on a returned binding.
 * Only references are captured: no listener, adapter or layout manager is set here, leaving that
 * setup to whoever holds the binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemEditInvestmentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final MaterialCardView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconBackground;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView investmentDisclaimer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reached only from bind once all eight views were found; three parameters are ImageView and two
   * are MaterialCardView, so keep the order in step with bind's call.
   */
  private ItemEditInvestmentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull MaterialCardView header, @NonNull ImageView icon,
      @NonNull MaterialCardView iconBackground, @NonNull ImageView infoBtn,
      @NonNull TextView investmentDisclaimer, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.header = header;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.infoBtn = infoBtn;
    this.investmentDisclaimer = investmentDisclaimer;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false, so attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_investment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go deleteBtn, header, icon, iconBackground, infoBtn, investmentDisclaimer,
    // recyclerView, title; the first one that returns null ends the block, so with icon and title
    // both absent the message names icon.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialCardView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      MaterialCardView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.investmentDisclaimer;
      TextView investmentDisclaimer = rootView.findViewById(id);
      if (investmentDisclaimer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view reference is taken; this binding configures nothing on the list.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new ItemEditInvestmentOptionBinding((LinearLayout) rootView, deleteBtn, header, icon,
          iconBackground, infoBtn, investmentDisclaimer, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
