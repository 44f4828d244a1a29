/*
 * Shows one beneficiary's details and offers edit and delete actions. The presenter is built
 * lazily from the SEQUENCE_ID and FROM_EDIT_COMPLETE arguments and is bound between onStart and
 * onStop. On each onResume it reloads the beneficiary and copies the presenter's fields into the
 * text views. The edit icon opens the edit screen for the same sequence id. The delete menu item,
 * shown only when isNonBindingAllowed is set, opens a confirmation dialog. A yes there leads to
 * the percentage editor with the sequence to delete, or, when this is the only member, to a second
 * dialog whose yes calls refreshBeneficiaries. Each choice is also recorded through the
 * presenter's tracking objects, and showSuccess and showError handle the presenter's result.
 */
package rest.com.rest.beneficiaries.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.allocation.BeneficiaryDetailPresenter
import rest.com.rest.model.ViewState
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.show
import rest.com.rest.views.ErrorRetryView

/**
 * Fragment implementation for a beneficiary
 */
class ViewBeneficiaryFragment : Fragment(), BeneficiaryDetailPresenter.BeneficiaryDetailView {

    /**
     * Bundle.getInt returns 0, not -1, when the bundle exists but lacks SEQUENCE_ID, so the -1
     * applies only when there are no arguments at all.
     */
    private val presenter by lazy {
        BeneficiaryDetailPresenter(this).apply {
            initialize(
                arguments?.getInt("SEQUENCE_ID") ?: -1,
                arguments?.getBoolean("FROM_EDIT_COMPLETE") ?: false
            )
        }
    }

    private lateinit var editImgView: ImageView
    private lateinit var titleTxtView: TextView
    private lateinit var givenNameTxtView: TextView
    private lateinit var surnameTxtView: TextView
    private lateinit var dateOfBirthTxtView: TextView
    private lateinit var genderTxtView: TextView
    private lateinit var relationshipTxtView: TextView
    private lateinit var benefitPercentageTxtView: TextView
    private lateinit var beneficiaryTypeTxtView: TextView
    private lateinit var expiryDateTxtView: TextView
    private lateinit var addressTxtView: TextView
    private lateinit var errorRetryView: ErrorRetryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, and the delete item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_beneficiary_view, container, false)

    private fun navigateToEdit() {
        presenter.beneficiaryTracking.trackEditNonBinding()
        // The edit screen receives the presenter's current sequence under the same SEQUENCE_ID key
        // this fragment reads.
        findNavController().navigate(R.id.action_viewBeneficiary_to_editBeneficiary, Bundle().apply { putInt("SEQUENCE_ID", presenter.sequence) })
    }

    /**
     * Every shown value is read again from the presenter. The visibility of the edit icon comes
     * from nonBindingVisibility, so it matches whether non-binding changes are allowed.
     */
    private fun refreshViews() {
        editImgView.visibility = presenter.nonBindingVisibility
        givenNameTxtView.text = presenter.givenNames
        surnameTxtView.text = presenter.familyName
        dateOfBirthTxtView.text = presenter.formattedBirthDate
        titleTxtView.text = presenter.title
        genderTxtView.text = presenter.gender
        relationshipTxtView.text = presenter.relationship
        benefitPercentageTxtView.text = presenter.percentage
        beneficiaryTypeTxtView.text = presenter.beneficiaryType
        expiryDateTxtView.text = presenter.formattedExpiryDate
        addressTxtView.text = presenter.formatAddress()
    }

    private fun showDeleteDialog() {
        // Both tracking events fire as soon as the dialog opens, before the user answers.
        presenter.deleteTrackingEvents.trackDeleteConfirmation()
        presenter.beneficiaryTracking.trackDeleteNonBinding()

        activity?.let {
            DialogHelper.showYesNoAlert(
                it,
                getString(R.string.beneficiaries_delete_beneficiary),
                getString(R.string.beneficiaries_delete_beneficiary_confirm),
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(name: Any?, position: Int) {
                        // Position 0 takes the delete path, and any other position is recorded as
                        // a no.
                        if (position == 0) {
                            // A sole member skips the percentage editor and gets the
                            // last-beneficiary dialog instead.
                            if (presenter.isOnlyMember)
                                openLastBeneficiaryDialog(this@ViewBeneficiaryFragment)
                            else
                                findNavController().navigate(R.id.action_viewBeneficiary_to_editBeneficiaryPercentage, Bundle().apply {
                                    putInt(
                                        "SEQUENCE_ID_TO_BE_DELETED",
                                        presenter.sequence
                                    )
                                })
                            // The yes is recorded after either branch has run.
                            presenter.beneficiaryTracking.trackDeleteNonBindingYes()
                        } else
                            presenter.beneficiaryTracking.trackDeleteNonBindingNo()
                    }
                })
        }
    }

    private fun showDeleteLastBeneficiaryDialog() {
        presenter.deleteTrackingEvents.trackDeleteCreateEstateBeneficiary()

        activity?.let {
            DialogHelper.showYesNoAlert(
                it,
                getString(R.string.beneficiaries_delete_beneficiary),
                getString(R.string.beneficiaries_delete_last_beneficiary),
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(name: Any?, position: Int) {
                        if (position == 0) {
                            // The only action for yes is refreshBeneficiaries; a no changes
                            // nothing and is just tracked.
                            presenter.refreshBeneficiaries()
                            presenter.beneficiaryTracking.trackDeleteCreateEstateYes()
                        } else
                            presenter.beneficiaryTracking.trackDeleteCreateEstateNo()
                    }
                })
        }
    }

    /**
     * Returning true marks the delete item as handled, and other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.deleteBeneficiary -> {
            showDeleteDialog()
            true
        }
        else ->
            super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the edit screens shows the presenter's data
        // again. refreshViews reads whatever the presenter holds once loadBeneficiary returns.
        presenter.loadBeneficiary()
        refreshViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_view_beneficiary, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itemTitle = menu.findItem(R.id.deleteBeneficiary)
        itemTitle.isVisible = presenter.isNonBindingAllowed
        // A null title becomes an empty string, so the span then covers the range 0 to 0.
        val origString: CharSequence = itemTitle.title ?: ""
        val spanString = SpannableString(origString)
        // Colours the whole title with blue_500, from index 0 to its length, with no span flags.
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_500)),
            0,
            origString.length,
            0
        )
        itemTitle.title = spanString
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
    }

    override fun onStop() {
        presenter.unBindView()
        super.onStop()
    }

    override fun showSuccess() {
        // Returns to the beneficiaries list, keeping that destination and removing everything
        // above it.
        findNavController().popBackStack(R.id.beneficiariesFragment, false)
    }

    override fun showError() {
        // The views are drawn again before the error view and the failed-delete alert appear.
        refreshViews()
        errorRetryView.show()
        activity?.let {
            DialogHelper.showTitledOkAlert(
                it,
                getString(R.string.beneficiaries_delete_beneficiary_failed_title),
                getString(R.string.beneficiaries_delete_beneficiary_failed_message),
                null
            )
        }
    }

    /**
     * Loading is shown through the error/retry view's LOADING state rather than a separate
     * progress widget.
     */
    override fun showProgress() = errorRetryView.setState(ViewState.LOADING)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editImgView = view.findViewById<ImageView>(R.id.edit).apply {
            setOnClickListener { onEditClicked(this@ViewBeneficiaryFragment, it) }
        }

        titleTxtView = view.findViewById(R.id.title)
        givenNameTxtView = view.findViewById(R.id.given)
        surnameTxtView = view.findViewById(R.id.surname)
        dateOfBirthTxtView = view.findViewById(R.id.dob)
        genderTxtView = view.findViewById(R.id.gender)
        relationshipTxtView = view.findViewById(R.id.relationship)
        benefitPercentageTxtView = view.findViewById(R.id.benefit)
        beneficiaryTypeTxtView = view.findViewById(R.id.type)
        expiryDateTxtView = view.findViewById(R.id.expiry)
        addressTxtView = view.findViewById(R.id.address)
        errorRetryView = view.findViewById(R.id.beneficiaryMemberErrorRetry)
    }

    companion object {
        /**
         * Open the last beneficiaries delete dialog.
         */
        fun openLastBeneficiaryDialog(fragment: ViewBeneficiaryFragment) {
            fragment.showDeleteLastBeneficiaryDialog()
        }

        private fun onEditClicked(fragment: ViewBeneficiaryFragment, v: View) {
            fragment.navigateToEdit()
        }
    }
}
