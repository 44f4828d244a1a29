/*
 * Base screen for entering a TFN. It inflates the shared layout, wires the submit button, text
 * field and info texts to a presenter supplied by subclasses, and implements the calls the
 * presenter makes back. Each edit goes through the presenter's formatInput, which validates the
 * digits and groups them, and the field is rewritten in the grouped form. The view fields are
 * assigned in onViewCreated, so presenter calls into this view need that to have run first.
 */
package rest.com.rest.account.tfn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dd.CircularProgressButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.extensions.enableDrawerForFragment
import rest.com.rest.util.extensions.setAppBarTitle
import rest.com.rest.util.extensions.applyViewState

/**
 * TFN input fragment
 */
abstract class TfnInputFragment<P : TfnPresenterContract> :
    Fragment(),
    TfnPresenterContract.TfnView {

    /**
     * Built on first access, which is the getTitle call in onViewCreated, and reused after that.
     */
    protected val presenter: P by lazy { createPresenter() }

    private lateinit var tfnTextInputLayout: TextInputLayout
    private lateinit var actionButton: CircularProgressButton
    private lateinit var setTfnEditText: EditText


    abstract fun createPresenter(): P

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_tfn_input, container, false)

    /**
     * Passes the state to the button's applyViewState, with the subclass's onSuccess as its
     * callback.
     */
    override fun showState(state: ViewState) = actionButton.applyViewState(state) { onSuccess() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableDrawerForFragment()
        setAppBarTitle(presenter.getTitle(), R.color.white)

        actionButton = view.findViewById<CircularProgressButton>(R.id.tfnSubmitButton).apply {
            val buttonText = presenter.getActionLabel()
            this.setIndeterminateProgressMode(true)
            this.setIdleText(buttonText)
            this.setText(buttonText)
            this.setOnClickListener {
                presenter.submit()
            }
        }

        setTfnEditText = view.findViewById<TextInputEditText>(R.id.setTfnEditText).apply {
            // Filters from the presenter act on the text before the watcher below sees it.
            filters = presenter.getInputFilters()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val inputText = editable?.toString() ?: ""
                    val formatted = presenter.formatInput(inputText)
                    // setText fires this watcher again, and the second pass returns its input
                    // unchanged, which ends the cycle. For example, typing 1234 formats to "123
                    // 4", which differs, so it is written back; the rerun gets "123 4" back and
                    // stops.
                    if (formatted != inputText) {
                        this@apply.setText(formatted)
                        // Replacing the text moves the cursor, so put it after the last character
                        // to keep typing at the end. The length filter may have cut the text.
                        this@apply.setSelection(this@apply.length())
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        tfnTextInputLayout = view.findViewById<TextInputLayout>(R.id.tfnTextInputLayout).apply {
            // Starts with empty error text; showTfnError and clearError switch the error display
            // on and off afterwards.
            this.error = ""
        }

        view.findViewById<MaterialTextView>(R.id.tfnInfoMessage).apply {
            setText(
                HtmlTextFormatter.toSpannedWithBullets(presenter.getInfoMessage(), resources)
            )
        }

        view.findViewById<MaterialTextView>(R.id.tfnDisclaimer).apply {
            setText(
                HtmlTextFormatter.toSpannedWithBullets(presenter.getDisclaimer(), resources)
            )
        }
    }

    override fun showTfnError(message: String) {
        // Error display is switched on before the text is set, so the message is shown under the
        // field.
        tfnTextInputLayout.apply {
            isErrorEnabled = true
            error = message
        }
    }

    override fun clearError() {
        tfnTextInputLayout.apply {
            isErrorEnabled = false
            error = null
        }
    }

    override fun setActionEnabled(enabled: Boolean) {
        // The formatter's rules call this, keeping submit disabled while the input fails
        // validation.
        actionButton.isEnabled = enabled
    }


    override fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            KeyboardHelper.showKeyboard(setTfnEditText)
        } else {
            KeyboardHelper.hideKeyboard(setTfnEditText)
        }
    }

    /**
     * Reached through the callback that showState hands to applyViewState; subclasses decide what
     * follows a successful update.
     */
    abstract fun onSuccess()
}
