/*
 * Builds a GET request to the given URL and sends If-Modified-Since only when a date is supplied.
 * It maps the reply with CmsMapper and uses a fixed time-to-live of zero.
 */
package au.com.pelrilix.konductor.network.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import au.com.pelrilix.konductor.network.mapper.CmsMapper

class CmsCommand(actionId: Int, url: String, lastModifiedDate: String?, callback: Command.CommandCallback) :
    BaseCommand(actionId) {
    init {
        setMethodType(Command.METHOD_GET)
        setBaseUrl(url)
        setUrl("")
        if(!lastModifiedDate.isNullOrEmpty()) {
            addCustomHeader("If-Modified-Since", lastModifiedDate)
        }
        setMapper(CmsMapper())
        setTimeToLiveStrategy(FixedTimeToLive(0L))
        setCommandCallback(callback)
    }
}
