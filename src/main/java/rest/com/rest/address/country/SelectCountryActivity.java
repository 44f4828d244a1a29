/*
 * Lets the user pick a country from a searchable list and hands it back to the calling screen as
 * the activity result. onCreate binds the views, links the presenter and the adapter, and then
 * calls presenter.setup(). Lists come back through onCountriesLoaded, and each edit of the search
 * field is passed to presenter.filter. Tapping a row returns the country under "SELECTED_COUNTRY"
 * with RESULT_OK, and back sets RESULT_CANCELED.
 */
package rest.com.rest.address.country;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.lock.PinActivity;
import rest.com.rest.network.model.member.Country;
import rest.com.rest.util.KeyboardHelper;

public class SelectCountryActivity extends PinActivity implements CountryPresenter.CountriesView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CountryPresenter presenter = new CountryPresenter();
    private CountryAdapter adapter = new CountryAdapter();

    /**
     * Every row tap goes through this lambda, so the chosen country is returned right away and the
     * screen closes.
     */
    private CountryAdapter.Listener countryClickListener = country -> {
        returnSelectedCountry(country);
    };

    private void returnSelectedCountry(Country country) {

        // Runs before the result is set, while the activity is still open.
        KeyboardHelper.showKeyboardFromActivity(SelectCountryActivity.this);

        Intent data = new Intent();
        data.putExtra("SELECTED_COUNTRY", country);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void onCountriesLoaded(@NotNull List<Country> list) {
        adapter.setCountries(list);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(RESULT_CANCELED);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_index_country);
        ButterKnife.bind(this);

        // The view and the adapter listener are attached before setup() below, so countries the
        // presenter delivers have somewhere to go.
        presenter.bindView(this);
        adapter.setListener(countryClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Called last, after the recycler view has its adapter, so loaded countries can be shown.
        presenter.setup();
    }

    /**
     * Called from the binding's TextWatcher on every text change, with the field's full current
     * text.
     */
    @OnTextChanged(R.id.search)
    protected final void onSearch(CharSequence text) {
        presenter.filter(text.toString());
    }
}
