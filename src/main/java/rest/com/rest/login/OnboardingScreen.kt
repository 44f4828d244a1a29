/*
 * Enumerates the onboarding screens as plain constants that carry no data.
 */
package rest.com.rest.login

enum class OnboardingScreen {
    WELCOME,
    TERMS_CONDITIONS,
    DASHBOARD,
    MEMBER_SEARCH,
    LEGAL_DOCUMENTS
}
