/*
 * Holds the views of the search summary screen under a NestedScrollView root: a progress button, a
 * RecyclerView for the fund list and a SuperMatchInfoAdviceView footer. Callers get an instance
 * from inflate, which always delegates to bind, or from bind directly on an existing view. bind
 * checks the three children in a fixed order and throws at the first one that is absent, so it
 * never returns a partial binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;

import rest.com.rest.R;
import rest.com.rest.supermatch.SuperMatchInfoAdviceView;

public final class FragmentSearchSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircularProgressButton summaryCombineNow;

  @NonNull
  public final RecyclerView summaryFundList;

  @NonNull
  public final SuperMatchInfoAdviceView superMatchSummaryFooter;

  private FragmentSearchSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressButton summaryCombineNow, @NonNull RecyclerView summaryFundList,
      @NonNull SuperMatchInfoAdviceView superMatchSummaryFooter) {
    this.rootView = rootView;
    this.summaryCombineNow = summaryCombineNow;
    this.summaryFundList = summaryFundList;
    this.superMatchSummaryFooter = superMatchSummaryFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the add happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.summary_combine_now;
      CircularProgressButton summaryCombineNow = rootView.findViewById(id);
      if (summaryCombineNow == null) {
        break missingId;
      }

      id = R.id.summary_fund_list;
      RecyclerView summaryFundList = rootView.findViewById(id);
      if (summaryFundList == null) {
        break missingId;
      }

      // The generic findViewById takes its type from this assignment, so a layout that declares a
      // different view class under this id fails with ClassCastException on this line.
      id = R.id.super_match_summary_footer;
      SuperMatchInfoAdviceView superMatchSummaryFooter = rootView.findViewById(id);
      if (superMatchSummaryFooter == null) {
        break missingId;
      }

      return new FragmentSearchSummaryBinding((NestedScrollView) rootView, summaryCombineNow,
          summaryFundList, superMatchSummaryFooter);
    }
    // If only the footer is missing, id is R.id.super_match_summary_footer at this point, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
