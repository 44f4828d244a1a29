package rest.com.rest.account.tfn

import rest.com.rest.util.validation.InputFiltersProvider

/**
 * TFN input handler
 *
 * This interface defines the contract for a TFN input handler.
 * It provides methods to format an input string and retrieves the input filters and TFN value.
 */
interface TfnInputHandler : InputFiltersProvider {
    fun formatInput(input: String): String
    /**
     * Digits of the current input as a number, or -1 when the field is empty.
     */
    fun getTfnValue(): Int
}
