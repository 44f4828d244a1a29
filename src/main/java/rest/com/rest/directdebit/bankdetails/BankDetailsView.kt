/*
 * Shows a saved bank account, or an add button when there is none, and opens
 * AddBankDetailsActivity to add or edit the account. The three constructors repeat the same setup:
 * they inflate the binding into this layout, bind the presenter to this view and wire the two
 * click handlers, so a change to one must be made in all three. A caller passes account data in
 * through setBankAccount, which picks between the two states, and setEditable keeps the edit
 * icon's visibility in step.
 */
package rest.com.rest.directdebit.bankdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import rest.com.rest.databinding.LayoutBankDetailsViewBinding
import rest.com.rest.directdebit.model.BankAccount
import rest.com.rest.util.extensions.formatAccountNumber

class BankDetailsView : RelativeLayout, BankDetailsPresenter.PresenterView {

    /**
     * Property initializers run before any secondary constructor body, so the presenter already
     * exists when each constructor binds it.
     */
    val presenter: BankDetailsPresenter = BankDetailsPresenter()
    /**
     * Assigned in every constructor, and inflated with this as the parent so the layout's views
     * are added to this RelativeLayout.
     */
    val binding: LayoutBankDetailsViewBinding

    constructor(context: Context) : super(context) {
        binding = LayoutBankDetailsViewBinding.inflate(LayoutInflater.from(context), this)

        presenter.bindView(this)

        // Clears any padding so the inflated content sits flush with the view's bounds.
        setPadding(0, 0, 0, 0)

        // The tap is tracked through the presenter before the activity opens with isAdd false.
        binding.imageViewEdit.setOnClickListener {
            presenter.trackEditBankIcon()
            showAddEditBankDetails(false)
        }

        binding.buttonAddBank.setOnClickListener {
            showAddEditBankDetails(true)
        }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutBankDetailsViewBinding.inflate(LayoutInflater.from(context), this)

        presenter.bindView(this)

        setPadding(0, 0, 0, 0)

        binding.imageViewEdit.setOnClickListener {
            presenter.trackEditBankIcon()
            showAddEditBankDetails(false)
        }

        binding.buttonAddBank.setOnClickListener {
            showAddEditBankDetails(true)
        }
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = LayoutBankDetailsViewBinding.inflate(LayoutInflater.from(context), this)

        presenter.bindView(this)

        setPadding(0, 0, 0, 0)

        binding.imageViewEdit.setOnClickListener {
            presenter.trackEditBankIcon()
            showAddEditBankDetails(false)
        }

        binding.buttonAddBank.setOnClickListener {
            showAddEditBankDetails(true)
        }
    }

    /**
     * The flag goes into the activity's intent: buttonAddBank passes true and the edit icon passes
     * false.
     */
    private fun showAddEditBankDetails(isAdd: Boolean) {
        context.startActivity(AddBankDetailsActivity.newIntent(context, isAdd))
    }

    /**
     * Null and BankAccount.EMPTY are both treated as no account, which shows the add button and
     * hides the details and the edit icon. Otherwise dashes in the BSB become spaces, so "062-000"
     * shows as "062 000", and the account number goes through formatAccountNumber.
     */
    fun setBankAccount(bankAccount: BankAccount?) {
        if (bankAccount != null && bankAccount != BankAccount.EMPTY) {
            binding.textViewName.text = bankAccount.accountName
            binding.textViewAccountNumber.text = bankAccount.accountNumber.formatAccountNumber()
            binding.textViewBSB.text = bankAccount.bsb.replace("-", " ")

            binding.buttonAddBank.visibility = View.GONE
            binding.imageViewEdit.visibility = View.VISIBLE
            binding.bankAccountHolder.visibility = View.VISIBLE
            setEditable(true)
        } else {
            binding.buttonAddBank.visibility = View.VISIBLE
            binding.bankAccountHolder.visibility = View.GONE
            setEditable(false)
        }
    }

    /**
     * Affects only the edit icon; setBankAccount calls it so the icon matches the account state.
     */
    fun setEditable(editable: Boolean) {
        binding.imageViewEdit.visibility = if (editable) View.VISIBLE else View.GONE
    }
}
