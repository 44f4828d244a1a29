/*
 * Uses the parent's response message and also holds a private integer code.
 */
package rest.com.rest.supermatch.error

import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel

class ErrorWithCodeSecond(
    delegate: SuperMatchErrorResponseModel,
    private val errorCode: Int
) : SuperMatchError(delegate)
