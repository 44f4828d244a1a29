/*
 * Downloads a PDF from pdfUrl into the app directory on a background thread and reports each stage
 * to the attached view. openDocument is the entry point: with no URL it reports that no document
 * is available, otherwise downloadDocument shows progress and streams the URL into fileInAppDir.
 * It then switches back to the UI thread to report ready or failure. pdfUrl must be set before
 * openDocument, and pdfFileName decides the name of the saved file.
 */
package rest.com.rest.login

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import rest.com.rest.BasePresenter

class DocumentPresenter(private val appDirPath: String) :
    BasePresenter<DocumentPresenter.DocumentView?>() {

    var pdfUrl: String? = null
    var pdfFileName: String = "Example_Document.pdf"

    private fun downloadDocument() {
        if (pdfUrl.isNullOrBlank()) {
            view?.showDownloadFailure()
            return
        }

        view?.showDownloadProgress()
        doAsync {
            try {
                URL(pdfUrl).openStream().use { inputStream: InputStream ->
                    FileOutputStream(fileInAppDir(appDirPath)).use { outputStream: FileOutputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                uiThread { view?.showDocumentReady() }
            } catch (e: Exception) {
                // Any exception from opening the URL, creating the file or copying the bytes is
                // reported as a download failure.
                uiThread { view?.showDownloadFailure() }
            }
        }
    }

    fun fileInAppDir(appDirPath: String): File =
        File(appDirPath, pdfFileName)

    fun openDocument() {
        if (pdfUrl.isNullOrBlank()) {
            view?.showNoDocumentAvailable()
        } else {
            downloadDocument()
        }
    }

    interface DocumentView {
        fun showDownloadProgress()
        fun showDownloadFailure()
        fun showNoDocumentAvailable()
        fun showDocumentReady()
    }
}
