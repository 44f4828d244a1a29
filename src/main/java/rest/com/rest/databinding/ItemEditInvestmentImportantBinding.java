/*
 * Builds or wraps the item_edit_investment_important layout and exposes nine child views: one
 * image, two linear layouts and six text views. inflate creates the view tree and passes it to
 * bind, which looks the children up in a fixed order and builds the binding only once all nine are
 * found. Every field is final and set once in the private constructor, so callers keep working
 * with the same view instances for the binding's whole lifetime. A missing child or a wrong root
 * type surfaces as an exception from bind, never as a null field later.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemEditInvestmentImportantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView feesBody;

  @NonNull
  public final MaterialTextView feesHeader;

  @NonNull
  public final LinearLayout importantInfo;

  @NonNull
  public final MaterialTextView processBody;

  @NonNull
  public final MaterialTextView processHeader;

  @NonNull
  public final MaterialTextView profileBody;

  @NonNull
  public final MaterialTextView profileHeader;

  /**
   * Only bind calls this, after each of the nine lookups returned a view; the argument order must
   * match bind's call exactly, since several parameters share a type and a swap would still
   * compile.
   */
  private ItemEditInvestmentImportantBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout content, @NonNull MaterialTextView feesBody,
      @NonNull MaterialTextView feesHeader, @NonNull LinearLayout importantInfo,
      @NonNull MaterialTextView processBody, @NonNull MaterialTextView processHeader,
      @NonNull MaterialTextView profileBody, @NonNull MaterialTextView profileHeader) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.feesBody = feesBody;
    this.feesHeader = feesHeader;
    this.importantInfo = importantInfo;
    this.processBody = processBody;
    this.processHeader = processHeader;
    this.profileBody = profileBody;
    this.profileHeader = profileHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentImportantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; addView then attaches
    // manually, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_edit_investment_important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentImportantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go arrow, content, feesBody, feesHeader, importantInfo, processBody, processHeader,
    // profileBody, profileHeader; with both feesBody and profileHeader absent, the exception names
    // feesBody because the block exits at the first miss.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feesBody;
      MaterialTextView feesBody = rootView.findViewById(id);
      if (feesBody == null) {
        break missingId;
      }

      id = R.id.feesHeader;
      MaterialTextView feesHeader = rootView.findViewById(id);
      if (feesHeader == null) {
        break missingId;
      }

      id = R.id.importantInfo;
      LinearLayout importantInfo = rootView.findViewById(id);
      if (importantInfo == null) {
        break missingId;
      }

      id = R.id.processBody;
      MaterialTextView processBody = rootView.findViewById(id);
      if (processBody == null) {
        break missingId;
      }

      id = R.id.processHeader;
      MaterialTextView processHeader = rootView.findViewById(id);
      if (processHeader == null) {
        break missingId;
      }

      id = R.id.profileBody;
      MaterialTextView profileBody = rootView.findViewById(id);
      if (profileBody == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      MaterialTextView profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemEditInvestmentImportantBinding((LinearLayout) rootView, arrow, content,
          feesBody, feesHeader, importantInfo, processBody, processHeader, profileBody,
          profileHeader);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
