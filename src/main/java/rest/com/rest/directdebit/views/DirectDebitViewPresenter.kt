/*
 * Drives the direct debit form by reading and writing the amount, contribution type and last
 * payment date held on the shared DirectDebitManager state. It maps that state to chip ids and
 * frequency strings for the view, and reports whether the form can be submitted through
 * PresenterView. setup must run first: it fixes edit mode, builds frequencyItems and, in edit
 * mode, seeds the manager from the ongoing contribution. Every change handler updates the manager
 * and then calls validate, which calls onValid or onInValid on the view. In edit mode the form is
 * valid only when it differs from the ongoing contribution.
 */
package rest.com.rest.directdebit.views

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.directdebit.ContributionType
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.directdebit.model.BankAccount
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

class DirectDebitViewPresenter(private val tracking: DirectDebitViewTracking = DirectDebitViewTrackingImpl())
    : BasePresenter<DirectDebitViewPresenter.PresenterView>() {

    companion object {
        /**
         * Month-level format used for DirectDebitManager.lastPaymentDate when it is set through
         * setFrequency.
         */
        const val LAST_PAYMENT_DATE_PATTERN = "yyyy-MM"
        /**
         * Day-level format of the ongoing contribution's lastPaymentDate. Its first seven
         * characters line up with LAST_PAYMENT_DATE_PATTERN, and isChanged relies on that.
         */
        const val LAST_PAYMENT_DATE_PATTERN_FROM = "yyyy-MM-dd"
        /**
         * Display format of frequency strings, with the month spelled out. setFrequency parses
         * these strings back under Locale.ENGLISH.
         */
        const val FREQUENCY_PATTERN = "MMMM yyyy"
        const val DEFAULT_FREQUENCY = ""

        /**
         * Id meaning that no chip is checked. It is returned by the chip getters and treated as a
         * cleared selection by both check-change handlers.
         */
        const val NOTHING_CHECKED = -1
        /**
         * Inclusive limit for typed amounts: 10000.0 is accepted, while 10000.01 triggers
         * maxAmountReached.
         */
        const val MAX_AMOUNT = 10000.0
    }
    var showDirectDebitHeader = true
    var frequencyItems: List<String> = listOf()
    /**
     * Set only in setup. It makes several methods read the ongoing contribution instead of the
     * manager.
     */
    private var editMode = false

    fun setup(editMode: Boolean) {
        this.editMode = editMode

        frequencyItems = DirectDebitManager.generateFrequencyItems()
        if(editMode) {
            // Start from the values of the existing ongoing contribution
            DirectDebitManager.amount = DirectDebitManager.directDebitDetails.onGoing?.amount ?: 0.0
            DirectDebitManager.lastPaymentDate = DirectDebitManager.directDebitDetails.onGoing?.lastPaymentDate
            // Edit mode always starts as monthly. The copied date keeps its day-level form, which
            // is why isChanged compares prefixes.
            DirectDebitManager.contributionType = ContributionType.MONTHLY
        }
    }

    /**
     * Loads the intro HTML through the helper. It uses the legacy flag on API 24 and later, and
     * the single-argument overload below that.
     */
    fun getDescription(): Spanned {
        val description = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitIntroPath)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(description)
        }
    }

    /**
     * A value of 0.0 is not a preset, so an unset amount also counts as Other.
     */
    fun isOtherSelected() = !(DirectDebitManager.amount == DirectDebitManager.AMOUNT_TWENTY || DirectDebitManager.amount == DirectDebitManager.AMOUNT_FIFTY || DirectDebitManager.amount == DirectDebitManager.AMOUNT_HUNDRED)

    /**
     * In edit mode the chip reflects the ongoing amount, not the edited one. With no ongoing
     * contribution it returns NOTHING_CHECKED.
     */
    fun getAmountChipSelected(): Int {
        if(editMode) {
            return getAmountChip(DirectDebitManager.directDebitDetails?.onGoing?.amount ?: return NOTHING_CHECKED)
        }
        return getAmountChip(DirectDebitManager.amount)
    }

    fun getFrequencyChipSelected(): Int {
        return when {
            DirectDebitManager.contributionType.isMonthly() -> R.id.chipMonthly
            DirectDebitManager.contributionType.isOneOff() -> R.id.chipOneOff
            else -> NOTHING_CHECKED
        }
    }

    /**
     * Linear search for the exact display string. It returns -1 when no item matches.
     */
    fun getFrequencyPosition(): Int {
        val frequency = getOngoingFrequency()
        for ((index, f) in frequencyItems.withIndex()) {
            if (f == frequency) return index
        }
        return -1
    }

    fun getOngoingAmount() = DirectDebitManager.directDebitDetails?.onGoing?.let { it.amount.toString() } ?: "0.0"

    /**
     * In edit mode this always reads the ongoing date and converts it from the day format to the
     * display format. Otherwise it converts the manager's month-level date. A missing date gives
     * "Indefinite" in both modes.
     */
    fun getOngoingFrequency() : String? {
        if(editMode) {
            val debitDetails = DirectDebitManager.directDebitDetails
            val onGoing = debitDetails?.onGoing
            if(onGoing != null) {
                val lastPaymentDate = onGoing.lastPaymentDate

                if(!lastPaymentDate.isNullOrEmpty()) {
                    return Util.convertDate(
                            lastPaymentDate,
                            LAST_PAYMENT_DATE_PATTERN_FROM, FREQUENCY_PATTERN)
                }
            }

            return "Indefinite"
        }

        val lastPaymentDate =  DirectDebitManager.lastPaymentDate ?: return "Indefinite"
        return Util.convertDate(
            lastPaymentDate,
            LAST_PAYMENT_DATE_PATTERN, FREQUENCY_PATTERN)
    }

    /**
     * Returns the empty default for zero and for preset amounts, so the Other field only shows
     * custom values; for example, 35.0 gives "35.0".
     */
    fun getAmountText() = when(DirectDebitManager.amount) {
        0.0, DirectDebitManager.AMOUNT_FIFTY, DirectDebitManager.AMOUNT_TWENTY, DirectDebitManager.AMOUNT_HUNDRED ->  DEFAULT_FREQUENCY
        else -> DirectDebitManager.amount.toString()
    }

    fun getBankAccount() = DirectDebitManager.directDebitDetails?.bankAccount

    /**
     * "Indefinite" clears the date. Any other string is re-formatted from the display format into
     * the month-level format.
     */
    fun setFrequency(frequency: String) {
        when {
            frequency == "Indefinite" -> DirectDebitManager.lastPaymentDate = null
            else -> {
                DirectDebitManager.lastPaymentDate = SimpleDateFormat(LAST_PAYMENT_DATE_PATTERN, Locale.ENGLISH)
                    .format(SimpleDateFormat(FREQUENCY_PATTERN, Locale.ENGLISH).parse(frequency))
            }
        }
        validate()
    }

    /**
     * Empty or unparseable input resets the amount to 0.0. Input above MAX_AMOUNT leaves the
     * previous amount in place and notifies the view; for example, "12.5" stores 12.5.
     */
    fun setAmount(amount: String) {
        when {
            amount.isNotEmpty() -> try {
                val parsedAmount = amount.toDouble()
                if(parsedAmount <= MAX_AMOUNT) {
                    DirectDebitManager.amount =  parsedAmount
                }
                else {
                    view?.maxAmountReached()
                }

            } catch (e: NumberFormatException) {
                DirectDebitManager.amount = 0.0
            }
            else -> DirectDebitManager.amount = 0.0
        }
        validate()
    }

    /**
     * Unknown ids change nothing, but validation still runs.
     */
    fun onFrequencyCheckChange(checkId: Int) {
        when (checkId) {
            R.id.chipMonthly -> {
                DirectDebitManager.contributionType = ContributionType.MONTHLY
                view?.showFrequencyInput(true)
            }
            R.id.chipOneOff -> {
                DirectDebitManager.contributionType = ContributionType.ONE_OFF
                view?.hideFrequencyInput()
            }
            NOTHING_CHECKED -> {
                DirectDebitManager.contributionType = ContributionType.NONE
                view?.hideFrequencyInput()
            }
        }
        validate()
    }

    fun onAmountCheckChange(checkedId: Int) {
        when (checkedId) {
            R.id.chipTwenty -> {
                DirectDebitManager.amount = DirectDebitManager.AMOUNT_TWENTY
                view?.hideSpinner()
                view?.hideOtherInput()
            }
            R.id.chipFifty -> {
                DirectDebitManager.amount = DirectDebitManager.AMOUNT_FIFTY
                view?.hideSpinner()
                view?.hideOtherInput()
            }
            R.id.chipHundred -> {
                DirectDebitManager.amount = DirectDebitManager.AMOUNT_HUNDRED
                view?.hideSpinner()
                view?.hideOtherInput()
            }
            // The amount is left unchanged here; it keeps its previous value until setAmount runs.
            // Focus is requested only outside edit mode.
            R.id.chipOther -> {
                view?.hideSpinner()
                view?.showOtherInput(!editMode)
            }
            NOTHING_CHECKED -> {
                DirectDebitManager.amount = 0.0
                view?.hideSpinner()
                view?.hideOtherInput()
            }
        }
        validate()
    }

    /**
     * For a monthly contribution a null date (Indefinite) passes, since null never equals a
     * String. If no type is chosen, the frequency is invalid.
     */
    private fun isFrequencyValid(): Boolean {
        return  when {
            DirectDebitManager.contributionType.isMonthly() -> DirectDebitManager.lastPaymentDate != DEFAULT_FREQUENCY
            DirectDebitManager.contributionType.isOneOff() -> true
            else -> false
        }
    }

    /**
     * All four checks must hold: the form has changed, the amount is non-zero, the frequency is
     * valid and a bank account is set.
     */
    fun validate() {
        when {
            isChanged() && DirectDebitManager.amount != 0.0 && isFrequencyValid() && DirectDebitManager.directDebitDetails.bankAccount != BankAccount.EMPTY -> view?.onValid()
            else -> view?.onInValid()
        }
    }

    private fun isChanged(): Boolean {
        if(editMode) {
            val onGoing = DirectDebitManager.directDebitDetails?.onGoing
            // Compares only the first seven characters of each date, so a day-level ongoing date
            // and a month-level edited date are compared by month. Two null dates count as equal,
            // and no ongoing contribution returns false.
            return  onGoing?.let { it.amount != DirectDebitManager.amount  || it.lastPaymentDate?.take(LAST_PAYMENT_DATE_PATTERN.length) != DirectDebitManager.lastPaymentDate?.take(LAST_PAYMENT_DATE_PATTERN.length)  } ?: return false
        }
        return true
    }

    /**
     * Any amount other than zero or a preset maps to chipOther.
     */
    private fun getAmountChip(amount: Double) = when (amount) {
        0.0 -> NOTHING_CHECKED
        DirectDebitManager.AMOUNT_TWENTY -> R.id.chipTwenty
        DirectDebitManager.AMOUNT_FIFTY -> R.id.chipFifty
        DirectDebitManager.AMOUNT_HUNDRED -> R.id.chipHundred
        else ->  R.id.chipOther
    }

    fun getTextViewDirectDebitHeaderVisibility() = if (showDirectDebitHeader) View.VISIBLE else View.GONE

    fun trackAddBank() {
        tracking.trackAddBankCTA()
    }

    interface PresenterView {
        fun showOtherInput(requestFocus: Boolean)
        fun hideSpinner()
        fun hideOtherInput()
        fun hideFrequencyInput()
        fun onValid()
        fun onInValid()
        fun showFrequencyInput(showPicker: Boolean)
        fun maxAmountReached()
    }

}
