/*
 * Supplies the Android InputFilter array that a field should apply to its input.
 */
package rest.com.rest.util.validation

import android.text.InputFilter

interface InputFiltersProvider {
    fun getInputFilters(): Array<InputFilter>
}
