/*
 * Binds one editable allocation row: it shows the title and value, then attaches a text watcher, a
 * focus hook and an input filter to the value field. The filter rebuilds the text an edit would
 * produce, with the trailing "%" kept, and filterAllocation decides what may be inserted.
 * isFromInitialValue is set in beforeTextChanged, then read and cleared in afterTextChanged, so
 * each reported edit says whether it started from "0%".
 */
package rest.com.rest.investment.editinvestments

import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.investment.editinvestments.investmentlayout.AllocationEditText
import rest.com.rest.util.extensions.clearNegativeNumber
import rest.com.rest.util.extensions.setTextKeepFocus

class EditItemViewHolder(itemView: View) : EditInvestmentDataViewHolder(itemView) {

    private var isFromInitialValue = false //Set when the text before a change is "0%"
    private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
    private val valueEditText = itemView.findViewById<AllocationEditText>(R.id.valueEditText)
    /**
     * Kept so the next bind can detach it; otherwise a recycled holder would keep reporting edits
     * for its earlier item and position.
     */
    private var textWatcher: TextWatcher? = null

    // Returns the text to insert for an allocation edit, or "" to block it
    private fun filterAllocation(result: String, initial: String, source: CharSequence?): CharSequence {
        var parsedSource: CharSequence = source ?: ""
        when {
            // Deleting the only digit, as in "5%", inserts "0" instead, leaving "0%".
            initial.length == ALLOCATION_MIN_LENGTH && parsedSource.isEmpty() -> parsedSource = "0"
            parsedSource.isEmpty() -> parsedSource = ""
            // Typing "0" into "0%" is blocked.
            parsedSource.toString() == "0" && initial == "0%" -> parsedSource = ""
            // The "%" is counted: typing "5" into "12.34%" gives a decimal part of "345%", four
            // characters, so it is blocked and two decimals is the limit.
            result.split(".").size == MAX_ALLOCATION_SEPARATION_LENGTH && result.split(".")[1].length == MAX_DECIMAL_SEPARATION_LENGTH -> parsedSource = ""
        }
        return parsedSource
    }

    fun bind(item: EditItem, listener: EditInvestmentsAdapter.Listener, position: Int) {
        titleTextView.setText(item.title)
        // Removed before the new value is set, so setting it does not fire the old watcher.
        textWatcher?.let { valueEditText.removeTextChangedListener(it) }
        valueEditText.setTextKeepFocus(item.value)

        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Changes made while the field lacks focus are not reported.
                if (valueEditText.hasFocus()) {
                    listener.updateAllocation(valueEditText.text.toString(), item.investment, position, isFromInitialValue)
                    valueEditText.setCorrectCursorPosition()
                }
                isFromInitialValue = false
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                isFromInitialValue = charSequence.toString().equals("0%", true)
            }
        }
        textWatcher = watcher
        valueEditText.addTextChangedListener(watcher)

        // Returns the text unchanged; it serves only to run clearNegativeNumber when focus
        // changes.
        valueEditText.transformationMethod = object : TransformationMethod {
            override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
                (view as EditText).clearNegativeNumber(focused)
            }

            override fun getTransformation(charSequence: CharSequence, view: View?): CharSequence {
                return charSequence
            }
        }

        valueEditText.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, destStart: Int, destEnd: Int): CharSequence {
                var result = dest.toString()
                dest?.let {
                    // Drops the last character, taken to be the "%" suffix.
                    val originalValue = dest.toString().substring(0, (it.length - 1))
                    // The typed text replaces the edited range of the digits.
                    result = originalValue.replaceRange(destStart.coerceAtMost(originalValue.length), destEnd.coerceAtMost(originalValue.length), source?.subSequence(start, end) ?: "")
                    result += ALLOCATION_SYMBOL
                }
                return filterAllocation(result, dest.toString(), source)
            }
        })
    }

    companion object {
        /**
         * A previous text of this length is one digit plus "%".
         */
        private const val ALLOCATION_MIN_LENGTH = 2
        private const val MAX_ALLOCATION_SEPARATION_LENGTH = 2
        private const val MAX_DECIMAL_SEPARATION_LENGTH = 4
        private const val ALLOCATION_SYMBOL = "%"
    }
}
