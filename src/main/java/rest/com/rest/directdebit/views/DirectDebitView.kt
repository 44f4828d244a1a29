/*
 * A ConstraintLayout that collects a direct-debit amount and payment frequency and hands every
 * user choice to a DirectDebitViewPresenter. The view implements the presenter's PresenterView
 * interface and passes itself in through bindView, so the override methods below are how the
 * presenter can drive the view. Call setup before refresh or refreshEdit, because setup installs
 * every listener. Chip changes go to the presenter directly, and text edits reach it through two
 * TextWatchers. Programmatic setText calls therefore feed the presenter as well. The wheel picker,
 * the other-amount field and the 300 ms fades all share the same two text fields.
 */
package rest.com.rest.directdebit.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.WheelPicker
import rest.com.rest.databinding.LayoutDirectDebitViewBinding
import rest.com.rest.directdebit.bankdetails.AddBankDetailsActivity
import rest.com.rest.util.DecimalKeyListener
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.Util

class DirectDebitView : ConstraintLayout, DirectDebitViewPresenter.PresenterView {

    val presenter = DirectDebitViewPresenter()
    var listener: Listener? = null
    /**
     * Property initialisers run before any constructor body, so the layout is inflated and
     * attached to this view before bindView is called.
     */
    val binding = LayoutDirectDebitViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each of the three constructors binds the presenter, so it holds this view from construction
     * on, before setup is called.
     */
    constructor(context: Context) : super(context) {
        presenter.bindView(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        presenter.bindView(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        presenter.bindView(this)
    }

    /**
     * Only setup calls this. Until it has run, chip checks and text edits are not forwarded to the
     * presenter, and the description text is not filled in.
     */
    private fun setBasicLayout() {
        binding.chipGroupAmount.setOnCheckedChangeListener { _, checkedId -> presenter.onAmountCheckChange(checkedId) }
        binding.chipGroupFrequency.setOnCheckedChangeListener { _, checkedId -> presenter.onFrequencyCheckChange(checkedId) }
        binding.frequencyEditText.setOnClickListener { showFrequencyPicker(true) }
        binding.otherAmountInput.setFilters(arrayOf(DecimalKeyListener()))
        binding.otherAmountInput.addTextChangedListener(object : TextWatcher {
            // This runs after every change, including setText from refresh, refreshEdit or the
            // limit dialog. Those programmatic updates also reach presenter.setAmount.
            override fun afterTextChanged(pEditable: Editable?) {   pEditable?.let { presenter.setAmount(it.toString()) } }
            override fun beforeTextChanged(pCharSequence: CharSequence?, pI: Int, pI1: Int, pI2: Int) {}
            override fun onTextChanged(pCharSequence: CharSequence?, pI: Int, pI1: Int, pI2: Int) {}
        })

        binding.frequencyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(pEditable: Editable?) { pEditable?.let { presenter.setFrequency(it.toString()) } }
            override fun beforeTextChanged(pCharSequence: CharSequence?, pI: Int, pI1: Int, pI2: Int) {}
            override fun onTextChanged(pCharSequence: CharSequence?, pI: Int, pI1: Int, pI2: Int) {}
        })

        // Tapping the amount field while it has focus closes the frequency wheel, so the picker
        // and the keyboard are not open together.
        binding.otherAmountInput.setOnClickListener { if (binding.otherAmountInput.hasFocus()) hideSpinner() }

        binding.textViewDescription.text = presenter.getDescription()
        Util.linkifyView(binding.textViewDescription)


        binding.bankDetailsView.binding.buttonAddBank.setOnClickListener {
            presenter.trackAddBank()
            showAddBankDetails()
        }

        // With no listener set, the tap is ignored.
        binding.buttonContinue.setOnClickListener { if (listener != null) {  listener!!.handleContinue()  } }
    }



    private fun showAddBankDetails() {
        val intent = AddBankDetailsActivity.newIntent(context, true)
        context.startActivity(intent)
    }

    /**
     * The presenter is set up first, so getDescription in setBasicLayout reads state that already
     * reflects editMode.
     */
    fun setup(editMode: Boolean) {
        presenter.setup(editMode)
        setBasicLayout()
    }


    /**
     * On first load, chips and the amount text are cleared and the first frequency item is
     * written, which reaches setFrequency through the watcher. Otherwise, the chip and text state
     * is rebuilt from the presenter.
     */
    fun refresh(firstLoad: Boolean) {
        updateBankDetails()
        if (firstLoad) {
            binding.chipGroupAmount.clearCheck()
            binding.chipGroupFrequency.clearCheck()
            binding.otherAmountInput.setText("")
            binding.frequencyEditText.setText(presenter.frequencyItems[0])
        } else {
            binding.chipGroupAmount.check(presenter.getAmountChipSelected())
            binding.chipGroupFrequency.check(presenter.getFrequencyChipSelected())
            if (presenter.isOtherSelected()) {
                binding.otherAmountInput.setText(presenter.getAmountText())
                binding.otherAmountInput.setSelection(presenter.getAmountText().length)
            } else {
                // In the other-amount branch, setText reaches the presenter through the watcher.
                // Here no text is written, so validation is requested directly.
                presenter.validate()
            }
            binding.frequencyEditText.setText(presenter.getOngoingFrequency())
        }
    }

    /**
     * In edit mode the bank details are shown read-only. The frequency chips are swapped for the
     * fixed-frequency layout, and the frequency field fades in without opening the picker.
     */
    fun refreshEdit()
    {
        binding.textViewDirectDebitHeader.setVisibility(presenter.getTextViewDirectDebitHeaderVisibility())
        binding.bankDetailsView.setBankAccount(presenter.getBankAccount())
        binding.bankDetailsView.setEditable(false)
        binding.otherAmountInput.setText(presenter.getOngoingAmount())
        binding.chipGroupAmount.check(presenter.getAmountChipSelected())
        binding.chipGroupFrequency.setVisibility(View.GONE)
        binding.layoutFrequencyFixed.setVisibility(View.VISIBLE)
        binding.frequencyEditText.setText(presenter.getOngoingFrequency())
        showFrequencyInput(false)
        binding.otherAmountInput.setText(presenter.getOngoingAmount())
        binding.otherAmountInput.clearFocus()
    }



    fun showDirectDebitHeader(visible: Boolean) {
        // The flag is stored on the presenter first, so the visibility read on the next line
        // reflects it.
        presenter.showDirectDebitHeader = visible
        binding.textViewDirectDebitHeader.setVisibility(presenter.getTextViewDirectDebitHeaderVisibility())
    }

    /**
     * Validation runs after the bank account is shown, so the continue button can follow a newly
     * added account.
     */
    fun updateBankDetails() {
        binding.bankDetailsView.setBankAccount(presenter.getBankAccount())
        presenter.validate()
    }


    /**
     * Data, the selected position and the listeners are reset on every call, including calls that
     * hide the picker. The selected position always comes from the presenter.
     */
    internal fun showFrequencyPicker(show: Boolean) {
        binding.frequencyPickerWheelContainerLayout.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.frequencyPickerWheel.setData(presenter.frequencyItems)
        binding.frequencyPickerWheel.setSelectedItemPosition(presenter.getFrequencyPosition())
        binding.frequencyPickerWheel.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            binding.frequencyEditText.setText(presenter.frequencyItems[position])
            binding.frequencyLayout.requestFocus()
        })

        binding.itemPickerHeaderLayout.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.frequencyPickerWheelContainerLayout.setVisibility(if (show) View.VISIBLE else View.GONE)

        // Done closes the picker and moves focus to the continue button, away from the frequency
        // field.
        binding.itemPickerDoneButton.setOnClickListener {
            showFrequencyPicker(false)
            binding.frequencyLayout.clearFocus()
            binding.buttonContinue.requestFocus()

        }

        if (show) {
            KeyboardHelper.hideKeyboard(binding.frequencyPickerWheelContainerLayout)
            // Scroll to the bottom so the picker is fully visible
            binding.content.post {
                binding.frequencyLayout.requestFocus()

                binding.content.scrollTo(0, binding.content.bottom)
            }
        }
    }

    override fun showFrequencyInput(showPicker: Boolean) {
        // The fade starts before the view is made VISIBLE on the next statement, so the alpha
        // change is seen. The picker opens only once the fade ends, and only if showPicker is
        // true.
        binding.frequencyLayout.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (showPicker) showFrequencyPicker(true)
            }
        })

        binding.frequencyLayout.setVisibility(View.VISIBLE)
    }

    override fun hideFrequencyInput() {
        // GONE and the picker hide wait for the fade to end. Setting them earlier would cut the
        // fade off.
        binding.frequencyLayout.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.frequencyLayout.setVisibility(View.GONE)
                showFrequencyPicker(false)
            }
        })
    }

    override fun showOtherInput(requestFocus: Boolean) {
        binding.otherAmountInputLayout.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (requestFocus) {
                    binding.otherAmountInputLayout.requestFocus()
                    KeyboardHelper.showKeyboard(binding.otherAmountInput)
                }
            }
        })

        binding.otherAmountInputLayout.setVisibility(View.VISIBLE)
        // The current field text is pushed on show because no edit may happen. This keeps the
        // presenter's amount matching what the field shows, for example a value kept from an
        // earlier entry.
        presenter.setAmount(binding.otherAmountInput.getText().toString())
    }

    override fun hideOtherInput() {
        binding.otherAmountInputLayout.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.otherAmountInputLayout.setVisibility(View.GONE)
            }
        })

        KeyboardHelper.hideKeyboard(binding.otherAmountInput)
    }

    override fun hideSpinner() {
        showFrequencyPicker(false)
    }

    /**
     * When the OK button is pressed, the emptied field sends "" to setAmount through the watcher,
     * and focus and the keyboard return to the field.
     */
    override fun maxAmountReached() {
        KeyboardHelper.hideKeyboard(binding.otherAmountInput)

        DialogHelper.showTitledButtonAlert(context, "Limit reached", "The maximum amount allowed for contributions is \$10,000", "Okay", object : DialogHelper.ItemClickListener {
            override fun onItemClick(pItem: Any?, pPosition: Int) {
                binding.otherAmountInput.setText("")
                binding.otherAmountInput.requestFocus()
                KeyboardHelper.showKeyboard(binding.otherAmountInput)
            }
        })
    }

    /**
     * The presenter's validity result only enables or disables the continue button.
     */
    override fun onValid() {
        binding.buttonContinue.setEnabled(true)
    }

    override fun onInValid() {
        binding.buttonContinue.setEnabled(false)
    }

    /**
     * The host that places this view implements this to receive continue taps.
     */
    interface Listener {
        fun handleContinue()
    }


}
