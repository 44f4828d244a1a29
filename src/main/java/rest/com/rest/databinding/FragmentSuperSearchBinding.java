/*
 * Gives typed access to the super search screen views under a NestedScrollView root: a
 * CircularProgressButton, a RecyclerView for result data and a MessageUsLayout footer. The inflate
 * overloads produce the view tree and pass it to bind, which can also be called on a tree inflated
 * elsewhere. bind fetches the three children in sequence and constructs the binding only after all
 * are found; otherwise it throws and names the missing id.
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
import rest.com.rest.views.MessageUsLayout;

public final class FragmentSuperSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircularProgressButton superMatchFooterButton;

  @NonNull
  public final RecyclerView superSearchData;

  @NonNull
  public final MessageUsLayout superSearchFooterMessage;

  /**
   * Fields are assigned once here and never reassigned.
   */
  private FragmentSuperSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressButton superMatchFooterButton, @NonNull RecyclerView superSearchData,
      @NonNull MessageUsLayout superSearchFooterMessage) {
    this.rootView = rootView;
    this.superMatchFooterButton = superMatchFooterButton;
    this.superSearchData = superSearchData;
    this.superSearchFooterMessage = superSearchFooterMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, so bind can search and cast it.
    // The parent, if given, is added to only when attachToParent is true, and must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_super_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.super_match_footer_button;
      CircularProgressButton superMatchFooterButton = rootView.findViewById(id);
      if (superMatchFooterButton == null) {
        break missingId;
      }

      id = R.id.super_search_data;
      RecyclerView superSearchData = rootView.findViewById(id);
      if (superSearchData == null) {
        break missingId;
      }

      id = R.id.super_search_footer_message;
      MessageUsLayout superSearchFooterMessage = rootView.findViewById(id);
      if (superSearchFooterMessage == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the layout root is of another
      // type.
      return new FragmentSuperSearchBinding((NestedScrollView) rootView, superMatchFooterButton,
          superSearchData, superSearchFooterMessage);
    }
    // For instance, a layout without super_search_data exits the block right after the first
    // lookup succeeds, leaving id at R.id.super_search_data for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
