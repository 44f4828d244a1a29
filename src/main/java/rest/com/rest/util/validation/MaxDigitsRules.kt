/*
 * Requires a value of exactly one character, since it must not be blank and may have at most 1.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class MaxDigitsRules : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MaxLengthRule(
            1,
            R.string.max_digits_validation_message
        )
    )
)
