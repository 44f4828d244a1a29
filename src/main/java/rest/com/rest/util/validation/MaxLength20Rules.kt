/*
 * Accepts any value of up to 20 characters, empty included.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class MaxLength20Rules : FieldValidator(
    arrayListOf(
        MaxLengthRule(20, R.string.max_input_length_validation_message)
    )
)
