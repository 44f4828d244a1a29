/*
 * Binds the item_supermatch_identity_details layout, a LinearLayoutCompat root holding a
 * constraint Barrier and seven MaterialTextViews. These are the dobLabel/dobText,
 * familyNameLabel/familyNameText and givenNameLabel/givenNameText pairs, plus messageUs. bind
 * resolves each child by id in a fixed sequence and stops at the first one that is missing, so a
 * returned binding has every field set. The inflate overloads create the view and hand it to bind;
 * the single-argument overload passes no parent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSupermatchIdentityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * A ConstraintLayout helper view that positions other views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView dobLabel;

  @NonNull
  public final MaterialTextView dobText;

  @NonNull
  public final MaterialTextView familyNameLabel;

  @NonNull
  public final MaterialTextView familyNameText;

  @NonNull
  public final MaterialTextView givenNameLabel;

  @NonNull
  public final MaterialTextView givenNameText;

  @NonNull
  public final MaterialTextView messageUs;

  private ItemSupermatchIdentityDetailsBinding(@NonNull LinearLayoutCompat root,
      @NonNull Barrier barrier, @NonNull MaterialTextView dobLabel,
      @NonNull MaterialTextView dobText, @NonNull MaterialTextView familyNameLabel,
      @NonNull MaterialTextView familyNameText, @NonNull MaterialTextView givenNameLabel,
      @NonNull MaterialTextView givenNameText, @NonNull MaterialTextView messageUs) {
    this.root = root;
    this.barrier = barrier;
    this.dobLabel = dobLabel;
    this.dobText = dobText;
    this.familyNameLabel = familyNameLabel;
    this.familyNameText = familyNameText;
    this.givenNameLabel = givenNameLabel;
    this.givenNameText = givenNameText;
    this.messageUs = messageUs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayoutCompat root that bind casts. With
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_supermatch_identity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order barrier, dobLabel, dobText, familyNameLabel, familyNameText,
    // givenNameLabel, givenNameText, messageUs. If, for example, dobText and messageUs are both
    // absent, the exception names dobText.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dobLabel;
      MaterialTextView dobLabel = rootView.findViewById(id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.dobText;
      MaterialTextView dobText = rootView.findViewById(id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.familyNameLabel;
      MaterialTextView familyNameLabel = rootView.findViewById(id);
      if (familyNameLabel == null) {
        break missingId;
      }

      id = R.id.familyNameText;
      MaterialTextView familyNameText = rootView.findViewById(id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.givenNameLabel;
      MaterialTextView givenNameLabel = rootView.findViewById(id);
      if (givenNameLabel == null) {
        break missingId;
      }

      id = R.id.givenNameText;
      MaterialTextView givenNameText = rootView.findViewById(id);
      if (givenNameText == null) {
        break missingId;
      }

      id = R.id.messageUs;
      MaterialTextView messageUs = rootView.findViewById(id);
      if (messageUs == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemSupermatchIdentityDetailsBinding((LinearLayoutCompat) rootView, barrier,
          dobLabel, dobText, familyNameLabel, familyNameText, givenNameLabel, givenNameText,
          messageUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
