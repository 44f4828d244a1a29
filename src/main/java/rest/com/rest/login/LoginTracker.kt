/*
 * Analytics contract for login: one free-form value plus three fixed actions.
 */
package rest.com.rest.login

interface LoginTracker {
    fun trackCustomValue(value: String)
    fun trackForgotMembership()
    fun trackCouldntFindYou()
    fun trackCouldntFindMessageUs()
}
