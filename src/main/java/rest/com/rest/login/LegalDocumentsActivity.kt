/*
 * Shows the legal-documents screen during onboarding and moves on to MainActivity after the user
 * ticks the terms checkbox and taps next. The activity binds itself to PdsAcceptancePresenter in
 * onCreate and asks it for the screen state on every resume. The presenter answers through the
 * PdsView callbacks: showError fills in the documents, and showPdsContent leaves for the main
 * screen. Tapping either card opens DocumentViewerActivity with a title, PDF name and URL taken
 * from the presenter.
 */
package rest.com.rest.login

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.lock.PinActivity
import rest.com.rest.main.MainActivity
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.MessageBoard
import rest.com.rest.views.ErrorRetryView

class LegalDocumentsActivity : PinActivity(), PdsAcceptancePresenter.PdsView {

    private lateinit var loadingView: ErrorRetryView
    private lateinit var pdsTitle: TextView
    private lateinit var pdsCardView: CardView
    private lateinit var fsgCardView: CardView
    private lateinit var progressButton: CircularProgressButton
    private val presenter: PdsAcceptancePresenter by lazy { PdsAcceptancePresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
        presenter.bindView(this)
        presenter.setup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, so the presenter decides the
        // state again each time.
        presenter.showPdsFor(this)
    }

    /**
     * Back is swallowed because super is not called, so pressing back leaves the user on this
     * screen.
     */
    override fun onBackPressed() {
        // Allow no back button on this screen
    }

    override fun showProgress() {
        loadingView.setState(ViewState.LOADING)
    }

    /**
     * Forwards the message-screen and deep-link extras this activity received. The flags clear the
     * existing task, which leaves MainActivity as its root and this screen out of reach of back.
     */
    override fun showPdsContent() {
        val mainIntent = Intent(this, MainActivity::class.java)
        val event = intent.getStringExtra("EXTRA_MESSAGE_SCREEN")
        val deepLink = intent.getParcelableExtra<DeepLink>("EXTRA_DEEPLINK")
        mainIntent.putExtra("EXTRA_MESSAGE_SCREEN", event)
        mainIntent.putExtra("EXTRA_DEEPLINK", deepLink)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The same event is also stored in the MessageBoard singleton, alongside the intent extra.
        MessageBoard.getInstance().messageScreen = event
        startActivity(mainIntent)
        finish()
    }

    /**
     * Reports a screen view, switches the loading view to SUCCESS, and only then wires the two
     * document cards.
     */
    override fun showError() {
        presenter.trackScreen()
        loadingView.setState(ViewState.SUCCESS)
        pdsTitle.text = presenter.getProductDisclosureTitle(resources)
        pdsCardView.setOnClickListener { onProductDisclosureClicked() }
        fsgCardView.setOnClickListener { onFinancialServicesGuideClicked() }
    }

    private fun setupUi() {
        setContentView(R.layout.activity_legal_documents)
        loadingView = findViewById(R.id.loadingView)
        pdsTitle = findViewById(R.id.pdsTitle)
        pdsCardView = findViewById(R.id.pdsCardView)
        fsgCardView = findViewById(R.id.fsgCardView)
        // In indeterminate mode, progress values between 0 and 100 show a spinner rather than a
        // partial bar.
        progressButton = findViewById<CircularProgressButton>(R.id.productDisclosureNextButton).apply {
            setIndeterminateProgressMode(true)
            setOnClickListener { onNextButtonClicked() }
        }
        // Each change of this checkbox sets the next button's enabled state.
        findViewById<CheckBox>(R.id.termsConditionsAcceptedCheckbox)
                .setOnCheckedChangeListener { _, isChecked -> onTermsCheckedChanged(isChecked) }
    }

    private fun onFinancialServicesGuideClicked() {
        presenter.trackFsgTapped()
        openDocument(R.string.financial_services_guide,
                presenter.getCombinedFsgPdfName(),
                presenter.getCombinedFsgContent())
    }

    private fun onProductDisclosureClicked() {
        presenter.trackPdsTapped()
        openDocument(R.string.product_disclosure_statement_title,
                presenter.getMemberPdfName(),
                presenter.getPdsContent())
    }

    /**
     * Progress goes to 50 at the tap and to 100 after 1000 ms, then navigation follows 500 ms
     * later, which is 1500 ms after the tap. These timers drive the move on, not any result from
     * acceptPds.
     */
    private fun onNextButtonClicked() {
        presenter.trackNextTapped()
        progressButton.setProgress(LOADING)
        presenter.acceptPds()
        progressButton.handler.postDelayed({ onProgressAnimated() }, NEXT_ANIMATION_INTERVAL)
    }

    private fun onProgressAnimated() {
        progressButton.setProgress(COMPLETED)
        progressButton.handler.postDelayed({ onProgressFinished() }, COMPLETED_DELAY_INTERVAL)
    }

    private fun onProgressFinished() {
        showPdsContent()
    }

    private fun onTermsCheckedChanged(isChecked: Boolean) {
        progressButton.isEnabled = isChecked
    }

    /**
     * pdfUrl may be null and is passed to the viewer unchanged.
     */
    private fun openDocument(@StringRes titleRes: Int, pdfName: String, pdfUrl: String?) {
        val title = getString(titleRes)
        startActivity(DocumentViewerActivity.createIntent(title, pdfUrl, pdfName, this))
    }

    companion object {
        private const val LOADING = 50
        private const val COMPLETED = 100
        private const val NEXT_ANIMATION_INTERVAL = 1000L
        private const val COMPLETED_DELAY_INTERVAL = 500L
    }
}
