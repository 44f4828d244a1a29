/*
 * Maps the state radio buttons in a bottom sheet to State values and back. getOptionId records the
 * current option while resolving which button to check. onOptionSelected compares a tap against
 * that record and forwards only a changed state to the DriverLicenceFormView.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import androidx.annotation.IdRes
import rest.com.rest.R
import rest.com.rest.model.State
import rest.com.rest.supermatch.kycfields.picker.OptionPicker

class LicenceStateRadioGroup(

        private val viewModel: DriverLicenceFormView
) : OptionPicker<State?> {

    override val titleRes get() = R.string.state

    override val layoutRes get() = R.layout.layout_state_radio_group_bottom_sheet

    override val containerId get() = R.id.statesRadioGroup

    /**
     * Set only by getOptionId, so if that has not run it is null and any tap counts as a change.
     */
    private var selectedState: State? = null

    /**
     * Returns true only when the tapped state differs. Tapping NSW while NSW is recorded returns
     * false and sends nothing. An id outside the eight buttons throws.
     */
    override fun onOptionSelected(@IdRes id: Int): Boolean {

        val newState = when (id) {

            R.id.btnACT -> State.ACT

            R.id.btnNSW -> State.NSW

            R.id.btnNT -> State.NT

            R.id.btnQLD -> State.QLD

            R.id.btnSA -> State.SA

            R.id.btnTAS -> State.TAS

            R.id.btnVIC -> State.VIC

            R.id.btnWA -> State.WA

            else -> throw RuntimeException("Unknown state radio button id") }

        if (selectedState != newState) {

            viewModel.setState(newState)

            return true
        }

        return false
    }

    @IdRes
    override fun getOptionId(selectedOption: State?): Int? {

        selectedState = selectedOption

        // A null option yields null, so no button is checked.
        return when (selectedOption) {

            State.ACT -> R.id.btnACT

            State.NSW -> R.id.btnNSW

            State.NT -> R.id.btnNT

            State.QLD -> R.id.btnQLD

            State.SA -> R.id.btnSA

            State.TAS -> R.id.btnTAS

            State.VIC -> R.id.btnVIC

            State.WA -> R.id.btnWA

            else -> null } }
}
