/*
 * Binds the screen shown when super search finds no match: a RelativeLayout root with a plain
 * divider View, a MaterialButton, two MaterialTextViews and a MessageUsLayout. Instances come from
 * inflate, which always passes the new tree to bind, or from bind on a view the caller already
 * holds. bind resolves the five children in a fixed order and throws a NullPointerException at the
 * first absent one, so every public field of a returned binding is non-null. Nothing but these
 * final references is stored.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.MessageUsLayout;

public final class FragmentSuperSearchNotMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton superSearchNotMatchButton;

  @NonNull
  public final MaterialTextView superSearchNotMatchDescription;

  @NonNull
  public final MaterialTextView superSearchNotMatchHeader;

  @NonNull
  public final MessageUsLayout superSearchNotMatchMessageUs;

  private FragmentSuperSearchNotMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull MaterialButton superSearchNotMatchButton,
      @NonNull MaterialTextView superSearchNotMatchDescription,
      @NonNull MaterialTextView superSearchNotMatchHeader,
      @NonNull MessageUsLayout superSearchNotMatchMessageUs) {
    this.rootView = rootView;
    this.divider = divider;
    this.superSearchNotMatchButton = superSearchNotMatchButton;
    this.superSearchNotMatchDescription = superSearchNotMatchDescription;
    this.superSearchNotMatchHeader = superSearchNotMatchHeader;
    this.superSearchNotMatchMessageUs = superSearchNotMatchMessageUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperSearchNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperSearchNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless, so the returned view is the layout root itself. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_super_search_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperSearchNotMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The divider is checked first, so a layout missing both the divider and the button reports
      // only the divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.super_search_not_match_button;
      MaterialButton superSearchNotMatchButton = rootView.findViewById(id);
      if (superSearchNotMatchButton == null) {
        break missingId;
      }

      id = R.id.super_search_not_match_description;
      MaterialTextView superSearchNotMatchDescription = rootView.findViewById(id);
      if (superSearchNotMatchDescription == null) {
        break missingId;
      }

      id = R.id.super_search_not_match_header;
      MaterialTextView superSearchNotMatchHeader = rootView.findViewById(id);
      if (superSearchNotMatchHeader == null) {
        break missingId;
      }

      id = R.id.super_search_not_match_message_us;
      MessageUsLayout superSearchNotMatchMessageUs = rootView.findViewById(id);
      if (superSearchNotMatchMessageUs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, even
      // though all lookups have passed.
      return new FragmentSuperSearchNotMatchBinding((RelativeLayout) rootView, divider,
          superSearchNotMatchButton, superSearchNotMatchDescription, superSearchNotMatchHeader,
          superSearchNotMatchMessageUs);
    }
    // getResourceName gives the package:type/entry form of the missing id; for example, it ends in
    // id/super_search_not_match_header when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
