/*
 * A custom view wrapping the BSB text field. Every text change goes through BSBPresenter.filterBSB
 * and then setBSB, and the presenter calls back into the show methods. Those methods set the
 * progress bar, status icon and bank name, and forward the outcome to an optional Listener. When
 * filterBSB edits the Editable inside afterTextChanged, the watcher is called again with the
 * updated text. All three constructors do the same inflate, bind and watcher setup.
 */
package rest.com.rest.directdebit.bankdetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import rest.com.rest.R
import rest.com.rest.databinding.LayoutBsbViewBinding
import rest.com.rest.util.KeyboardHelper

class BSBView : RelativeLayout, BSBPresenter.PresenterView {

    interface Listener {
        fun onInValidBSBEntered()
        fun onValidBSBEntered(bsb: String)
    }

    private val binding: LayoutBsbViewBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        // Inflates with this layout as parent, then binds the view so that the presenter's
        // callbacks reach it.
        binding = LayoutBsbViewBinding.inflate(inflater, this)
        presenter.bindView(this)
        binding.textInputEditTextBSB.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Formats in place first, so setBSB receives the spaced text.
                presenter.filterBSB(s)
                presenter.setBSB(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutBsbViewBinding.inflate(inflater, this)
        presenter.bindView(this)
        binding.textInputEditTextBSB.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.filterBSB(s)
                presenter.setBSB(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutBsbViewBinding.inflate(inflater, this)
        presenter.bindView(this)
        binding.textInputEditTextBSB.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.filterBSB(s)
                presenter.setBSB(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Property initialisers run right after the super call, so this is set before each constructor
     * body runs, even though it is declared after the constructors.
     */
    private val presenter = BSBPresenter()

    private var listener: Listener? = null

    fun getListener() = listener

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getPresenter() = presenter

    /**
     * Returns the text last passed to setBSB, in its formatted, spaced form.
     */
    fun getText() = presenter.bsb

    fun setText(bsb: String?) {
        // Setting text fires the watcher, so the value is formatted and, at seven characters,
        // looked up.
        binding.textInputEditTextBSB.setText(bsb)
    }

    override fun showIdle() {
        binding.progressBarLoading.visibility = View.INVISIBLE
        binding.imageViewStatus.visibility = View.INVISIBLE
        binding.textViewBank.visibility = View.GONE
        // Anything short of a confirmed BSB, including partial input, is reported to the listener
        // as invalid.
        listener?.onInValidBSBEntered()
    }

    override fun showInvalidBSB() {
        binding.progressBarLoading.visibility = View.GONE
        binding.imageViewStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.failure_cross, null))
        binding.imageViewStatus.visibility = View.VISIBLE
        binding.textViewBank.visibility = View.GONE
        listener?.onInValidBSBEntered()
    }

    override fun showLoading() {
        // Leaves the bank name and the listener untouched until the lookup finishes.
        binding.progressBarLoading.visibility = View.VISIBLE
        binding.imageViewStatus.visibility = View.GONE
    }


    override fun showValidBSB(bankId: String) {
        // Hides the keyboard once a BSB is confirmed, then passes the formatted value, such as
        // "123 456", to the listener.
        KeyboardHelper.hideKeyboard(binding.textInputEditTextBSB)
        binding.progressBarLoading.visibility = View.GONE
        binding.imageViewStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.success_tick, null))
        binding.imageViewStatus.visibility = View.VISIBLE
        binding.textViewBank.text = bankId
        binding.textViewBank.visibility = View.VISIBLE
        listener?.onValidBSBEntered(presenter.bsb)
    }
}
