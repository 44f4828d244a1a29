/*
 * Routes a command's result: a failure whose status is 204 is treated as an empty success and goes
 * to onNoContent, and every other failure goes to onFailure.
 */
package rest.com.rest.supermatch.callback

import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError

abstract class CommandResultCallback: Command.CommandCallback {

    override fun didFail(command: Command, container: BaseViewModelContainer?, result: ApiError) {
        if(result.statusCode() == 204) {
            onNoContent()
        } else {
            onFailure(command, container, result)
        }
    }

    /**
     * Left empty, so a success that carries a container reaches no subclass hook.
     */
    override fun didSucceed(command: Command, container: BaseViewModelContainer) {
    }

    abstract fun onNoContent()

    abstract fun onFailure(command: Command, container: BaseViewModelContainer?, result: ApiError)
}
