/*
 * Holds backend hosts, request paths, content paths and per-environment keys, chosen from
 * AppEnvironment flags and an optional ApiEnvironment.localServer override. Members declared with
 * get() are recomputed on every read, so they follow flag changes at runtime. Plain initialisers
 * such as pinPath and otpPath are evaluated once, when the object is first used. Where both QA and
 * dev are tested, QA is checked first, and the final branch covers production and any other state.
 */
package rest.com.rest.util

object ApiEndpoints {

    /**
     * The server on this machine (ApiEnvironment.localServer) when one is set, else the
     * environment's host. Read on every access.
     */
    val apiBaseUrl
        get() = ApiEnvironment.localServer ?: when {
            // isQa is tested before isDev, so if both flags were set the QA host would win. Any
            // other state, production included, falls through to the last branch. These hosts
            // carry an explicit :443 port.
            AppEnvironment.isQa -> "https://uat-webapi.fund.example:443"
            AppEnvironment.isDev -> "https://dev-webapi.fund.example:443"
            else -> "https://webapi.fund.example:443"
        }

    /**
     * In QA-auto this points at the test-helper host; otherwise it equals apiBaseUrl.
     */
    val apisBaseUrl
        get() = if (AppEnvironment.isQaAuto) "https://uat.apis.fund.example" else apiBaseUrl

    /**
     * This is fixed when the object is initialised, because the isQaAuto check runs only once.
     * Changing the flag later does not change this path, unlike apisBaseUrl, which is re-read on
     * every access.
     */
    val pinPath =
        if (AppEnvironment.isQaAuto) "/authentication-test-helper/v1/pin" else "/rauth/1.0.0/userdevice/pin/trackingnote"

    /**
     * Uses the same one-time isQaAuto choice as pinPath, picking either the test-helper OTP route
     * or the one-time-password send route.
     */
    val otpPath =
        if (AppEnvironment.isQaAuto) "/authentication-test-helper/v1/otp" else "/rauth/1.0.0/private/aloha/v1.0.0/userdevice/onetimepasswords/send"

    private var appOpenEvent = "APP OPEN"

    private var appFirstOpenEvent = "APP FIRST OPEN"
    @JvmField
    var registrationCompletedEvent = "REST REGISTRATION COMPLETED"

    /**
     * These content paths are readable everywhere, but private set keeps writes inside this
     * object. None of them depend on the environment.
     */
    var accountDetailsTfnP1Path = "/private_content/cms_menu_item/account_details_tfn_p1"
        private set
    var accountDetailsTfnP2Path = "/private_content/cms_menu_item/account_details_tfn_p2"
        private set
    var dashboardPath = "/private_content/cms_menu_item/dashboard"
        private set
    var disclaimerPath = "/private_content/cms_menu_item/disclaimer"
        private set
    var genericDisclaimerPath = "/private_content/cms_menu_item/generic_disclaimer"
        private set
    var genericDisclaimerAddPath = "/private_content/cms_menu_item/generic_disclaimer_add"
        private set
    var newProductDisclosureDocumentsPath = "/private_content/cms_menu_item/new_product_disclosure_documents"
        private set
    private var pdsPath = "/private_content/cms_menu_item/pds"

    var beneficiariesDisclaimerPath = "/general/beneficiaries/disclaimer"
        private set
    var superDetailsTransactionsPath = "/general/super-details/my-super-details/transactions"
        private set
    @JvmField
    var paymentScheduleFooterPath = "/general/pension/payment-schedule/my-payments-footer"
    var bpayTermsPath = "/general/contributions/bpay/terms"
        private set
    @JvmField
    var nonBindingBeneficiaryHeaderPath = "/general/beneficiaries/non-binding/beneficiary-header"
    @JvmField
    var bindingBeneficiaryHeaderPath = "/general/beneficiaries/binding/beneficiary-header"
    @JvmField
    var nonLapsingBeneficiaryHeaderPath = "/general/beneficiaries/non-lapsing/beneficiary-header"
    @JvmField
    var nonLapsingBeneficiaryContentPath =
        "/general/beneficiaries/non-lapsing/beneficiary-content"
    @JvmField
    var bindingBeneficiaryContentPath = "/general/beneficiaries/binding/beneficiary-content"
    @JvmField
    var nonBindingBeneficiaryContentPath =
        "/general/beneficiaries/non-binding/beneficiary-content"
    var changingJobsPath = "/general/changing-jobs"
        private set
    var emailYourEmployerPath = "/general/changing-jobs/email-your-employer"
        private set
    var signinMoreInfoBodyPath = "/general/member_login/signin_more_info_body"
        private set
    var signinMoreInfoHeaderPath = "/general/member_login/signin_more_info_header"
        private set

    var directDebitIntroPath = "/general/contributions/direct_debit/intro"
        private set
    var directDebitTermsPath = "/general/contributions/direct_debit/terms_and_conditions"
        private set
    var directDebitActiveMonthlySuccessfulBodyPath =
        "/general/contributions/direct_debit/active_monthly_successful_body"
        private set
    var directDebitPensionMemberPath = "/general/contributions/direct_debit/pension_member"
        private set
    var directDebitNotPassedWorkTestCheckPath =
        "/general/contributions/direct_debit/not_passed_work_test_check"
        private set
    var workTestCheckP1HeaderPath =
        "/general/contributions/direct_debit/work_test_check_p1_header"
        private set
    var workTestCheckP1BodyPath = "/general/contributions/direct_debit/work_test_check_p1_body"
        private set
    var workTestCheckP2HeaderPath =
        "/general/contributions/direct_debit/work_test_check_p2_header"
        private set
    var workTestCheckP2BodyPath = "/general/contributions/direct_debit/work_test_check_p2_body"
        private set
    var workTestCheckP3HeaderPath =
        "/general/contributions/direct_debit/work_test_check_p3_header"
        private set
    var workTestCheckP3BodyPath = "/general/contributions/direct_debit/work_test_check_p3_body"
        private set

    var evdedexHelpPath = "/evdedex/help"
        private set

    var learnDisclaimerPath = "/learn/disclaimer"
        private set

    /**
     * Only isQa selects the UAT form host; dev and every other state get the production one. The
     * string ends with an empty token parameter, so a value appended to it becomes that
     * parameter's value.
     */
    @JvmStatic
    val fundNominationUrl: String
        get() = if (
            AppEnvironment.isQa
        ) {
            "https://uat.fund.forms.example/FundSuper/servlet/SmartForm.html?formCode=fund-nomination-app&utm_source=fund&utm_medium=app&token="
        } else {
            "https://fund.forms.example/FundSuper/servlet/SmartForm.html?formCode=fund-nomination-app&utm_source=fund&utm_medium=app&token="
        }

    @JvmStatic
    val projectGuid: String
        get() =
            if (AppEnvironment.isQa) {
                "YOUR_PROJECT_GUID_QA"
            } else if (AppEnvironment.isDev) {
                "YOUR_PROJECT_GUID_DEV"
            } else {
                "YOUR_PROJECT_GUID_PROD"
            }

    /**
     * Returns a bare host name with no scheme or port, unlike apiBaseUrl.
     */
    @JvmStatic
    val apiHost: String
        get() =
            if (AppEnvironment.isQa) {
                "android-uat-api.fund.example"
            } else if (AppEnvironment.isDev) {
                "android-dev-api.fund.example"
            } else {
                "android-prod-api.fund.example"
            }

    /**
     * Splits on isProd rather than isQa or isDev, so every state where isProd is false shares one
     * value.
     */
    @JvmStatic
    val sourceId: String
        get() = if (AppEnvironment.isProd) {
            "YOUR_SOURCE_ID_PROD"
        } else {
            "YOUR_SOURCE_ID_NON_PROD"
        }

    @JvmStatic
    val apiKey: String
        get() =
            if (AppEnvironment.isQa) {
                "YOUR_API_KEY_QA"
            } else if (AppEnvironment.isDev) {
                "YOUR_API_KEY_DEV"
            } else {
                "YOUR_API_KEY_PROD"
            }

    /**
     * Builds host/segment/1.0.0, where the segment is konductorauth or konductorunauth. The host
     * honours localServer like apiBaseUrl but has no :443 suffix. For example, authenticated =
     * false in dev gives the dev web-api host followed by /konductorunauth/1.0.0.
     */
    @JvmStatic
    fun buildKonductorUrl(authenticated: Boolean): String {
        val host = ApiEnvironment.localServer ?: if (AppEnvironment.isQa) {
            "https://uat-webapi.fund.example"
        } else if (AppEnvironment.isDev) {
            "https://dev-webapi.fund.example"
        } else {
            "https://webapi.fund.example"
        }
        return String.format(
            "%1\$s/%2\$s/%3\$s",
            host,
            if (!authenticated) "konductorunauth" else "konductorauth",
            "1.0.0"
        )
    }

    /**
     * Unlike apisBaseUrl, this honours localServer in every environment and chooses by isProd, so
     * any state where isProd is false uses the UAT apis host.
     */
    @JvmStatic
    fun getApisHost(): String = ApiEnvironment.localServer ?: if (AppEnvironment.isProd) {
        "https://apis.fund.example"
    } else {
        "https://uat.apis.fund.example"
    }

    val appClientId: String get() =
        if (AppEnvironment.isProd) {
            "YOUR_CLIENT_ID_PROD"
        } else {
            "YOUR_CLIENT_ID_NON_PROD"
        }
}
