/*
 * Hosts the changing-jobs screen: it sets the app bar, binds itself to a ChangingJobsPresenter,
 * fills the member card and wires four tap targets. Each tap first tells the presenter, which
 * records analytics. For three of the taps the fragment then starts the matching intent itself,
 * while the standard-choice tap leaves the rest to the presenter. The presenter calls back through
 * setLoadingState, navigateToSuperWithMe and showEncryptionError. The loading look is cleared
 * either after navigating or when the error dialog's OK is tapped.
 */
package rest.com.rest.changingjobs.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ConfigManager
import rest.com.rest.databinding.FragmentChangingJobsBinding
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.getFilesDirPath
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class ChangingJobsFragment : Fragment(R.layout.fragment_changing_jobs),
    ChangingJobsPresenter.View,
    ScreenTracking.ScreenProvider {

    private val binding by FragmentViewBindingDelegate(FragmentChangingJobsBinding::class.java, this)
    /**
     * Added as an observer of the view lifecycle, so screen reporting follows each view instance
     * rather than the fragment.
     */
    private val screenTracking by lazy {
        ScreenTracking(this)
    }
    /**
     * Built on first use and kept for the fragment's life, so a recreated view binds again to the
     * same presenter and member.
     */
    val presenter by lazy {
        ChangingJobsPresenter(getFilesDirPath())
    }

    override val screen: String
        get() = presenter.screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.changing_jobs_header, R.color.white)
        setHostDrawerState(true)
        // Binds before the click listeners are set, so callbacks that a tap triggers reach this
        // fragment.
        presenter.bindView(this)
        bindScreenTracking()

        // Looks up the share button by id from the window's root view, so it returns the first
        // view with that id anywhere in the hierarchy.
        binding.memberCard.rootView.findViewById<MaterialButton>(R.id.shareButton).setOnClickListener { onShareClick(view) }
        binding.formLayout.root.setOnClickListener { onStandardChoiceClick() }
        binding.downloadLayout.root.setOnClickListener { onLetterOfComplianceClick() }
        binding.additionalFundInformation.setOnClickListener { onFundDetailsClick() }

        bindMemberCard()
    }

    private fun bindScreenTracking() {
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)
    }

    // Loading state setup
    override fun setLoadingState(isLoading: Boolean) {
        // One flag drives four changes on the form card: the spinner, the grey overlay, the title
        // colour and the icon background. False restores the transparent, black and blue look.
        binding.formLayout.changingJobsLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.formLayout.root.setCardForegroundColor(ColorStateList.valueOf(
            ResourcesCompat.getColor(resources, if (isLoading) R.color.grey_100_opacity80 else R.color.transparent, null)
        ))
        binding.formLayout.titleText.setTextColor(ResourcesCompat.getColor(resources, if (isLoading) R.color.grey_500 else R.color.black, null))
        binding.formLayout.iconBackground.setBackgroundResource(if (isLoading) R.drawable.grey_background_circle else R.drawable.blue_background_circle)
    }

    // Navigation methods
    override fun navigateToSuperWithMe(token: String) {
        startActivity(Intent(requireActivity(), TakeSuperWithMeActivity::class.java).apply {
            putExtra("token", token)
        })
        // Clears the loading look once the activity is started, so the card is usable again on
        // return.
        setLoadingState(false)
    }

    override fun showEncryptionError() {
        // The message text comes from config under a fixed key. The dialog is shown only while the
        // fragment still has a context, and its OK clears the loading state.
        val message = ConfigManager.getInstance().getErrorMessage("Server1")
        context?.let { ctx ->
            DialogHelper.showMessageOkAlert(ctx, message, object :
                DialogHelper.ItemClickListener {
                override fun onItemClick(item: Any?, position: Int) {
                    setLoadingState(false)
                }
            })
        }
    }

    fun bindMemberCard() {
        binding.kenticoText1.setText(presenter.getLocalizedText(ApiEndpoints.changingJobsPath))
        binding.kenticoText2.setText(presenter.getLocalizedText(ApiEndpoints.emailYourEmployerPath))

        binding.memberCard.setMemberName(presenter.memberFullName)
        binding.memberCard.setMemberNumber(presenter.memberNumber)
        binding.memberCard.setSPIN(presenter.spinStringId)
        binding.memberCard.setShareLayoutVisibility(View.VISIBLE)
    }

    private fun onShareClick(view: View){
        presenter.onShareClick();

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.superannuation_details, presenter.memberFullName))
        // The presenter returns the body as a plain string with its styling spans dropped, even
        // though the intent type is text/html.
        intent.putExtra(Intent.EXTRA_TEXT, presenter.buildEmailBody(view.context.resources))
        intent.type = "text/html"
        startActivity(Intent.createChooser(intent, "Send Email"))
    }

    private fun onStandardChoiceClick(){
        presenter.onStandardChoiceClick()
    }

    private fun onLetterOfComplianceClick(){
        presenter.onLetterOfComplianceClick()

        val downloadIntent = Intent()
        // The letter is a fixed remote PDF, and the app the system picks opens it.
        val contentUri = Uri.parse(presenter.getLetterOfComplianceUrl());
        downloadIntent.action = Intent.ACTION_VIEW
        downloadIntent.setDataAndType(contentUri, "application/pdf")
        downloadIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(downloadIntent)
    }

    private fun onFundDetailsClick(){
        presenter.onFundDetailsClick();
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.example/why-northwind/about-northwind/fund-details?utm_source=northwind&medium=app&utm_campaign=changing_jobs_page")))
    }

}
