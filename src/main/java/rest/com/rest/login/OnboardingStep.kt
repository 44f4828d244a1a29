/*
 * Names five onboarding stages, from SPLASH to LEGAL_DOCUMENTS.
 */
package rest.com.rest.login

enum class OnboardingStep {
    SPLASH,
    TERMS_CONDITIONS,
    WELCOME,
    UPDATE_DETAILS,
    LEGAL_DOCUMENTS
}
