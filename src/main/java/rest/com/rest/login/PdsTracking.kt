/*
 * Declares the three tap events reported from the disclosure acceptance screen.
 */
package rest.com.rest.login

interface PdsTracking
{
    fun onNextTapped()

    fun onFsgTapped()

    fun onPdsTapped()
}
