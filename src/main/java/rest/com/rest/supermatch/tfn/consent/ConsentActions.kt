/*
 * Abstracts consent submission so the presenter never depends on the view model.
 */
package rest.com.rest.supermatch.tfn.consent

interface ConsentActions {
    fun submitConsent()
}
