/*
 * Models the dashboard's contribution, payment and insurance cards as list items whose holder and
 * view type follow their ViewState. Each card passes fixed string and icon resources to the base
 * constructor and carries its own state, data and click action. createViewHolder inflates the
 * error, loading or loaded layout for the current state, and the viewType getter keeps holders for
 * different states apart.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.databinding.ItemDashboardCardBinding
import rest.com.rest.databinding.ItemDashboardCardErrorBinding
import rest.com.rest.databinding.ItemDashboardCardLoadingBinding
import rest.com.rest.model.ViewState

sealed class DashboardCard(
    @StringRes val titleResId: Int,
    @StringRes val showMoreResId: Int,
    @StringRes val emptyResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val errorResId: Int
) : ListItem() {

    /**
     * Chooses which of the three layouts createViewHolder inflates, and feeds into each card's
     * viewType.
     */
    abstract val state: ViewState

    abstract val data: List<LayoutItem>

    abstract val onClick: () -> Unit

    /**
     * Each card decides for itself what counts as empty.
     */
    abstract val isEmpty: Boolean

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        return when (this.state) {
            ViewState.ERROR -> {
                // Inflated without attaching to parent, since RecyclerView attaches the item view
                // itself.
                val binding = ItemDashboardCardErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DashboardCardViewHolder.ErrorCardViewHolder(binding)
            }
            ViewState.LOADING -> {
                val binding = ItemDashboardCardLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DashboardCardViewHolder.LoadingCardViewHolder(binding)
            }
            else -> {
                // INITIAL and every other state besides ERROR and LOADING get the loaded layout.
                val binding = ItemDashboardCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DashboardCardViewHolder.LoadedCardViewHolder(binding)
            }
        }
    }

    companion object {}

    data class Contributions(
        override val state: ViewState = ViewState.INITIAL,
        override val data: List<LayoutItem> = emptyList(),
        override val onClick: () -> Unit
    ) : DashboardCard(
        titleResId = R.string.latest_contributions,
        showMoreResId = R.string.view_more_transactions,
        emptyResId = R.string.no_contributions,
        iconResId = R.drawable.ic_contribution_menu,
        errorResId = R.string.error_occurred
    ) {
        /**
         * Base 4 plus 100 per state ordinal, so the card kind sits in the remainder mod 100 and
         * the state in the hundreds; for ordinal 2 this gives 204, while Payments gives 205 and
         * Insurance 206. All shown bases are below 100, so no two kinds or states collide.
         */
        override val viewType: Int get() = 4 + 100 * state.ordinal

        override val isEmpty: Boolean
            get() = data.isEmpty()
    }

    data class Payments(
        override val state: ViewState = ViewState.INITIAL,
        override val data: List<LayoutItem> = emptyList(),
        override val onClick: () -> Unit
    ) : DashboardCard(
        titleResId = R.string.latest_payments,
        showMoreResId = R.string.view_more_transactions,
        emptyResId = R.string.no_payments_yet,
        iconResId = R.drawable.ic_pension_payments,
        errorResId = R.string.error_occurred
    ) {
        /**
         * Same scheme as Contributions, with base 5.
         */
        override val viewType: Int get() = 5 + 100 * state.ordinal

        override val isEmpty: Boolean
            get() = data.isEmpty()
    }

    /**
     * Narrows data to InsuranceData, which works only because InsuranceData is a LayoutItem and a
     * val may be overridden with a subtype.
     */
    data class Insurance(
        override val state: ViewState = ViewState.INITIAL,
        override val data: List<InsuranceData> = emptyList(),
        override val onClick: () -> Unit
    ) : DashboardCard(
        titleResId = R.string.insurance_cover,
        showMoreResId = R.string.find_out_more,
        emptyResId = R.string.no_insurance,
        iconResId = R.drawable.ic_insurance,
        errorResId = R.string.error_occurred
    ) {
        override val viewType: Int get() = 6 + 100 * state.ordinal

        // Counts as empty when every insurance item has a zero amount
        override val isEmpty: Boolean
            get() {
                // Starts as empty, so a card with no items also counts as empty; the loop stops at
                // the first item with a nonzero amount.
                var isEmpty = true
                for (item in data) {
                    if (item.amount != 0.0) {
                        isEmpty = false
                        break
                    }
                }
                return isEmpty
            }
    }
}
