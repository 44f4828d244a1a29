/*
 * Document kinds KycStatusResponse accepts; entries with any other type name are dropped.
 */
package rest.com.rest.supermatch.network.model

enum class DocumentType {
    DRIVER_LICENSE, AU_PASSPORT, FOREIGN_PASSPORT, MEDICARE
}
