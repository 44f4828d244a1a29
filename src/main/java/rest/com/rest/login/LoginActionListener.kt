/*
 * Receives the two choices of a login step: continue or skip.
 */
package rest.com.rest.login

interface LoginActionListener {
    fun onContinue()
    fun onSkip()
}
