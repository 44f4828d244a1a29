/*
 * Lets the user search for a suburb and hands the chosen SuburbData back to the calling screen.
 * onCreate binds the views and links the presenter and the adapter, but it makes no load call of
 * its own. Each edit of the search field goes to presenter.onSuburbChanged, and the presenter
 * pushes matches back through onResults. The activity is also the adapter's listener, so
 * onSuburbSelected returns the suburb under "EXTRA_ADDRESS" with RESULT_OK, and back sets
 * RESULT_CANCELED.
 */
package rest.com.rest.address.suburb;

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
import rest.com.rest.network.model.address.SuburbData;

public class SuburbSearchActivity extends PinActivity implements SuburbSearchPresenter.SearchView, SuburbAdapter.Listener {

    @BindView(R.id.recyclerViewSuburbs)
    RecyclerView mRecyclerViewSuburbs;
    private SuburbSearchPresenter presenter = new SuburbSearchPresenter();
    private SuburbAdapter adapter = new SuburbAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suburb_search_activity);
        ButterKnife.bind(this);

        presenter.bindView(this);
        // The activity itself handles row taps through onSuburbSelected.
        adapter.setListener(this);

        mRecyclerViewSuburbs.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSuburbs.setAdapter(adapter);

    }

    @Override
    public void onSuburbSelected(@NotNull SuburbData address) {
        Intent data = new Intent();
        data.putExtra("EXTRA_ADDRESS", address);

        // The caller reads the suburb with the key "EXTRA_ADDRESS", so that key must match on both
        // sides.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResults(@NotNull List<? extends SuburbData> list) {
        adapter.setSuburbs(list);
    }

    /**
     * Reached from the binding's TextWatcher on every change, so a search runs per keystroke with
     * the full field text.
     */
    @OnTextChanged(R.id.search)
    protected final void onSearch(CharSequence text) {
        presenter.onSuburbChanged(text.toString());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(RESULT_CANCELED);
        finish();
    }
}
