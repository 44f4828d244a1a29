/*
 * Identifies a consumer by consumerId alone. Equality and hashing ignore the token, brand and auth
 * fields, and two null IDs compare equal with hash 0.
 */
package com.evdedex.infra.model

import com.evdedex.infra.auth.LPAuthenticationParams

internal data class Consumer(
    val lpAuthenticationParams: LPAuthenticationParams?,
    val brandId: String?,
    val consumerId: String?,
    val originalConsumerId: String?,
    val lpToken: String?) {

    override fun equals(other: Any?): Boolean =
        other is Consumer && this.consumerId == other.consumerId

    override fun hashCode(): Int = consumerId?.hashCode() ?: 0
}
