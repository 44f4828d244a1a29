/*
 * Wraps the chip_learn_article_category layout, whose root is itself a Chip with no bound
 * children, so the binding keeps only that root; inflate builds it, bind casts it and getRoot
 * returns the same Chip.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import rest.com.rest.R;

public final class ChipLearnArticleCategoryBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipLearnArticleCategoryBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLearnArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipLearnArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the Chip and not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chip_learn_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipLearnArticleCategoryBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only case checked; a root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipLearnArticleCategoryBinding((Chip) rootView);
  }
}
