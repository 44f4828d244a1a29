/*
 * Lists annual statements and lets the user download them and open them as PDFs. The fragment
 * implements StatementView: fetchData asks the lazily built presenter to load, and the presenter
 * answers with loading, list, empty or error states. Those states switch the ErrorRetryView and
 * swap the list with the empty-state text. A download goes into the app's files directory, with
 * its progress and failure shown here, and openPdf hands the file to a PDF viewer. The view fields
 * are lateinit and set in onViewCreated, so presenter callbacks must not arrive before the view
 * exists.
 */
package rest.com.rest.statement

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.statement.models.Statement
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.ItemSpacingDecoration
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.getFilesDirPath
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.util.extensions.show
import rest.com.rest.views.ErrorRetryView

class AnnualStatementFragment : BaseFragment(), StatementPresenter.StatementView {
    private val presenter by lazy {
        StatementPresenter(this, getFilesDirPath())
    }
    private val adapter: StatementAdapter by lazy {
        StatementAdapter(presenter)
    }

    override fun fetchData() {
        presenter.loadStatements()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_annual_statement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarTitleRes(R.string.annual_statements,R.color.white)
        setHostDrawerState(enabled = true)
        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AnnualStatementFragment.adapter
            addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dim16)))
            // Kept so that showStatements and showEmptyState can swap the list with the
            // empty-state text.
            recyclerView = this
        }
        noStatementsTextView = view.findViewById(R.id.noStatementsFoundTV)
        errorRetryView = view.findViewById(R.id.statementErrorRetry)
        downLoading = view.findViewById(R.id.downLoading)
        errorRetryView.setTryAgainClickListener {
            // Retrying runs the same load as fetchData.
            presenter.loadStatements()
        }
    }

    override fun showLoading() {
        errorRetryView.setState(ViewState.LOADING)
    }

    override fun hideDownloadProgress() {
        downLoading.hide()
    }

    override fun showDownloadError() {
        DialogHelper.showMessageOkAlert(requireContext(), getString(R.string.download_failed_message), null)
    }

    override fun showDownloadProgress() {
        downLoading.show()
    }

    override fun showStatements(statements: List<Statement>) {
        errorRetryView.setState(ViewState.SUCCESS)
        noStatementsTextView.hide()
        recyclerView.show()
        // sortedWith returns a new list, so the presenter's list keeps its order while the adapter
        // receives the statements newest first.
        adapter.updateStatements(statements.sortedWith(StatementDateComparator()))
    }

    override fun openPdf(uri: Uri?, createDate: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the uri, and NO_HISTORY
            // keeps the viewer off the history stack once the user leaves it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.open_statement)))
        } catch (e: ActivityNotFoundException) {
            DialogHelper.showTitledOkAlert(requireContext(), getString(R.string.no_pdf_reader_header), getString(R.string.no_pdf_reader_message), null)
        }
    }

    override fun showEmptyState() {
        errorRetryView.setState(ViewState.SUCCESS)
        recyclerView.hide()
        noStatementsTextView.show()
    }

    override fun showError() {
        errorRetryView.setState(ViewState.ERROR)
    }

    override fun showStatementDetail() {
        presenter.downloadStatement(requireContext())
    }

    /**
     * Registered in a property initializer, so registration happens during construction, as the
     * Activity Result API requires before the fragment is created. A grant starts the download and
     * a denial only shows a toast.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { authorized: Boolean ->
        if (!authorized) {
            Toast.makeText(requireContext(), getString(R.string.permission_storage), Toast.LENGTH_SHORT)
                    .show()
        } else {
            presenter.downloadStatement(requireContext())
        }
    }

    // Orders statements newest first by archive date
    internal class StatementDateComparator : Comparator<Statement> {
        override fun compare(statement1: Statement, statement: Statement): Int {
            // The arguments are swapped, so a statement with a later archivedDateTime compares as
            // smaller and sorts first.
            return compareValues(statement.archivedDateTime, statement1.archivedDateTime)
        }
    }

    private lateinit var errorRetryView: ErrorRetryView
    private lateinit var recyclerView: RecyclerView
    private lateinit var noStatementsTextView: TextView
    private lateinit var downLoading: LinearLayout

    companion object
}
