/*
 * Requires a non-blank value of at most 20 characters.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class RequiredMaxLength20Rules : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MaxLengthRule(20, R.string.max_input_length_validation_message)
    )
)
