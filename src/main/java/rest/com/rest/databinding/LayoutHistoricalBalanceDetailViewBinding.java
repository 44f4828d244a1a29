/*
 * Holds typed references to the four views of layout_historical_balance_detail_view: a year label,
 * a balance label, a RelativeLayout holding text, and the app's GraphBarView. inflate adds the
 * layout to a parent and binds from it, while bind works on any existing tree. Construction
 * happens only after all four lookups succeed, and the first missing id ends binding with a
 * NullPointerException naming it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;
import rest.com.rest.balance.views.GraphBarView;

public final class LayoutHistoricalBalanceDetailViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView balanceTextView;

  /**
   * GraphBarView is this app's own view type from the balance views package. The cast at the bind
   * assignment fails with a ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final GraphBarView graphView;

  @NonNull
  public final RelativeLayout textHolder;

  @NonNull
  public final TextView yearTextView;

  private LayoutHistoricalBalanceDetailViewBinding(@NonNull View rootView,
      @NonNull TextView balanceTextView, @NonNull GraphBarView graphView,
      @NonNull RelativeLayout textHolder, @NonNull TextView yearTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.graphView = graphView;
    this.textHolder = textHolder;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoricalBalanceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so the bind call after it searches parent and the
    // binding's root is parent.
    inflater.inflate(R.layout.layout_historical_balance_detail_view, parent);
    return LayoutHistoricalBalanceDetailViewBinding.bind(parent);
  }

  @NonNull
  public static LayoutHistoricalBalanceDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = rootView.findViewById(id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.graphView;
      GraphBarView graphView = rootView.findViewById(id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.textHolder;
      RelativeLayout textHolder = rootView.findViewById(id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.yearTextView;
      TextView yearTextView = rootView.findViewById(id);
      if (yearTextView == null) {
        break missingId;
      }

      return new LayoutHistoricalBalanceDetailViewBinding(rootView, balanceTextView, graphView,
          textHolder, yearTextView);
    }
    // Names the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
