/*
 * Defines the identity document rows of the KYC menu, each pairing a title and icon with a status
 * and a click action. Status drives the display: COMPLETED swaps the icon for a green tick, LOCKED
 * disables the row and supplies a locked message, and performClick runs the action only when the
 * row is neither completed nor locked.
 */
package rest.com.rest.supermatch.kyc.document.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.DocumentStatus

sealed class DocumentType(
        @StringRes val titleResId: Int,
        @DrawableRes @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) private val iconSelector: Int
) : KycDocumentMenuItem() {

    protected abstract val onClick: () -> Unit

    protected abstract val status: DocumentStatus

    @get:DrawableRes
    val iconResId get() = when (status) {
        DocumentStatus.COMPLETED -> R.drawable.ic_green_circle_tick
        else -> iconSelector
    }

    /**
     * Returns 0 for any status other than LOCKED, which means there is no message to show.
     */
    @get:StringRes
    val lockedMessageResId get() =
            if (status == DocumentStatus.LOCKED) R.string.this_document_type_is_locked else 0

    /**
     * A completed row stays enabled but is not clickable, while a locked row is neither enabled
     * nor clickable.
     */
    val isClickable: Boolean get() = (status != DocumentStatus.COMPLETED) && isEnabled

    val isEnabled: Boolean get() = status != DocumentStatus.LOCKED

    fun performClick() {
        if (isClickable) {
            onClick.invoke()
        }
    }

    override val layoutRes: Int
        get() = R.layout.item_kyc_document_selection_item

    companion object

    data class Medicare(
            override val status: DocumentStatus,
            override val onClick: () -> Unit
    ) : DocumentType(R.string.medicare_card,
            R.drawable.ic_medicare_selector)

    data class AusPassport(
            override val status: DocumentStatus,
            override val onClick: () -> Unit
    ) : DocumentType(R.string.australian_passport,
            R.drawable.ic_passport_selector)

    /**
     * Shares the passport icon selector with AusPassport, so the two passport rows differ only in
     * their title.
     */
    data class ForeignPassport(
            override val status: DocumentStatus,
            override val onClick: () -> Unit
    ) : DocumentType(R.string.foreign_passport,
            R.drawable.ic_passport_selector)

    data class DriverLicence(
            override val status: DocumentStatus,
            override val onClick: () -> Unit
    ) : DocumentType(R.string.driver_licence_title,
            R.drawable.ic_drivers_licence_selector)
}
