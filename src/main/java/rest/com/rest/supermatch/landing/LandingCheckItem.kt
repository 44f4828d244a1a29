/*
 * Models the two checklist rows, TFN and identity. Each subclass supplies its state, click action,
 * and title and subtitle strings. The base class works out the icon, colours and subtitle
 * visibility from that state and the subclass's subtitle resource.
 */
package rest.com.rest.supermatch.landing

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.CheckState
import rest.com.rest.supermatch.network.model.CheckState.CHECKED
import rest.com.rest.supermatch.network.model.CheckState.DISABLED
import rest.com.rest.supermatch.network.model.CheckState.EXPIRED
import rest.com.rest.supermatch.network.model.CheckState.IN_PROGRESS
import rest.com.rest.supermatch.network.model.CheckState.LOCKED

sealed class LandingCheckItem(private @DrawableRes val iconRes: Int) : LandingItem() {

    abstract val state: CheckState

    /**
     * A subtitle resource of 0 or less means there is no subtitle for this state. For example,
     * TFNItem in CHECKED returns 0, so the subtitle is GONE.
     */
    val subtitleVisibility
        get() = if (getSubtitleRes() <= 0) View.GONE else View.VISIBLE

    @get:ColorRes
    val backgroundColor
        get() = when (state) {
            // Only DISABLED rows get the grey card, and every other state stays white.
            DISABLED -> R.color.grey_100
            else -> R.color.white
        }

    /**
     * Uses the same check as subtitleVisibility, so a hidden subtitle gets an empty string and
     * resource id 0 is never looked up.
     */
    fun getSubtitle(context: Context)
        = if (getSubtitleRes() <= 0) "" else context.getString(getSubtitleRes())

    @get:ColorRes
    val iconColor
        get() = when (state) {
            // The view holder also uses this colour for the subtitle text, so an expired row's
            // subtitle is red.
            EXPIRED -> R.color.red_500
            LOCKED -> R.color.blue_500
            else -> R.color.black
        }

    @DrawableRes
    fun getIconRes() = when (state) {
        // A done check swaps its numbered icon for the tick, and all other states keep the icon
        // passed to the constructor.
        CHECKED -> R.drawable.ic_solid_tick
        else -> iconRes
    }

    @StringRes
    abstract fun getSubtitleRes(): Int

    @StringRes
    abstract fun getTitleRes(): Int

    abstract val onClick: () -> Unit

    override val layoutId get() = R.layout.item_landing_check

    /**
     * The first step. Only LOCKED has a subtitle.
     */
    data class TFNItem(
        override val state: CheckState,
        override val onClick: () -> Unit
    ) : LandingCheckItem(R.drawable.ic_number_1) {

        override fun getSubtitleRes() =
            when (state) {
                LOCKED -> R.string.please_message_us_tfn
                else -> 0
            }

        override fun getTitleRes() = when (state) {
            CHECKED -> R.string.added_tfn_title
            LOCKED -> R.string.locked_tfn_title
            else -> R.string.add_tfn_title
        }
    }


    /**
     * The second step. DISABLED and INITIAL show no subtitle, because both fall to 0.
     */
    data class IdentityItem(
        override val state: CheckState,
        override val onClick: () -> Unit
    ) : LandingCheckItem(R.drawable.ic_number_2) {

        override fun getSubtitleRes() = when (state) {
            CHECKED -> R.string.completed
            IN_PROGRESS -> R.string.resume_check
            EXPIRED -> R.string.expired
            LOCKED -> R.string.please_call_consultant
            else -> 0
        }

        /**
         * IN_PROGRESS, EXPIRED, LOCKED and any other state share the generic identity title.
         */
        override fun getTitleRes() = when (state) {
            CHECKED -> R.string.completed_identity_title
            DISABLED -> R.string.complete_identity_title
            CheckState.INITIAL -> R.string.complete_identity_title
            else -> R.string.identity_check_item_title
        }
    }

    companion object
}
