package rest.com.rest.util.extensions

import au.com.pelrilix.konductor.model.Action
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.inbox.models.MessageType
import rest.com.rest.navigation.DeepLink

private const val ACTION_TYPE_LINK = "link"
private const val ACTION_TYPE_DEEPLINK = "deeplink"

fun Action.handleActionClick(externalLinkOnClick: (String) -> Unit, deepLinkOnClick: (DeepLink) -> Unit) {
    // Any other action type is ignored.
    when (action) {
        ACTION_TYPE_LINK -> externalLinkOnClick(url)
        // A URL the resolver can't match gives no callback.
        ACTION_TYPE_DEEPLINK -> DeepLink.resolveQuery(url)?.let { deepLinkOnClick(it) }
    }
}

/**
 * Handles an inbox message click, depending on the message type.
 *
 * @param listingOnClick a click listener for listings
 * @param defaultOnClick a click listener for non listings
 */
fun InboxMessage.handleInboxMessageClick(listingOnClick: () -> Unit, defaultOnClick: () -> Unit) {
    // Any type other than LISTING, including one not recognised, goes to defaultOnClick.
    when (MessageType.forValue(type)) {
        MessageType.LISTING -> listingOnClick()
        else -> defaultOnClick()
    }
}
