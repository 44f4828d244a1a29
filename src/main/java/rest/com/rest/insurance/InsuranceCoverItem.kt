/*
 * Models the three cover rows (death, disability, income protection) that CoverViewHolder binds.
 * The sealed base turns each subclass's raw total and weekly cost into display strings and a
 * visibility flag, while subclasses add only icon, title and covered state. All three share the
 * item_insurance_cover_details layout.
 */
package rest.com.rest.insurance

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.util.Util.formatCurrency

sealed class InsuranceCoverItem : InsuranceListItem() {

    protected abstract val total: Double

    protected abstract val costPerWeek: Double

    abstract val onInfoClick: () -> Unit

    abstract val isCovered: Boolean

    @get:DrawableRes
    abstract val iconRes: Int

    @get:StringRes
    abstract val titleRes: Int

    /**
     * Costs of zero or below give an empty string, so no weekly amount shows; 2.5 goes through
     * formatCurrency, 0.0 gives "".
     */
    val costPerWeekText: String
        get() = if (costPerWeek > 0) formatCurrency(costPerWeek) else ""

    /**
     * CoverViewHolder replaces an empty result here with the no_cover text.
     */
    val totalText: String
        get() = if (total > 0) formatCurrency(total) else ""

    /**
     * View visibility constant applied to the total amount view.
     */
    val visibility: Int
        get() = if (isCovered) View.VISIBLE else View.GONE

    /**
     * Data class equality includes the onInfoClick lambda, compared by reference, so items with
     * equal numbers but separate lambdas are unequal.
     */
    data class Death(
        override val total: Double,
        override val costPerWeek: Double,
        private val hasInsurance: Boolean,
        override val onInfoClick: () -> Unit
    ) : InsuranceCoverItem() {

        override val isCovered: Boolean
            get() = hasInsurance

        override val iconRes: Int
            get() = R.drawable.insurance_death

        override val titleRes: Int
            get() = R.string.death
    }

    data class Disability(
        override val total: Double,
        override val costPerWeek: Double,
        private val hasInsurance: Boolean,
        override val onInfoClick: () -> Unit
    ) : InsuranceCoverItem() {

        override val isCovered: Boolean
            get() = hasInsurance

        override val iconRes: Int
            get() = R.drawable.insurance_disabled

        override val titleRes: Int
            get() = R.string.total_and_permanent_dis
    }

    data class IncomeProtection(
        override val total: Double,
        override val costPerWeek: Double,
        private val hasInsurance: Boolean,
        override val onInfoClick: () -> Unit
    ) : InsuranceCoverItem() {

        override val isCovered: Boolean
            get() = hasInsurance

        override val iconRes: Int
            get() = R.drawable.insurance_protection

        override val titleRes: Int
            get() = R.string.income_protection
    }

    override val layoutRes: Int get() = R.layout.item_insurance_cover_details

    companion object
}
