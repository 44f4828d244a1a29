/*
 * Sealed error base whose default message is the wrapped response's message; subclasses may
 * override.
 */
package rest.com.rest.supermatch.error

import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel

sealed class SuperMatchError(private val response: SuperMatchErrorResponseModel) {

    open fun getMessage(): String {
        return response.message
    }

}
