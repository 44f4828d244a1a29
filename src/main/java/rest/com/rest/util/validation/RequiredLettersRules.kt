/*
 * Requires a non-blank value of letters, spaces, apostrophes and hyphens only, within the limit of
 * the MaxLengthRule the caller passes in.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class RequiredLettersRules(maxLengthRule: MaxLengthRule) : FieldValidator(
    arrayListOf(
        RequiredRule(),
        RegexRule(
            "([ 'A-Za-z-])*$", R.string.field_restricted_letters_hyphens_apostrophes_spaces
        ),
        maxLengthRule
    )
) {
    private var valueLength: Int = 0
    override fun validate(value: String): Boolean {
        valueLength = value.length
        return super.validate(value)
    }
}
