/*
 * Shows the Australian passport form by joining the shared form view model to a passport view
 * model. Because the passport view model is scoped to the ausPassportFragment navigation graph,
 * its state lasts while that graph is on the back stack.
 */
package rest.com.rest.supermatch.kyc.document.form.passport

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import rest.com.rest.R
import rest.com.rest.supermatch.identity.fields.KycFormFragment
import rest.com.rest.supermatch.identity.fields.KycFormPresenter

class KycAusPassportFormFragment : KycFormFragment<KycPassportData>() {
    private val formViewModel: PassportFormViewModel by navGraphViewModels(R.id.ausPassportFragment)

    override fun createPresenter(): KycFormPresenter<KycPassportData> =
        AusPassportForm(this, formViewModel, viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers tied to the view lifecycle pass each result to the presenter as input and each
        // state change to its result listener.
        formViewModel.result.observe(viewLifecycleOwner) { presenter.onInput(it) }
        formViewModel.getState().observe(viewLifecycleOwner) { presenter.setResultListener(it) }
    }
}
