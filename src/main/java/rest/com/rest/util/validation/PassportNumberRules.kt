/*
 * Requires one or two uppercase letters followed by seven digits, which gives the 8 to 9
 * characters that the length rules allow.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class PassportNumberRules :
    FieldValidator(
        arrayListOf(
            RequiredRule(),
            MinLengthRule(8, R.string.min_input_length_validation_message),
            MaxLengthRule(9, R.string.max_input_length_validation_message),
            RegexRule("[A-Z]{1,2}\\d{7}", R.string.passport_validation_message)
        )
    )
