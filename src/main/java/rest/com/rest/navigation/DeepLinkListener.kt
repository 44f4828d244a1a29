/*
 * Defines a callback for code that handles a DeepLink passed to it.
 */
package rest.com.rest.navigation

interface DeepLinkListener {
    fun onDeepLink(deepLink: DeepLink)
}
