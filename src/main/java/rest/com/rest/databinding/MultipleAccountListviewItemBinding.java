/*
 * Binds a list item layout whose RelativeLayout root holds a checkbox and two text views, and
 * exposes them as final fields. inflate builds the view tree from the layout resource and hands it
 * to bind. bind finds the three children by id and either builds the binding or throws with the
 * name of the first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class MultipleAccountListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private MultipleAccountListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleAccountListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item comes back detached and any layout_ attributes on its
    // root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleAccountListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent-derived layout params,
    // while attaching happens only when asked for. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.multiple_account_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleAccountListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findViewById is generic, so this assignment casts. A view with this id that is not a
      // CheckBox raises ClassCastException instead of reaching the null check.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new MultipleAccountListviewItemBinding((RelativeLayout) rootView, checkbox, number,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
