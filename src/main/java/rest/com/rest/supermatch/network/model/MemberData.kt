/*
 * Holds a member record that Jackson reads from JSON. Its string fields default to empty, and a
 * TfnInfoData object is required. It serves as both a view model and a network response, and it
 * counts as successful only when id is non-empty.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

import rest.com.rest.network.Response
import rest.com.rest.util.extensions.parseDate

data class MemberData(@JsonProperty("id") val id: String = "",
                      @JsonProperty("birthDate") val birthDate: String = "",
                      @JsonProperty("familyName") val familyName: String = "",
                      @JsonProperty("givenNames") val givenNames: String = "",
                      @JsonProperty("mobileNumber") val mobileNumber: String = "",
                      @JsonProperty("planCode") val planCode: String = "",
                      @JsonProperty("tfnInfo") val tfnInfo: TfnInfoData) : BaseViewModel(), Response {

    /**
     * Parses birthDate again on every read, and throws instead of returning null when parseDate
     * gives no date.
     */
    val dateOfBirth: Date
        get() = birthDate.parseDate("yyyy-MM-dd'T'HH:mm:ss")
                ?: throw RuntimeException("Member date of birth returns null")

    override fun isSuccessful(): Boolean = isValid()

    override fun isValid(): Boolean = id.isNotEmpty()

    /**
     * Every instance reports the same unique id, zero.
     */
    override fun getUniqueId(): Int = 0

}
