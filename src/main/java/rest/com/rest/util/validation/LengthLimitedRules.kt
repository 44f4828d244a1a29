/*
 * Field validator over the given rules that also caps typed input at 11 characters.
 */
package rest.com.rest.util.validation

import android.text.InputFilter

class LengthLimitedRules(rules : ArrayList<Validator>) : FieldValidator(rules), InputFiltersProvider {

    override fun getInputFilters(): Array<InputFilter> {
        return arrayOf(InputFilter.LengthFilter(11))
    }

}
