/*
 * Binds a layout made of a single TextView, which serves both as the root and as optionType. bind
 * needs no id lookup: it casts the given view once for the field and again for the root, so both
 * refer to the same object.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class TextViewInvestmentOptionTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionType;

  private TextViewInvestmentOptionTypeBinding(@NonNull TextView rootView,
      @NonNull TextView optionType) {
    this.rootView = rootView;
    this.optionType = optionType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewInvestmentOptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the TextView's own layout_ attributes are not applied and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewInvestmentOptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_investment_option_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewInvestmentOptionTypeBinding bind(@NonNull View rootView) {
    // Checked explicitly, so a null argument throws NullPointerException with the message
    // "rootView" instead of giving a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here, before the binding is built.
    TextView optionType = (TextView) rootView;

    return new TextViewInvestmentOptionTypeBinding((TextView) rootView, optionType);
  }
}
