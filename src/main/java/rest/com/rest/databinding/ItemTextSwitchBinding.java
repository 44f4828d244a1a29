/*
 * Binds a layout whose views are added straight into a caller-supplied parent, so the binding's
 * root is that parent and not a view of its own. inflateInto adds the layout's views under the
 * parent and then calls bind on the parent, which finds the switch, the subtitle and the title by
 * id. bind therefore needs the container that holds these views, not a view inflated on its own.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import rest.com.rest.R;

public final class ItemTextSwitchBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final MaterialTextView switchSubtitle;

  @NonNull
  public final MaterialTextView switchTitle;

  private ItemTextSwitchBinding(@NonNull View root, @NonNull SwitchCompat itemSwitch,
      @NonNull MaterialTextView switchSubtitle, @NonNull MaterialTextView switchTitle) {
    this.root = root;
    this.itemSwitch = itemSwitch;
    this.switchSubtitle = switchSubtitle;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextSwitchBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked before inflating because the two-argument inflate attaches the views
    // only when a parent is given. Without a parent, bind would have no container to search.
    Objects.requireNonNull(parent, "parent");
    // After this call the three views are children of parent, so bind searches parent rather than
    // the value inflate returns.
    inflater.inflate(R.layout.item_text_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTextSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.switchSubtitle;
      MaterialTextView switchSubtitle = rootView.findViewById(id);
      if (switchSubtitle == null) {
        break missingId;
      }

      id = R.id.switchTitle;
      MaterialTextView switchTitle = rootView.findViewById(id);
      if (switchTitle == null) {
        break missingId;
      }

      return new ItemTextSwitchBinding(rootView, itemSwitch, switchSubtitle, switchTitle);
    }
    // The id left behind by the failed lookup is turned into its resource name, so the exception
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
