/*
 * Carries one fund's rollover result, matched by sequence, with errorCode defaulting to empty.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RolloverResponseFund(@JsonProperty("sequence") val sequence: Int,
                                @JsonProperty("status") val status: String,
                                @JsonProperty("errorCode") val errorCode: String = "") {

    /**
     * Converted again on each read; a status that names no RolloverStatus constant throws
     * IllegalArgumentException.
     */
    val rolloverStatus: RolloverStatus
        get() = RolloverStatus.valueOf(status)

}
