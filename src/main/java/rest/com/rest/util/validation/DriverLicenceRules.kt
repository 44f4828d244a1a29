/*
 * Requires a value of 6 to 10 letters and digits, with nothing else allowed.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class DriverLicenceRules : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MinLengthRule(6, R.string.min_input_length_validation_message),
        MaxLengthRule(10, R.string.max_input_length_validation_message),
        RegexRule("[\\dA-Za-z]+$", R.string.driver_licence_validation_message)

    )
)
