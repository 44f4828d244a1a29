/*
 * Holds a single process-wide pension response and loads it with a PensionsCommand run through
 * CommandDispatcher.executeParallel. fetch reuses the cache unless the cache is empty or force is
 * true. The fetching flag stops a second request from starting while one is outstanding. Callbacks
 * get onLoading before dispatch and then either onLoaded or onFailed.
 */
package rest.com.rest.paymentschedule

import app.context.CommandContext
import app.dispatch.CommandDispatcher
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.command.PensionsCommand
import rest.com.rest.network.model.member.pension.PensionResponse

object PensionRepository : PensionDataSource {

    /**
     * Written only on success, so a failed request leaves any earlier response in place for
     * getCachedResponse and the presenter.
     */
    private var cachedResponse: PensionResponse? = null
    private var fetching = false

    override fun fetch(callback: PensionCallback, force: Boolean) {
        if (cachedResponse == null || force) {
            // While a request is running, a further call returns without calling its callback at
            // all, so only the first caller hears the result.
            if (!fetching) {
                callback.onLoading()
                PensionsCommand(CommandContext.getDefault()).apply {
                    setCommandCallback(object : GenericCommandPlainCallback<PensionResponse>() {
                        override fun onError(response: PensionResponse?, message: String?, code: Int) {
                            fetching = false
                            callback.onFailed(response, message, code)
                        }

                        override fun onSuccess(response: PensionResponse) {
                            fetching = false
                            cachedResponse = response
                            callback.onLoaded(response)
                        }
                    })
                }.also {
                    CommandDispatcher.getInstance().executeParallel(it)
                }
                fetching = true
            }
        } else {
            // Serves the cached response at once, with no onLoading beforehand.
            cachedResponse?.let { callback.onLoaded(it) }
        }
    }

    override fun getCachedResponse(): PensionResponse? = cachedResponse

    interface PensionCallback {
        fun onLoading()
        fun onLoaded(response: PensionResponse)
        fun onFailed(response: PensionResponse?, message: String?, code: Int)
    }
}
