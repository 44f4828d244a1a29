/*
 * Driver licence step of the KYC form: builds a DriverLicenceForm presenter from a
 * navigation-graph-scoped view model and the inherited viewModel, then relays that view model's
 * live data into it. Form data emitted on result goes to presenter.onInput, and the submission
 * ResultState from getState goes to presenter.setResultListener. Both observers follow the view
 * lifecycle.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import rest.com.rest.R
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.identity.fields.KycDocumentSubmitData
import rest.com.rest.supermatch.identity.fields.KycFormFragment
import rest.com.rest.supermatch.identity.fields.KycFormPresenter

class KycDriverLicenceFormFragment : KycFormFragment<KycDriverLicenceData>() {

    // Scoped to the driver licence navigation graph so the state picker shares it
    private val formViewModel by navGraphViewModels<DriverLicenceFormPresenter>(R.id.driverLicenceFragment)

    /**
     * The navGraphViewModels delegate resolves formViewModel lazily on first access, which needs
     * the driverLicenceFragment graph on the back stack.
     */
    override fun createPresenter(): KycFormPresenter<KycDriverLicenceData> {
        return DriverLicenceForm(this, formViewModel, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formViewModel.result.observe(viewLifecycleOwner) {
            onFormChanged(it)
        }
        formViewModel.getState().observe(viewLifecycleOwner) {
            onResultChanged(it)
        }
    }

    private fun onFormChanged(data: KycDriverLicenceData) {
        presenter.onInput(data)
    }

    private fun onResultChanged(result: ResultState<KycDocumentSubmitData>) {
        presenter.setResultListener(result)
    }
}
