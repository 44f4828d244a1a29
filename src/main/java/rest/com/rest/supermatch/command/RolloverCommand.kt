/*
 * Sends a rollover request for the member's funds using the session-key bearer headers from
 * PrimaryBearerCommand, with the request serialized once at construction and returned by
 * getBodyString. RolloverMapper differs from the other mappers here: the reply is a top-level JSON
 * array of funds, parsed with a Jackson Kotlin mapper and wrapped in one
 * SuperMatchRolloverResponse. Its map override falls back to the inherited error parsing when that
 * parse throws.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.log.Logger
import au.com.pelrilix.laframework.model.BaseViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import au.com.pelrilix.laframework.model.ViewModelContainer
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.RolloverResponseFund
import rest.com.rest.supermatch.network.model.SuperMatchRolloverRequest
import rest.com.rest.supermatch.network.model.SuperMatchRolloverResponse
import rest.com.rest.util.ApiEndpoints

class RolloverCommand(actionID: Int, request: SuperMatchRolloverRequest, callback: Command.CommandCallback) : PrimaryBearerCommand(actionID) {

    private val body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/supermatch/v1/members/${getMemberId()}/rollovers"
        body = JsonMapper.getInstance().mapToJson(request)

        //Set the Mapper instance
        mapper = RolloverMapper()
        timeToLiveStrategy = FixedTimeToLive(0L)
        this.commandCallback = callback
    }

    override fun getBodyString(): String {
        return body
    }

    class RolloverMapper : SuperMatchResponseMapper<SuperMatchRolloverResponse>() {
        override fun parseSuccessResponse(response: String): SuperMatchRolloverResponse {
            val mapper = jacksonObjectMapper()
            // A reply of "[]" yields one response holding an empty list. A JSON object instead of
            // an array makes Jackson throw, which sends map to its error path.
            val funds: Array<RolloverResponseFund> = mapper.readValue(response, Array<RolloverResponseFund>::class.java)
            return SuperMatchRolloverResponse(funds.toList())
        }

        /**
         * Returns an empty container for a null reply and one rollover model on success. Otherwise
         * it returns the inherited error model when parseErrorResponse gives one, or an empty
         * container when it does not.
         */
        override fun map(response: String?): BaseViewModelContainer {
            val vmList = ArrayList<BaseViewModel?>()

            if (response == null) {
                return ViewModelContainer(emptyList<BaseViewModel>())
            }

            try {
                vmList.add(parseSuccessResponse(response))
            } catch (e: Exception) {
                Logger.error(TAG, e.message, e)
                parseErrorResponse(response)?.let { vmList.add(it) }
            }
            return ViewModelContainer(vmList)
        }

        companion object {
            private val TAG = RolloverMapper::class.java.simpleName
        }
    }

}
