/*
 * Binds the member search-and-select layout to typed references: a register progress button, a
 * caption, a close image, a header and a RecyclerView. inflate builds the view tree from the
 * layout and passes it to bind. bind looks up each required child by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first ID it could not find.
 * Only bind calls the private constructor, so every instance it returns has all fields set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivityMemberSearchSelectBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the layout's root class so callers get a
   * RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnRegister;

  @NonNull
  public final MaterialTextView captionSignUp;

  @NonNull
  public final ImageView closeSignInButton;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final RecyclerView recyclerViewAccounts;

  private ActivityMemberSearchSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton btnRegister, @NonNull MaterialTextView captionSignUp,
      @NonNull ImageView closeSignInButton, @NonNull MaterialTextView greatHeader,
      @NonNull RecyclerView recyclerViewAccounts) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.captionSignUp = captionSignUp;
    this.closeSignInButton = closeSignInButton;
    this.greatHeader = greatHeader;
    this.recyclerViewAccounts = recyclerViewAccounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_member_search_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSearchSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the code after it can name that view. For example, if btn_register is found but
    // captionSignUp is not, id is R.id.captionSignUp when the break happens, and the later views
    // are never looked up.
    missingId: {
      id = R.id.btn_register;
      CircularProgressButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.captionSignUp;
      MaterialTextView captionSignUp = rootView.findViewById(id);
      if (captionSignUp == null) {
        break missingId;
      }

      id = R.id.closeSignInButton;
      ImageView closeSignInButton = rootView.findViewById(id);
      if (closeSignInButton == null) {
        break missingId;
      }

      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_accounts;
      RecyclerView recyclerViewAccounts = rootView.findViewById(id);
      if (recyclerViewAccounts == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new ActivityMemberSearchSelectBinding((RelativeLayout) rootView, btnRegister,
          captionSignUp, closeSignInButton, greatHeader, recyclerViewAccounts);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
