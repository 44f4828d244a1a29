/*
 * Wraps the per-document status map from the network model and exposes one status for each of the
 * four supported documents. A document missing from the map reads as NOT_SUBMITTED.
 */
package rest.com.rest.supermatch.kyc.document.menu

import rest.com.rest.supermatch.network.model.DocumentStatus
import rest.com.rest.supermatch.network.model.DocumentType

data class KycDocumentMenuData(val map: Map<DocumentType, DocumentStatus>) {

    val driverLicenceStatus: DocumentStatus
        get() = map[DocumentType.DRIVER_LICENSE] ?: DocumentStatus.NOT_SUBMITTED

    val medicareStatus: DocumentStatus
        get() = map[DocumentType.MEDICARE] ?: DocumentStatus.NOT_SUBMITTED

    val ausPassportStatus: DocumentStatus
        get() = map[DocumentType.AU_PASSPORT] ?: DocumentStatus.NOT_SUBMITTED

    val foreignPassportStatus: DocumentStatus
        get() = map[DocumentType.FOREIGN_PASSPORT] ?: DocumentStatus.NOT_SUBMITTED

    companion object {
        val empty: KycDocumentMenuData
            get() = EMPTY

        /**
         * Empty is a single shared instance that the presenter compares against. Because this is a
         * data class, any instance built from an empty map also equals it.
         */
        private val EMPTY = KycDocumentMenuData(emptyMap())
    }
}
