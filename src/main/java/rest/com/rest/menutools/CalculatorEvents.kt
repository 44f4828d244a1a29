package rest.com.rest.menutools

/**
 * Analytics hooks for taps on the two calculator cards.
 */
interface CalculatorEvents {
    /**
     * Event triggered when tracking the FHSS calculator
     */
    fun onFhssCalcClicked()

    /**
     * Event triggered when tracking the retirement calculator
     */
    fun onRetirementCalcClicked()
}
