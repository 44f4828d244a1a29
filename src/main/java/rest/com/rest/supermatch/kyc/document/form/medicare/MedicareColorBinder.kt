/*
 * Maps the three Medicare colour radio buttons to MedicareCardColor values in both directions and
 * supplies the sheet's title, layout and radio group ids. It remembers the last colour passed to
 * getOptionId, so onOptionSelected writes to the view model only when the tapped colour differs
 * from that one.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import rest.com.rest.R
import rest.com.rest.supermatch.kycfields.picker.OptionPicker
import rest.com.rest.supermatch.network.model.MedicareCardColor

class MedicareColorBinder(private val viewModel: MedicareFormViewModel) : OptionPicker<MedicareCardColor> {

    private var selectedColor: MedicareCardColor? = null

    override fun onOptionSelected(id: Int): Boolean {
        val color = when (id) {
            R.id.medicareBlueBtn -> MedicareCardColor.BLUE
            R.id.medicareGreenBtn -> MedicareCardColor.GREEN
            R.id.medicareYellowBtn -> MedicareCardColor.YELLOW
            else -> throw RuntimeException("Unknown medicare color radio button id")
        }
        // Returns true after writing a new colour and false when the tap repeats the recorded
        // colour. selectedColor is not changed here, only in getOptionId.
        return if (selectedColor != color) {
            viewModel.setCardColor(color)
            true
        } else {
            false
        }
    }

    override fun getOptionId(value: MedicareCardColor?): Int? {
        // Recorded even when the value is null, so after a null any tapped colour counts as new.
        selectedColor = value
        return when (value) {
            MedicareCardColor.BLUE -> R.id.medicareBlueBtn
            MedicareCardColor.GREEN -> R.id.medicareGreenBtn
            MedicareCardColor.YELLOW -> R.id.medicareYellowBtn
            else -> null
        }
    }

    override val titleRes: Int get() = R.string.card_colour

    override val layoutRes: Int get() = R.layout.layout_medicare_color_bottom_sheet

    override val containerId: Int get() = R.id.medicareColorRadioGroup

}
