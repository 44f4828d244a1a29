package rest.com.rest.menu

/**
 * Taps on the menu cards, and the CMS flag that shows or hides a card row's "new" badge.
 */
interface SupportListener {
    fun onAccountClicked()
    fun onInvestmentsClicked()
    fun onInsuranceClicked()
    fun onTransactionsClicked()
    fun onBeneficiariesClicked()
    fun onStatementsClicked()
    fun onBenefitsClicked()
    fun onToolsClicked()
    fun onDirectDebitClicked()
    fun onChangingJobsClicked()
    fun onSupermatchClicked()
    fun onHelpClicked()
    fun onProductDisclosureClicked()
    fun onTermsClicked()
    fun onSettingsClicked()
    fun getVisibility(key: String): Int
}
