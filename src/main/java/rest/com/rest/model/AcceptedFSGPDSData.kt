package rest.com.rest.model

/**
 * One additional-data attribute of the member (name and value), e.g. the accepted PDS version.
 */
class AcceptedFSGPDSData {
    var name: String? = null
    var value: String? = null
}
