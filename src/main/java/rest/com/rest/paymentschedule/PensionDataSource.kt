/*
 * Supplies pension data: fetch reports through a PensionRepository.PensionCallback, and
 * getCachedResponse returns any response it holds, or null.
 */
package rest.com.rest.paymentschedule

import rest.com.rest.network.model.member.pension.PensionResponse

interface PensionDataSource {
    fun fetch(callback: PensionRepository.PensionCallback, force: Boolean)
    fun getCachedResponse(): PensionResponse?
}
