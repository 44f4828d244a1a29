/*
 * Connects SuburbSearchActivity to its layout. The constructor looks up the suburb recycler view
 * and the search field and attaches a TextWatcher whose onTextChanged calls onSearch. The search
 * view and the watcher are kept in fields so unbind can remove exactly that watcher. unbind clears
 * the activity's view reference and may run only once.
 */
package rest.com.rest.address.suburb;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class SuburbSearchActivity_ViewBinding implements Unbinder {
  private SuburbSearchActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public SuburbSearchActivity_ViewBinding(final SuburbSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this ID, and the message names the field.
    target.mRecyclerViewSuburbs = Utils.findRequiredViewAsType(source, R.id.recyclerViewSuburbs, "field 'mRecyclerViewSuburbs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearch'");
    searchView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards the change; the other two callbacks do nothing.
        target.onSearch(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuburbSearchActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSuburbs = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
