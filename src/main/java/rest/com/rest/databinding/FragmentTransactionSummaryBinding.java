/*
 * Binds the fragment_transaction_summary layout. Under a FrameLayout root it holds a scrolling
 * summary area with a banner, a carousel, a card, a header, a list, empty-state text and a
 * disclaimer, plus an ErrorRetryView. Callers either inflate the layout or bind an existing tree.
 * Either way, bind resolves all ten views in field order and refuses to build the object if one is
 * missing. Several field names differ from their resource ids, for example summaryCarousel from
 * R.id.summary_carrousel, so trace a view back to the layout by its id, not its field name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView bannerText;

  @NonNull
  public final MaterialTextView disclaimerTextView;

  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final LinearLayout summaryBannerLayout;

  @NonNull
  public final RecyclerView summaryCarousel;

  @NonNull
  public final ScrollView summaryLayout;

  @NonNull
  public final MaterialCardView transactionSummaryCardView;

  @NonNull
  public final MaterialTextView transactionSummaryEmpty;

  @NonNull
  public final MaterialTextView transactionSummaryHeader;

  @NonNull
  public final RecyclerView transactionSummaryList;

  /**
   * Private, so the only path to an instance is bind, once all ten lookups have succeeded.
   */
  private FragmentTransactionSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView bannerText, @NonNull MaterialTextView disclaimerTextView,
      @NonNull ErrorRetryView errorRetryView, @NonNull LinearLayout summaryBannerLayout,
      @NonNull RecyclerView summaryCarousel, @NonNull ScrollView summaryLayout,
      @NonNull MaterialCardView transactionSummaryCardView,
      @NonNull MaterialTextView transactionSummaryEmpty,
      @NonNull MaterialTextView transactionSummaryHeader,
      @NonNull RecyclerView transactionSummaryList) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.disclaimerTextView = disclaimerTextView;
    this.errorRetryView = errorRetryView;
    this.summaryBannerLayout = summaryBannerLayout;
    this.summaryCarousel = summaryCarousel;
    this.summaryLayout = summaryLayout;
    this.transactionSummaryCardView = transactionSummaryCardView;
    this.transactionSummaryEmpty = transactionSummaryEmpty;
    this.transactionSummaryHeader = transactionSummaryHeader;
    this.transactionSummaryList = transactionSummaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the value given to bind is this layout's root and
    // not the parent. Attachment, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_transaction_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the error path after this block reports the
    // first missing view and skips the rest.
    missingId: {
      id = R.id.bannerText;
      MaterialTextView bannerText = (MaterialTextView) rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // The snake_case resource id disclaimer_textview feeds the camelCase field
      // disclaimerTextView.
      id = R.id.disclaimer_textview;
      MaterialTextView disclaimerTextView = (MaterialTextView) rootView.findViewById(id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.errorRetryView;
      // ErrorRetryView is a class from this app. A view with this id of any other class fails the
      // cast with ClassCastException rather than with the missing-view error.
      ErrorRetryView errorRetryView = (ErrorRetryView) rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      id = R.id.summary_banner_layout;
      LinearLayout summaryBannerLayout = (LinearLayout) rootView.findViewById(id);
      if (summaryBannerLayout == null) {
        break missingId;
      }

      // The resource id is spelled summary_carrousel, while the field is summaryCarousel. Renaming
      // either one must keep this lookup pointing at the layout's actual id.
      id = R.id.summary_carrousel;
      RecyclerView summaryCarousel = (RecyclerView) rootView.findViewById(id);
      if (summaryCarousel == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      // summaryLayout is cast to ScrollView, so the view carrying this id in the layout must be a
      // ScrollView or a subclass of it.
      ScrollView summaryLayout = (ScrollView) rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.transaction_summary_cardview;
      MaterialCardView transactionSummaryCardView = (MaterialCardView) rootView.findViewById(id);
      if (transactionSummaryCardView == null) {
        break missingId;
      }

      id = R.id.transaction_summary_empty;
      MaterialTextView transactionSummaryEmpty = (MaterialTextView) rootView.findViewById(id);
      if (transactionSummaryEmpty == null) {
        break missingId;
      }

      id = R.id.transaction_summary_header;
      MaterialTextView transactionSummaryHeader = (MaterialTextView) rootView.findViewById(id);
      if (transactionSummaryHeader == null) {
        break missingId;
      }

      id = R.id.transaction_summary_list;
      RecyclerView transactionSummaryList = (RecyclerView) rootView.findViewById(id);
      if (transactionSummaryList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree whose root is another type throws here even
      // after every child lookup has passed.
      return new FragmentTransactionSummaryBinding((FrameLayout) rootView, bannerText,
          disclaimerTextView, errorRetryView, summaryBannerLayout, summaryCarousel, summaryLayout,
          transactionSummaryCardView, transactionSummaryEmpty, transactionSummaryHeader,
          transactionSummaryList);
    }
    // Example: if the first five lookups succeed but summary_layout is absent, id holds
    // R.id.summary_layout and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
