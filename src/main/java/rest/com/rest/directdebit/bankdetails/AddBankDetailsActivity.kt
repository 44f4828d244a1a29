/*
 * A PinActivity screen for adding or editing bank details. It passes the add/edit mode to the
 * presenter, fills the form from presenter state, and sends each edit (account number, BSB,
 * account type) back to the presenter. The presenter in turn drives the save button through
 * enableSaveButton and the saving callbacks. The button's progress shows the state: 50 while
 * saving, 0 plus a toast on failure, and 100 on success. After success the presenter is marked
 * finished, the screen is tracked, and the activity closes half a second later.
 */
package rest.com.rest.directdebit.bankdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import rest.com.rest.R
import rest.com.rest.databinding.ActivityAddBankDetailsBinding
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.extensions.ActivityViewBindingDelegate

class AddBankDetailsActivity : PinActivity(), AddBankDetailsPresenter.PresenterView {

    companion object {
        // Set by newIntent and read in onCreate to choose the screen's mode.
        var isAddingBankDetails: Boolean = false

        /**
         * Sets the shared companion flag as a side effect and also stores the mode in the intent,
         * which onCreate prefers.
         */
        fun newIntent(context: Context?, addBank: Boolean): Intent {
            isAddingBankDetails = addBank
            return Intent(context, AddBankDetailsActivity::class.java).putExtra(EXTRA_IS_ADDING_BANK_DETAILS, addBank)
        }

        private const val EXTRA_IS_ADDING_BANK_DETAILS = "extra_is_adding_bank_details"
    }

    private val binding by ActivityViewBindingDelegate(ActivityAddBankDetailsBinding::class.java)

    val presenter = AddBankDetailsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.buttonSaveDetails.setIndeterminateProgressMode(true)

        // The presenter is bound before setup so that setup has a view to call back into.
        presenter.bindView(this)
        // The mode comes from the intent extra, falling back to the companion flag set in newIntent.
        presenter.setup(intent.getBooleanExtra(EXTRA_IS_ADDING_BANK_DETAILS, isAddingBankDetails))

        setupToolbar()
        setupForm()
    }

    override fun savingDetails() {
        binding.buttonSaveDetails.setProgress(50)
    }

    override fun savingDetailsFailed() {
        binding.buttonSaveDetails.setProgress(0)
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun savingDetailsSuccess() {
        binding.buttonSaveDetails.setProgress(100)
        // isFinished is set before the manual trackScreen call, so anything the tracking reads
        // from the presenter already sees true.
        presenter.isFinished = true
        presenter.screenTracking.trackScreen()
        // Closing waits 500 ms on the button's queue so the finished progress state can be seen
        // before the activity ends.
        binding.buttonSaveDetails.postDelayed({ finish() }, 500)
    }


    private fun setupToolbar() {
        val toolbar = binding.viewToolbar
        toolbar.crossImage.visibility = View.GONE
        toolbar.backImage.setOnClickListener { finish() }
        toolbar.headerText.text = getString(R.string.bank_details)
    }

    private fun setupForm() {
        // Tapping the name opens an explanatory dialog instead of allowing an edit, and the name
        // itself comes from the presenter.
        binding.editTextName.setOnClickListener { showNameNotEditableDialog() }
        binding.editTextName.setText(presenter.memberName)
        binding.editTextAccountNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each change sends the full text to the presenter, then asks it whether the keyboard
            // should close.
            override fun afterTextChanged(s: Editable?) {
                presenter.setAccountNumber(s.toString())
                if (presenter.shouldHideKeyboard()) {
                    KeyboardHelper.hideKeyboard(binding.editTextAccountNumber)
                }
            }
        })
        binding.bsbView.setListener(object : BSBView.Listener {
            override fun onInValidBSBEntered() {
                // An invalid BSB clears the presenter's value to an empty string instead of
                // keeping the last valid one.
                presenter.setBSB("")
            }

            override fun onValidBSBEntered(bsb: String) {
                presenter.setBSB(bsb)
            }
        })
        binding.buttonSaveDetails.setOnClickListener {
            presenter.saveDetails()
        }
        // Each account type change sends the checked radio id and closes the keyboard, and group
        // is not used.
        binding.radioGroupAccountType.setOnCheckedChangeListener { group, checkedId ->
            presenter.onRadioButtonSelected(checkedId)
            KeyboardHelper.hideKeyboardFromActivity(this)
        }

        binding.bsbView.setText(presenter.bSB)
        // Because this runs after the watcher is attached, setText triggers afterTextChanged, so
        // the value goes back through setAccountNumber and the keyboard check.
        binding.editTextAccountNumber.setText(presenter.getAccountNumber())
    }

    private fun showNameNotEditableDialog() {
        KeyboardHelper.hideKeyboard(binding.bsbView)
        DialogHelper.showTitledButtonAlert(this, getString(R.string.edit_name_dialog_title), HtmlTextFormatter.toSpanned(getString(R.string.edit_name_dialog_message)).toString(), getString(R.string.okay), object : DialogHelper.ItemClickListener {
            // Clicking the dialog's button triggers no further action.
            override fun onItemClick(`object`: Any?, position: Int) {

            }
        })
    }

    /**
     * The enabled state follows whatever the presenter passes, with no check made here.
     */
    override fun enableSaveButton(enable: Boolean) {
        binding.buttonSaveDetails.isEnabled = enable
    }
}
