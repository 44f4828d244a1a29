/*
 * Inflates the biometric_dialog layout and looks up its five views once, so callers reach them as
 * fields instead of searching the view tree again.
 */
package biometric.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

/**
 * Binding for R.layout.biometric_dialog: the fingerprint sheet's texts and its negative button.
 */
public final class BiometricDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final Button negativeButton;

  /**
   * Each field is looked up by id under the root, so the layout must contain all five ids for
   * these fields to hold views.
   */
  private BiometricDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.titleText);
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.statusText = rootView.findViewById(R.id.statusText);
    this.negativeButton = rootView.findViewById(R.id.negativeButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the view is attached nowhere. The cast
    // needs the layout's root element to be a LinearLayout.
    View root = inflater.inflate(R.layout.biometric_dialog, null, false);
    return new BiometricDialogBinding((LinearLayout) root);
  }
}
