/*
 * Shows a PDF document and lets the user share it. Callers build the launch intent with
 * createIntent. onCreate copies the title, the optional remote URL and the filename into a
 * DocumentPresenter rooted at the app files directory, then asks it to open the document. The
 * presenter reports back through the DocumentView callbacks: progress shows the loading animation,
 * readiness loads the local file into pdfView, and download failure or a load error shows the
 * loading view's message. That view's retry calls openDocument again, and sharing hands out the
 * same file through a FileProvider content URI.
 */
package rest.com.rest.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import rest.com.rest.databinding.ActivityDocumentViewerBinding
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.extensions.ActivityViewBindingDelegate
import rest.com.rest.util.extensions.getFilesDirPath
import rest.com.rest.views.LoadingView

class DocumentViewerActivity : PinActivity(), DocumentPresenter.DocumentView, LoadingView.LoadingListener {

    companion object {
        private const val DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE"
        private const val EXTERNAL_FILE_URL_KEY = "EXTERNAL_FILE_URL"
        private const val FILENAME_KEY = "FILENAME"

        /**
         * externalFileUrl may be null. In that case onCreate leaves the presenter's pdfUrl
         * unassigned.
         */
        fun createIntent(
            documentTitle: String,
            externalFileUrl: String?,
            filename: String,
            sourceActivity: Activity
        ): Intent {
            return Intent(sourceActivity, DocumentViewerActivity::class.java).apply {
                putExtra(DOCUMENT_TITLE_KEY, documentTitle)
                putExtra(EXTERNAL_FILE_URL_KEY, externalFileUrl)
                putExtra(FILENAME_KEY, filename)
            }
        }
    }

    private val binding by ActivityViewBindingDelegate(ActivityDocumentViewerBinding::class.java)
    /**
     * The lazy delegate delays building the presenter until first use, after the activity has a
     * context for reading the files directory.
     */
    private val presenter by lazy {
        DocumentPresenter(getFilesDirPath())
    }

    private val sharedFileUri: Uri
        get() {
            // The authority must match a provider declared for this package, and the file must sit
            // under a path it exposes. Otherwise getUriForFile throws IllegalArgumentException.
            val authority = applicationContext.packageName + ".GenericFileProvider"
            val contentPath = getFilesDirPath()
            val fileName = presenter.fileInAppDir(contentPath)
            return FileProvider.getUriForFile(this, authority, fileName)
        }

    /**
     * A plain file URI used only to load the PDF inside this activity, never passed to other apps.
     */
    private val localFileUri: Uri
        get() {
            val contentPath = getFilesDirPath()
            return Uri.fromFile(presenter.fileInAppDir(contentPath))
        }

    private fun shareDocument() {
        val uri: Uri = sharedFileUri
        scanMediaFile(uri, this)
        Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("application/pdf")
            .also { startActivity(Intent.createChooser(it, null)) }
    }

    private fun scanMediaFile(uri: Uri?, context: Context) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        context.sendBroadcast(mediaScanIntent)
    }

    override fun showNoDocumentAvailable() {
        binding.loadingView.setMessageVisible(true)
    }

    override fun showDownloadFailure() {
        showNoDocumentAvailable()
    }

    override fun showDownloadProgress() {
        binding.loadingView.setLottieVisible(true)
    }

    override fun showDocumentReady() {
        binding.pdfView.fromUri(localFileUri)
            .spacing(5)
            .onLoad {
                binding.loadingView.setLottieVisible(false)
            }
            .onError {
                showNoDocumentAvailable()
            }
            .load()
    }

    override fun onTryAgainClicked() {
        presenter.openDocument()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.loadingView.setListener(this)

        title = intent.getStringExtra(DOCUMENT_TITLE_KEY)
        binding.loadingView.setHeaderVisible(true)
        // The same title extra sets both the window title and the on-screen header.
        binding.documentViewerTitle.text = intent.getStringExtra(DOCUMENT_TITLE_KEY)
        binding.backButton.setOnClickListener { finish() }
        binding.shareDocumentButton.setOnClickListener { shareDocument() }

        // The view is bound and the URL and filename are set before openDocument, so the presenter
        // has them when it starts.
        presenter.bindView(this)
        intent.getStringExtra(EXTERNAL_FILE_URL_KEY)?.let { presenter.pdfUrl = it }
        intent.getStringExtra(FILENAME_KEY)?.let { presenter.pdfFileName = it }

        presenter.openDocument()
    }
}
