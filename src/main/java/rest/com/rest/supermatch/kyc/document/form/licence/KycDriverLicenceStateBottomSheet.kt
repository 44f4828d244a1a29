/*
 * Bottom sheet that shows the licence states as radio options. It shares
 * DriverLicenceFormPresenter with the form through the navigation graph, builds its picker from
 * that view model, and keeps the checked radio button in step with the state in the form data.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import androidx.navigation.navGraphViewModels
import rest.com.rest.R
import rest.com.rest.model.State
import rest.com.rest.supermatch.kycfields.picker.OptionPicker
import rest.com.rest.supermatch.kycfields.picker.PickerBottomSheet

class KycDriverLicenceStateBottomSheet : PickerBottomSheet<State?>() {

    // Shares the form's view model through the driver licence navigation graph
    private val viewModel by navGraphViewModels<DriverLicenceFormPresenter>(R.id.driverLicenceFragment)

    override fun createPicker(): OptionPicker<State?> {
        return LicenceStateRadioGroup(viewModel)
    }

    override fun bindViews() {
        viewModel.result.observe(viewLifecycleOwner) {
            onStateSelected(it)
        }
    }

    private fun onStateSelected(data: KycDriverLicenceData) {
        // When getOptionId returns null, the current check is left unchanged.
        picker.getOptionId(data.state)?.let {
            radioGroup.check(it)
        }
    }
}
