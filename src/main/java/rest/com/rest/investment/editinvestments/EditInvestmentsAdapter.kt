/*
 * Drives the edit-investments list, using each item's layoutId as its view type.
 * onCreateViewHolder inflates that id and picks the matching holder, and onBindViewHolder casts
 * the item to the type that holder expects. The two switches must stay in step with the items'
 * layoutIds.
 */
package rest.com.rest.investment.editinvestments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.investment.model.Investment

class EditInvestmentsAdapter(
    var items: List<EditInvestmentItem>,
    private val listener: Listener
) :
    RecyclerView.Adapter<EditInvestmentViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * For example, an EditInvestmentOptionItem reports R.layout.item_edit_investment_option, which
     * onCreateViewHolder turns into an EditInvestmentOptionViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].layoutId

    fun updateItems(items: List<EditInvestmentItem>) {
        this.items = items
        // Every row is redrawn, because no diff of the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EditInvestmentViewHolder, position: Int) {
        val item = items[position]
        // A holder paired with an item of another type throws ClassCastException at the cast.
        when (holder) {
            is IntroViewHolder -> holder.bind(item as IntroItem)
            is ImportantViewHolder -> holder.bind(item as ImportantItem)
            is EditInvestmentOptionViewHolder -> holder.bind(item as EditInvestmentOptionItem, listener)
            is PensionerPropertyViewHolder -> holder.bind(item as EditPensionerPropertyItem)
            is AddNewInvestmentViewHolder -> holder.bind(item as AddNewInvestmentItem)
            is ContinueViewHolder -> holder.bind(item as ContinueItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditInvestmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any view type without a branch here throws, so a new item layout needs a matching holder
        // added.
        return when (viewType) {
            R.layout.item_edit_investment_intro -> IntroViewHolder(view)
            R.layout.item_edit_investment_important -> ImportantViewHolder(view, listener)
            R.layout.item_edit_investment_option -> EditInvestmentOptionViewHolder(view)
            R.layout.item_pensioner_property -> PensionerPropertyViewHolder(view)
            R.layout.item_edit_investment_add -> AddNewInvestmentViewHolder(view)
            R.layout.item_edit_investment_continue -> ContinueViewHolder(view)
            else -> throw RuntimeException("Unknown layout id")
        }
    }

    /**
     * Callbacks for row actions. ImportantViewHolder receives the listener when it is created, and
     * option rows receive it on each bind.
     */
    interface Listener {
        fun updateAllocation(
            allocation: String,
            investment: Investment,
            position: Int,
            isFromInitialValue: Boolean
        )

        fun onImportantContentToggled()
    }
}
