/*
 * Fetches a member's annual statements for a view and, once one is chosen, downloads it as base64
 * PDF data, writes it to the app directory and gives the view a FileProvider URI to open.
 * loadStatements fills the list. onStatementClick stores the chosen row in selectedStatement and
 * asks the view for the detail screen. downloadStatement then works on that stored selection, so
 * calling it before any click uses a Statement built with its no-argument constructor. Both API
 * calls answer through callbacks that drive the view's show and hide methods. Screen tracking is
 * tied to the view's lifecycle at construction, and each download also posts an analytics event.
 */
package rest.com.rest.statement

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.dispatch.Command
import app.intercept.ApiError
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.event.EventRequest
import rest.com.rest.statement.models.DownloadResponse
import rest.com.rest.statement.models.Statement
import rest.com.rest.statement.models.StatementResponse
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl

class StatementPresenter(
    private val view: StatementView,
    private val internalAppDir: String,
    private val eventTracking: TransactionsTracker = TransactionsTrackerImpl()
) : StatementAdapter.OnStatementClickListener, ScreenTracking.ScreenProvider {

    /**
     * The screen path is built from two segments each time it is read.
     */
    override val screen: String get() = AnalyticsUtils.toPath("transactions", "annual_statements")

    private val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    private var statements: List<Statement> = emptyList()
    /**
     * This placeholder stays in use until a row is clicked, and downloadStatement reads whatever
     * value it holds.
     */
    private var selectedStatement: Statement = Statement()

    override fun onStatementClick(statement: Statement) {
        eventTracking.trackStatementView()
        selectedStatement = statement
        view.showStatementDetail()
    }

    fun loadStatements() {
        view.showLoading()
        ServiceLocator.getApiService().getStatements(object : Command.CommandCallback {
                override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                    // Expects the first view model to be a list whose first element is a
                    // StatementResponse; any other shape throws a cast or index exception inside
                    // this callback.
                    val statementResponse: StatementResponse =
                        (baseViewModelContainer.allViewModels[0] as List<*>)[0] as StatementResponse
                    // Reverse the received order and keep only records of type "STATEMENT"
                    statements = statementResponse.getStatements().reversed().filter { it.recordType == "STATEMENT" }
                    // The check runs after filtering, so a response of three records with only one
                    // of type STATEMENT shows one row.
                    if (statements.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.showStatements(statements)
                    }
                }

                override fun didFail(
                    restCommand: Command,
                    container: BaseViewModelContainer?,
                    baseCommandResult: ApiError
                ) {
                    // A 404 status is treated as having no statements, not as a failure.
                    if (baseCommandResult.statusCode == 404) {
                        view.showEmptyState()
                    } else {
                        view.showError()
                    }
                }
            })
    }

    fun downloadStatement(context: Context) {
        view.showDownloadProgress()
        // The analytics event is sent before the download starts, whatever its outcome, and its
        // callback ignores the reply.
        trackViewStatement(selectedStatement.statementDate)
        ServiceLocator.getApiService().downloadStatement(selectedStatement.getUri(), object : Command.CommandCallback {
                override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                    val response = (baseViewModelContainer.allViewModels[0] as List<*>)[0] as DownloadResponse
                    val base64EncodedCVSFile: String = response.pdfResponse.pdfDownloadResponse.data
                    // The statement's URI string doubles as the file name. savePdfToUri returns
                    // null on an IOException, and openPdf is still called with that null.
                    val uri: Uri? = savePdfToUri(base64EncodedCVSFile, selectedStatement.getUri(), context)
                    view.openPdf(uri, selectedStatement.getCreateDateTime())
                    view.hideDownloadProgress()
                }

                override fun didFail(
                    restCommand: Command,
                    container: BaseViewModelContainer?,
                    baseCommandResult: ApiError
                ) {
                    view.hideDownloadProgress()
                    view.showDownloadError()
                }
            })
    }

    private fun decodeBase64(base64EncodedCVSFile: String): ByteArray {
        return Base64.decode(
            base64EncodedCVSFile,
            Base64.DEFAULT,
        )
    }

    private fun savePdfToUri(base64EncodedCVSFile: String, fileName: String, context: Context): Uri? {
        return try {
            // Resolving "." inside internalAppDir gives the canonical base that the target path is
            // checked against.
            val baseDir = File(internalAppDir, ".").canonicalFile
            val file = File(internalAppDir, "$fileName.pdf")
            // The canonical target must start with the base directory plus a separator. With base
            // /data/app, the name "../x" resolves to /data/x.pdf and is rejected, and a sibling
            // such as /data/app2/x.pdf fails too because of the trailing separator.
            if (!file.canonicalPath.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)) {
                throw IOException("Statement file name resolves outside the app directory")
            }
            // use closes the stream even when decoding or writing throws.
            FileOutputStream(file).use { outputStream ->
                val fileContent = decodeBase64(base64EncodedCVSFile)
                outputStream.write(fileContent)
                outputStream.flush()
            }
            // The authority is the package name plus ".GenericFileProvider" and must match a
            // provider declared for the app that exposes this directory.
            FileProvider.getUriForFile(
                context, context.getApplicationContext().packageName + ".GenericFileProvider",
                file,
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Posts a view_annual_statement event carrying the statement date, and does not wait for a
     * reply.
     */
    private fun trackViewStatement(statementDate: String) {
        val eventRequest: EventRequest = EventRequest()
        eventRequest.setEvent("view_annual_statement")
        eventRequest.setStatementDate(statementDate)
        ServiceLocator.getApiService().triggerEvent(eventRequest, EmptyRestCallback())
    }

    /**
     * Extends LifecycleOwner so that the presenter can attach its screen-tracking observer to the
     * view.
     */
    interface StatementView : LifecycleOwner {
        fun showLoading()
        fun showEmptyState()
        fun showError()
        fun showStatements(statements: List<Statement>)
        fun showDownloadProgress()
        fun hideDownloadProgress()
        fun showDownloadError()
        fun openPdf(uri: Uri?, statementDate: String)
        fun showStatementDetail()
    }

    /**
     * Ignores both success and failure, for requests whose reply no one reads.
     */
    internal class EmptyRestCallback : Command.CommandCallback {
        override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        }

        override fun didFail(
            restCommand: Command,
            container: BaseViewModelContainer?,
            baseCommandResult: ApiError
        ) {
        }
    }
}
