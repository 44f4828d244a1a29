/*
 * Shows the member's beneficiaries screen: a list of beneficiaries plus entry points for adding
 * non-binding, binding and non-lapsing nominations, with each section's visibility decided by
 * BeneficiariesPresenter. The fragment acts as the presenter's view, switching an ErrorRetryView
 * between loading, success and error states. It redraws from the presenter's current data on
 * success and on every resume. The presenter is created lazily and bound to this fragment on first
 * use, then unbound in onDestroy. Row taps and edits from BeneficiariesAdapter navigate to the
 * detail or percentage-edit destinations.
 */
package rest.com.rest.beneficiaries.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.allocation.BeneficiariesPresenter
import rest.com.rest.beneficiaries.adapters.BeneficiariesAdapter
import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.model.ViewState
import rest.com.rest.util.GrayDividerDecoration
import rest.com.rest.util.extensions.hideKeyboard
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.views.ErrorRetryView
import rest.com.rest.views.MessageUsLayout

class BeneficiariesFragment : BaseFragment(),
    BeneficiariesAdapter.OnBeneficiaryActionListener,
    BeneficiariesPresenter.BeneficiariesView {

    private lateinit var noBeneficiariesView: MaterialTextView
    private lateinit var beneficiariesList: RecyclerView
    private lateinit var messageUs: MessageUsLayout
    private lateinit var loadingView: ErrorRetryView

    private lateinit var viewNonBindingBeneficiary: RelativeLayout
    private lateinit var viewBindingBeneficiary: RelativeLayout
    private lateinit var viewNonLapsingBeneficiary: RelativeLayout

    private lateinit var nonReversionaryView: LinearLayout

    /**
     * Created on first access through presenter, which passes this fragment both as the
     * constructor argument and as the bound view; nothing is built until a lifecycle callback or
     * click reads it.
     */
    private val presenterLazy: Lazy<BeneficiariesPresenter> = lazy { BeneficiariesPresenter(this).apply { bindView(this@BeneficiariesFragment) } }

    private fun onNonBindingClick(view: View) {
        presenter.openAddNonBindingBeneficiary()
    }

    private fun onBindingClick(view: View) {
        presenter.openAddBindingBeneficiary()
    }

    private fun onNonLapsingClick(view: View) {
        presenter.openAddNonLapsingBeneficiary()
    }

    private fun onMessageUsClick(view: View) {
        requireActivity().hideKeyboard(view)
    }

    /**
     * Reads every visibility flag and the container fresh from the presenter, so it must run after
     * onViewCreated has assigned the lateinit views. A new BeneficiariesAdapter is installed on
     * each call instead of updating the existing one.
     */
    private fun refreshViews() {
        noBeneficiariesView.visibility = presenter.getEmptyStateVisibility()
        viewBindingBeneficiary.visibility = presenter.getPensionerHiddenVisibility()
        viewNonLapsingBeneficiary.visibility = presenter.getPensionerVisibility()
        nonReversionaryView.visibility = presenter.getPensionerReversionaryHiddenVisibility()
        messageUs.visibility = presenter.getPensionerReversionaryVisibility()

        viewNonBindingBeneficiary.visibility = presenter.getBindingHiddenVisibility()

        beneficiariesList.adapter = BeneficiariesAdapter(
            presenter.getBeneficiariesContainer(),
            this
        )
    }

    private val presenter: BeneficiariesPresenter
        get() = presenterLazy.value

    override fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    override fun showBeneficiaries() {
        loadingView.setState(ViewState.SUCCESS)
        refreshViews()
    }

    override fun showLoading() {
        loadingView.setState(ViewState.LOADING)
    }

    override fun showError() {
        loadingView.setState(ViewState.ERROR)
    }

    /**
     * Starts a load through the presenter; the retry button does the same after forcing the
     * loading state.
     */
    override fun fetchData() {
        presenter.loadBeneficiaries()
    }

    override fun onBeneficiarySelected(beneficiary: Beneficiary) {
        // The view-beneficiary destination gets the chosen entry's sequence under the SEQUENCE_ID
        // key.
        val action = bundleOf("SEQUENCE_ID" to beneficiary.sequence)
        findNavController().navigate(R.id.action_beneficiaries_to_viewBeneficiary, action)
    }

    override fun onBeneficiaryEdit(beneficiary: Beneficiary) {
        // Only the destination id is passed; no bundle identifies the beneficiary.
        navigateTo(R.id.action_beneficiaries_to_editBeneficiaryPercentage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_beneficiaries, container, false)
    }

    override fun onDestroy() {
        // Reading presenter here builds and binds one if nothing accessed it earlier, before it is
        // unbound.
        presenter.unBindView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the views exist; this redraws from whatever data
        // the presenter holds each time the screen returns.
        refreshViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarTitleRes(R.string.my_beneficiaries)
        setHostDrawerState(true)
        noBeneficiariesView = view.findViewById(R.id.no_beneficiaries)
        beneficiariesList = view.findViewById<RecyclerView>(R.id.beneficiaries_list).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(GrayDividerDecoration(context))
        }
        // Each add-type row forwards its click to a matching presenter open call.
        viewNonBindingBeneficiary = view.findViewById<RelativeLayout>(R.id.view_non_binding_beneficiary).apply {
            setOnClickListener {
                onNonBindingClick(it)
            }
        }
        viewBindingBeneficiary = view.findViewById<RelativeLayout>(R.id.view_binding_beneficiary).apply {
            setOnClickListener {
                onBindingClick(it)
            }
        }
        viewNonLapsingBeneficiary = view.findViewById<RelativeLayout>(R.id.view_non_lapsing_beneficiary).apply {
            setOnClickListener {
                onNonLapsingClick(it)
            }
        }
        nonReversionaryView = view.findViewById(R.id.non_reversionary_layout)
        messageUs = view.findViewById<MessageUsLayout>(R.id.message_us).apply {
            setMessageUsListener { onMessageUsClick(it) }
        }
        loadingView = view.findViewById<ErrorRetryView>(R.id.view_loading).apply {
            // Retry shows the spinner immediately rather than waiting for the presenter, then
            // reloads.
            setTryAgainClickListener {
                loadingView.setState(ViewState.LOADING)
                presenter.loadBeneficiaries()
            }
        }

    }
}
