/*
 * Builds an authenticated request for one document's download details and maps the JSON reply into
 * a DownloadResponse for the given callback, set up the same way as DocumentListCommand.
 */
package rest.com.rest.statement.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command.CommandCallback
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.statement.models.DownloadResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Use this Command to download document details using a given document Id
 */
class DownloadDocumentCommand(
    commandId: Int,
    documentId: String,
    callback: CommandCallback?
) : AuthenticatedCommand(commandId) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // Uses the document list path with the given id and a download segment appended; plan and
        // member values are fixed when the command is constructed.
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/documents/${documentId}/download"
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(DownloadResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
