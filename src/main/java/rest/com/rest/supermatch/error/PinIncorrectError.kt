/*
 * Error for a wrong PIN. It replaces the response message with localized text from a
 * StringProvider. The provider defaults to the ServiceLocator's instance, but another can be
 * passed in.
 */
package rest.com.rest.supermatch.error

import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel
import rest.com.rest.util.StringProvider

class PinIncorrectError(
    delegate: SuperMatchErrorResponseModel,
    private val errorCode: Int,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : SuperMatchError(delegate) {

    override fun getMessage(): String {
        return resourceUtil.getString(R.string.pin_incorrect)
    }
}
