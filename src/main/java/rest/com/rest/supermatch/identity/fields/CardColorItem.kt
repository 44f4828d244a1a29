package rest.com.rest.supermatch.identity.fields

import android.text.InputType
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.MedicareCardColor
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem

/**
 * The card colour row of the Medicare form: it shows the chosen colour and is not typed into;
 * a tap opens the colour picker.
 */
data class CardColorItem(
    private val cardColor: MedicareCardColor?,
    private val onFieldClicked: () -> Unit
) : KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem {

    override val input: String
        get() = cardColor?.label.orEmpty()

    override val hintRes: Int
        get() = R.string.card_colour

    override val inputType: Int
        get() = InputType.TYPE_NULL

    override val isEnabled: Boolean
        get() = true

    override val iconRes: Int
        get() = R.drawable.ic_chevron_blue_down

    override fun onItemTapped(): Boolean {
        onFieldClicked()
        return true
    }

    override fun onEndIconClick() = onFieldClicked()
}
