/*
 * Declares the call-to-action analytics events raised from the name, date of birth and postcode
 * form.
 */
package rest.com.rest.login

interface NameDobPostcodeTracker {
    fun trackMessageUs()
    fun trackLogin()
    fun trackSignInHere()
    fun trackCouldntFindYou()
    fun trackMessageUsFromNotFound()
}
