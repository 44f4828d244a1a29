/*
 * Jackson-bound pair of ATO super tick info and a status string that defaults to empty when
 * absent.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TfnInfoData(
    @param:JsonProperty("atoSuperTickInfo")
    val atoSuperTickInfo: AtoSuperTickInfoData,
    @param:JsonProperty("status")
    val status: String = ""
)
