/*
 * Builds one SuperMatch tracking event for JSON posting: callers give the page, context, type and
 * information, while session and device details are filled in when the object is created, with the
 * plan member code read from the member session by default.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.TimeZone
import rest.com.rest.MemberSessionManager
import rest.com.rest.RestApplication
import rest.com.rest.util.NetworkUtils
import rest.com.rest.util.extensions.formatDate
import rest.com.rest.util.extensions.getDeviceType
import rest.com.rest.util.extensions.getOrCreateUdid

/**
 * Data class holding a SuperMatch tracking event
 */
data class SuperMatchTrackingEvent(
        @JsonProperty("planMemberId") val planMemberId: String = MemberSessionManager.getInstance().memberPlanCode,
        @JsonProperty("eventInformation") val eventInformation: String? = null,
        @JsonProperty("eventPage") val eventPage: String? = null,
        @JsonProperty("eventContext") val eventContext: String? = null,
        @JsonProperty("eventType") val eventType: String? = null
){

    /**
     * These body properties lie outside the primary constructor, so equals, hashCode and toString
     * ignore them, while copy re-runs their initializers.
     */
    @JsonProperty("channel")
    val channel = "App"

    @JsonProperty("source")
    val source = "REST"

    @JsonProperty("appVersion")
    val appVersion = "3.13.1"

    @JsonProperty("ipAddress")
    val ipAddress: String? = NetworkUtils.getLocalIpAddress()

    @JsonProperty("deviceType")
    val deviceType = RestApplication.getInstance().getDeviceType()

    @JsonProperty("deviceId")
    val deviceId = RestApplication.getInstance().getOrCreateUdid()

    /**
     * Captured once at construction and formatted in UTC with the given pattern, not at
     * serialization time.
     */
    @JsonProperty("eventTimestamp")
    val eventTimestamp: String = Date().formatDate("yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC").id)

}
