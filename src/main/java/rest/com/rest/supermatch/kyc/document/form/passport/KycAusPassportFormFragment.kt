package rest.com.rest.supermatch.kyc.document.form.passport

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import rest.com.rest.R
import rest.com.rest.supermatch.identity.fields.KycFormFragment
import rest.com.rest.supermatch.identity.fields.KycFormPresenter

class KycAusPassportFormFragment : KycFormFragment<PassportFormData>() {
    /**
     * Scoped to the ausPassportFragment navigation graph, so entered data outlives this fragment's
     * view and is shared within that graph.
     */
    private val viewModel: PassportFormViewModel by navGraphViewModels(R.id.ausPassportFragment)

    override fun createPresenter(): KycFormPresenter<PassportFormData> =
        AusPassportForm(this, viewModel, viewModel2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so observers end with the view.
        viewModel.result.observe(viewLifecycleOwner) { presenter.onInput(it) }
        viewModel.state.observe(viewLifecycleOwner) { presenter.setResultListener(it) }
    }
}
