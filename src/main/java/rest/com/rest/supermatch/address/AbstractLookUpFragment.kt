/*
 * Base screen for lookups that search as the user types. Subclasses supply the concrete lookup
 * through createDelegate. The presenter wraps it to debounce each text change and then run the
 * delegate's search. The delegate reports back through setViewState and showItems, which drive the
 * list, the error/retry view and the no-results view. The view fields are bound in onViewCreated,
 * so those callbacks need it to have run first.
 */
package rest.com.rest.supermatch.address

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show
import rest.com.rest.util.extensions.showKeyboard
import rest.com.rest.views.ErrorRetryView

abstract class AbstractLookUpFragment<T> : KycToolbarFragment(), LookUpPresenter.LookUpView<T>, DebouncingLookUpPresenter.LookUpView {

    /**
     * Built on first access, which also calls createDelegate once. Constructing it registers
     * screen tracking on this fragment's lifecycle.
     */
    protected val presenter: DebouncingLookUpPresenter<T> by lazy {
        DebouncingLookUpPresenter(this, createDelegate())
    }

    /**
     * Called only once, when presenter is first accessed, so the returned lookup lives as long as
     * this fragment.
     */
    abstract fun createDelegate(): LookUpPresenter<T>

    override val contentLayout get() = presenter.layoutId

    override val titleText get() = getString(presenter.title)

    override val exitArgument get() = ""

    /**
     * The adapter always gets the list, even an empty one, so old rows are cleared before the
     * no-results view is shown.
     */
    override fun showItems(results: List<LookUpItem>) {
        adapter.setItems(results)
        if (results.isEmpty()) {
            noResultsView.show()
        } else {
            noResultsView.hide()
        }
    }

    override fun inflateToolbarMenu(toolbar: Toolbar) {
        //  do nothing
    }

    override fun onResume() {
        super.onResume()
        inputEditText.requestFocus()
    }

    /**
     * Assigned in onViewCreated; setViewState, showItems and onResume touch them and throw if
     * called earlier.
     */
    private lateinit var inputLayout: TextInputLayout
    private lateinit var inputEditText: TextInputEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorLoadingFrame: FrameLayout
    private lateinit var errorRetryView: ErrorRetryView
    private lateinit var noResultsView: LinearLayoutCompat

    private val adapter = AddressLookUpAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = titleText

        inputLayout = view.findViewById(R.id.lookUpInputLayout)
        inputLayout.hint = getString(presenter.hint)

        inputEditText = view.findViewById(R.id.lookUpInputEditText)
        // Every keystroke forwards the whole text. Debouncing happens in the presenter, so typing
        // "s", "sy", "syd" quickly results in one delegate search for "syd" after 500 ms.
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //  do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //  do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.search(s.toString())
            }
        })
        inputEditText.requestFocus()

        errorLoadingFrame = view.findViewById(R.id.errorFrame)
        errorRetryView = view.findViewById(R.id.lookUpErrorRetryView)
        // Retry resends the current text through the same debounced path; null text becomes an
        // empty string.
        errorRetryView.setTryAgainClickListener {
            presenter.search(inputEditText.text?.toString() ?: "")
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            val linearLayoutManager = LinearLayoutManager(context)
            val itemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                // Throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey300_padding_start)!!)
            }
            layoutManager = linearLayoutManager
            adapter = this@AbstractLookUpFragment.adapter
            addItemDecoration(itemDecoration)
        }

        noResultsView = view.findViewById(R.id.noResultsLayout)
        view.findViewById<TextView>(R.id.noResultsMessage).setText(presenter.emptyMessage)

        // Opens the keyboard on the input field as soon as the screen is laid out.
        activity?.showKeyboard(inputEditText)
    }

    /**
     * errorLoadingFrame is shown only for SUCCESS and hidden for ERROR and every other state. Only
     * ERROR also logs the error page to analytics.
     */
    override fun setViewState(state: ViewState) {
        errorRetryView.setState(state)
        when (state) {
            ViewState.SUCCESS -> errorLoadingFrame.show()
            ViewState.ERROR -> {
                errorLoadingFrame.hide()
                presenter.trackError()
            }
            else -> errorLoadingFrame.hide()
        }
    }
}
