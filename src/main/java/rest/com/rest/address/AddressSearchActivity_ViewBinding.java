/*
 * Connects AddressSearchActivity's bound fields and handlers to its layout. The constructor finds
 * each required view in the source, assigns the activity's fields and adds debounced click
 * listeners and a text watcher that call the activity's methods. It keeps a reference to every
 * view that has a listener so unbind can remove them later. unbind can run only once: it clears
 * target first and throws if called again.
 */
package rest.com.rest.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import rest.com.rest.R;

public class AddressSearchActivity_ViewBinding implements Unbinder
{
    /**
     * Only views that get listeners are kept here; views used only as fields are reached through
     * target.
     */
    private AddressSearchActivity target;
    private View viewButtonEnterManually;
    private View viewEditTextSearch;
    private TextWatcher viewEditTextSearchTextWatcher;
    private View viewBackButton;
    private View viewEditTextState;
    private View viewButtonDone;

    /**
     * source must contain every id looked up below, or construction fails with an error naming the
     * missing field or method.
     */
    @UiThread
    public AddressSearchActivity_ViewBinding(AddressSearchActivity target, View source)
    {
        this.target = target;
        target.recyclerViewAddresses = Utils.findRequiredViewAsType(source,
                R.id.recyclerViewAddresses,
                "field 'recyclerViewAddresses'",
                RecyclerView.class);

        target.layoutWheelPickerHolder = Utils.findRequiredViewAsType(source,
                R.id.layoutWheelPickerHolder,
                "field 'layoutWheelPickerHolder'",
                LinearLayout.class);

        target.layoutStateHeader = Utils.findRequiredViewAsType(source,
                R.id.layoutStateHeader,
                "field 'layoutStateHeader'",
                RelativeLayout.class);

        target.wheelPickerState = Utils.findRequiredViewAsType(source,
                R.id.wheelPickerState,
                "field 'wheelPickerState'",
                WheelPicker.class);

        target.textViewState = Utils.findRequiredViewAsType(source,
                R.id.textViewState,
                "field 'textViewState'",
                TextView.class);

        // editTextState is both a field and a click target, so it is found once as a plain View
        // and then cast. The field and the listener therefore share one view instance.
        View stateView = Utils.findRequiredView(source,
                R.id.editTextState,
                "field 'editTextState' and method 'onStateEditTextClicked'");
        target.editTextState = Utils.castView(stateView,
                R.id.editTextState,
                "field 'editTextState'",
                EditText.class);

        viewEditTextState = stateView;
        // ButterKnife's debouncing listener drops a click that comes before the previous click's
        // re-enable post has run, so a quick double tap calls the handler once.
        stateView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onStateEditTextClicked();
            }
        });

        // The search field has three bindings at once: the field, a click handler and a
        // text-change handler.
        View view = Utils.findRequiredView(source,
                R.id.editTextSearch,
                "field 'editTextSearch', method 'onSearchEditTextClicked', and method 'onSearch'");
        target.editTextSearch = Utils.castView(view,
                R.id.editTextSearch,
                "field 'editTextSearch'",
                EditText.class);

        viewEditTextSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onSearchEditTextClicked();
            }
        });

        // Only onTextChanged forwards, and it passes the whole current text rather than just the
        // changed range.
        this.viewEditTextSearchTextWatcher = new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable editable)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                target.onSearch(text);
            }
        };

        ((TextView)view).addTextChangedListener(this.viewEditTextSearchTextWatcher);
        // view is reused for each button; these buttons have method bindings only, so no activity
        // field is set.
        view = Utils.findRequiredView(source,
                R.id.buttonDone,
                "method 'onDoneButtonClicked'");

        viewButtonDone = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onDoneButtonClicked();
            }
        });

        // Same pattern for the manual-entry button.
        view = Utils.findRequiredView(source,
                R.id.buttonEnterManually,
                "method 'onEnterManuallyButtonClicked'");

        viewButtonEnterManually = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onEnterManuallyButtonClicked();
            }
        });

        // Same pattern for the back button.
        view = Utils.findRequiredView(source,
                R.id.backButton,
                "method 'onBackButtonClicked'");

        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddressSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind hits the null check above.
        this.target = null;
        target.recyclerViewAddresses = null;
        target.layoutWheelPickerHolder = null;
        target.layoutStateHeader = null;
        target.wheelPickerState = null;
        target.textViewState = null;
        target.editTextState = null;
        target.editTextSearch = null;
        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the activity after unbind.
        viewEditTextState.setOnClickListener(null);
        viewEditTextState = null;
        viewEditTextSearch.setOnClickListener(null);
        ((TextView)viewEditTextSearch).removeTextChangedListener(this.viewEditTextSearchTextWatcher);
        // The watcher is detached before being nulled; removing a null watcher would leave the old
        // one attached to the field.
        this.viewEditTextSearchTextWatcher = null;
        viewEditTextSearch = null;
        viewButtonDone.setOnClickListener(null);
        viewButtonDone = null;
        viewButtonEnterManually.setOnClickListener(null);
        viewButtonEnterManually = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
