package rest.com.rest.menu.tracking

/**
 * The menu taps that are tracked; MenuTracker sends each as an analytics event.
 */
interface MenuEvents {
    fun openTransactions()
    fun openInsurance()
    fun openBeneficiaries()
    fun openCalculators()
    fun openRewards()
    fun openContributions()
    fun openTermsAndConditions()
    fun openProductDisclosure()
    fun openAccountDetails()
    fun clickToCall()
    fun openSupermatch()
    fun openChangingJobs()
    fun openAnnualStatements()
    fun openInvestments()
    fun openLogout()
    fun openSettings()
}
