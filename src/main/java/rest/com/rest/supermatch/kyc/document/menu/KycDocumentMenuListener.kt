/*
 * Callback for a chosen document, handing over the document type and its current status as a pair.
 */
package rest.com.rest.supermatch.kyc.document.menu

import kotlin.Pair
import rest.com.rest.supermatch.network.model.DocumentStatus
import rest.com.rest.supermatch.network.model.DocumentType

interface KycDocumentMenuListener {
    fun onSelected(selected: Pair<DocumentType, DocumentStatus>)
}
