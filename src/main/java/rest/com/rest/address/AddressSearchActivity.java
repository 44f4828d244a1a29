/*
 * Lets the user search for an address, optionally narrowed to a state, and hands the chosen one
 * back to the calling activity. A presenter owns the list of states, the selected index and the
 * search itself, and reports back through onStateChanged and onResults. Typed search text goes to
 * the presenter, and its results fill the address adapter. A tapped row ends the screen with that
 * address. The state wheel picker and the keyboard are not shown together: opening the picker
 * hides the keyboard, and tapping the search field or Done closes the picker.
 */
package rest.com.rest.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.lock.PinActivity;
import rest.com.rest.network.model.address.AddressSearchData;
import rest.com.rest.util.KeyboardHelper;

/**
 * Acts as the presenter's view and as the adapter's row listener, so both callback paths land in
 * this activity.
 */
public class AddressSearchActivity extends PinActivity implements AddressSearchPresenter.SearchView, AddressAdapter.Listener
{
    @BindView(R.id.recyclerViewAddresses)
    RecyclerView recyclerViewAddresses;

    @BindView(R.id.layoutWheelPickerHolder)
    LinearLayout layoutWheelPickerHolder;

    @BindView(R.id.layoutStateHeader)
    RelativeLayout layoutStateHeader;

    @BindView(R.id.wheelPickerState)
    WheelPicker wheelPickerState;

    @BindView(R.id.textViewState)
    TextView textViewState;

    @BindView(R.id.editTextState)
    EditText editTextState;

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;

    /**
     * Created with the activity but has no view to report to until bindView runs in onCreate.
     */
    private AddressSearchPresenter statePresenter = new AddressSearchPresenter();
    private AddressAdapter addressAdapter = new AddressAdapter();

    /**
     * Reloads the state list every time it opens and preselects the presenter's current index, so
     * the wheel reopens on the last choice.
     */
    private void showStatePicker()
    {
        wheelPickerState.setData(statePresenter.getStates());
        wheelPickerState.setSelectedItemPosition(statePresenter.getSelectedIndex());

        textViewState.setText(getString(R.string.select_state));

        // Every wheel movement is passed to the presenter straight away; the picker stays open
        // until Done or the search field is tapped.
        wheelPickerState.setOnItemSelectedListener((picker, data, position) -> this.onStateSelected(picker, data, position));

        setPickerVisible(true);
    }

    private void onStateSelected(WheelPicker picker, Object data, int position)
    {
        statePresenter.selectState(position);
    }

    /**
     * Returns the picked address under the key "EXTRA_ADDRESS" with RESULT_OK and closes the
     * screen.
     */
    @Override
    public void onAddressSelected(@NotNull AddressSearchData addressSearchData)
    {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ADDRESS", addressSearchData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the new state and re-runs the current search text, so the results match the newly
     * chosen state without the user typing again.
     */
    @Override
    public void onStateChanged()
    {
        editTextState.setText(statePresenter.getSelectedState());
        statePresenter.onAddressChanged(editTextSearch.getText().toString());
    }

    @Override
    public void onResults(@NotNull List<? extends AddressSearchData> addresses)
    {
        addressAdapter.setAddresses(addresses);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);
        ButterKnife.bind(this);

        // The activity is attached as the presenter's view before setup runs.
        statePresenter.bindView(this);
        statePresenter.setup();

        recyclerViewAddresses.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddresses.setAdapter(addressAdapter);

        // Without this listener, taps on result rows would never reach onAddressSelected.
        addressAdapter.setListener(this);
    }

    @OnClick({R.id.buttonDone})
    public void onDoneButtonClicked()
    {
        setPickerVisible(false);
    }

    /**
     * Ends with RESULT_CANCELED and no data, which tells the caller the user wants to type the
     * address in rather than pick one.
     */
    @OnClick({R.id.buttonEnterManually})
    public void onEnterManuallyButtonClicked()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Runs on each text change, so every keystroke starts a new search with the whole current
     * text.
     */
    @OnTextChanged({R.id.editTextSearch})
    protected final void onSearch(CharSequence text)
    {
        statePresenter.onAddressChanged(text.toString());
    }

    @OnClick({R.id.editTextSearch})
    public void onSearchEditTextClicked()
    {
        setPickerVisible(false);
    }

    @OnClick({R.id.editTextState})
    public void onStateEditTextClicked()
    {
        showStatePicker();
    }

    @OnClick({R.id.backButton})
    public void onBackButtonClicked()
    {
        finish();
    }

    /**
     * The keyboard is hidden only when the picker opens; the state header and the wheel holder are
     * always shown or hidden together.
     */
    private void setPickerVisible(boolean visible)
    {
        if (visible) KeyboardHelper.hideKeyboard(layoutWheelPickerHolder);
        layoutStateHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutWheelPickerHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
