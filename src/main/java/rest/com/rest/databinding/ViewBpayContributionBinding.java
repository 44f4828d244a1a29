/*
 * Binds a contribution panel made of a logo image plus header, description, biller code and
 * reference text views with their value views. Its inflate adds the layout's views straight into
 * the given parent and then binds that parent, so the parent itself becomes the binding root. bind
 * walks the seven ids in a fixed order and builds the holder only when every one is found beneath
 * the root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewBpayContributionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView billerCodeTextView;

  @NonNull
  public final TextView billerCodeValueTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView refTextView;

  @NonNull
  public final TextView refValueTextView;

  private ViewBpayContributionBinding(@NonNull View rootView,
      @NonNull ImageView logoImageView, @NonNull TextView billerCodeTextView,
      @NonNull TextView billerCodeValueTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView headerTextView, @NonNull TextView refTextView,
      @NonNull TextView refValueTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.billerCodeTextView = billerCodeTextView;
    this.billerCodeValueTextView = billerCodeValueTextView;
    this.descriptionTextView = descriptionTextView;
    this.headerTextView = headerTextView;
    this.refTextView = refTextView;
    this.refValueTextView = refValueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBpayContributionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here, with the message parent, before any inflation
    // starts. The layout's children have no other place to go, because they are added directly to
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null. That
    // is why this overload has no attachToParent flag and makes no separate addView call.
    inflater.inflate(R.layout.view_bpay_contribution, parent);
    // Binding parent, not the inflater's return value, means getRoot returns the caller's own
    // container. The lookups then search all of that container's children, including any it held
    // before.
    return bind(parent);
  }

  @NonNull
  public static ViewBpayContributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup also casts to the field's type. A view found under the right id but of another
      // class throws ClassCastException rather than the missing-view exception.
      ImageView logoImageView = rootView.findViewById(R.id.imageViewBPayLogoSmall);
      if (logoImageView == null) {
        id = R.id.imageViewBPayLogoSmall;
        break missingId;
      }
      TextView billerCodeTextView = rootView.findViewById(R.id.textViewBillerCode);
      if (billerCodeTextView == null) {
        id = R.id.textViewBillerCode;
        break missingId;
      }
      TextView billerCodeValueTextView = rootView.findViewById(R.id.textViewBillerCodeValue);
      if (billerCodeValueTextView == null) {
        id = R.id.textViewBillerCodeValue;
        break missingId;
      }
      TextView descriptionTextView = rootView.findViewById(R.id.textViewDescription);
      if (descriptionTextView == null) {
        id = R.id.textViewDescription;
        break missingId;
      }
      TextView headerTextView = rootView.findViewById(R.id.textViewHeader);
      if (headerTextView == null) {
        id = R.id.textViewHeader;
        break missingId;
      }
      TextView refTextView = rootView.findViewById(R.id.textViewRef);
      if (refTextView == null) {
        id = R.id.textViewRef;
        break missingId;
      }
      TextView refValueTextView = rootView.findViewById(R.id.textViewRefValue);
      if (refValueTextView == null) {
        id = R.id.textViewRefValue;
        break missingId;
      }
      return new ViewBpayContributionBinding(rootView, logoImageView, billerCodeTextView,
          billerCodeValueTextView, descriptionTextView, headerTextView, refTextView,
          refValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
