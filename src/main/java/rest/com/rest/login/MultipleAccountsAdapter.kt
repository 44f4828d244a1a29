/*
 * Shows a list of members as tappable rows, each with its reference number, a brand title and a
 * checkbox. The adapter holds no selection state of its own. On every bind it asks
 * AccountSelectionListener.isMemberSelected, and a row tap only forwards the member to
 * onMemberClicked. The tick therefore changes only after the listener updates its selection and
 * the rows are bound again, for example through setMembers.
 */
package rest.com.rest.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.databinding.MultipleAccountListviewItemBinding
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.Util

class MultipleAccountsAdapter(private val listener: AccountSelectionListener): RecyclerView.Adapter<MultipleAccountsAdapter.MultipleAccountViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setMembers is called.
     */
    private var members: ArrayList<Member> = ArrayList()

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MultipleAccountViewHolder, position: Int) {
        val member = members[position]
        holder.bindMember(member, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleAccountViewHolder {
        val binding =
            MultipleAccountListviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MultipleAccountViewHolder(binding)
    }

    fun setMembers(members: ArrayList<Member>) {
        // Keeps the caller's list by reference, so a later change to that list appears only after
        // a notify call. Every change redraws all rows because no per-item diff is computed.
        this.members = members
        notifyDataSetChanged()
    }

    class MultipleAccountViewHolder(private val binding: MultipleAccountListviewItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindMember(member: Member, listener: AccountSelectionListener) {

            binding.number.text = member.memberReference
            binding.title.text = String.format("Member Number \n%s", Util.getBrandName(member.classificationId))
            // The same selected value drives both the checked flag and the drawable below, which
            // keeps the tick icon and the checkbox state in step.
            val selected = listener.isMemberSelected(member)
            binding.checkbox.isChecked = selected
            binding.checkbox.buttonDrawable = ResourcesCompat.getDrawable( binding.root.context.resources, if (selected) R.drawable.checkbox_layout_tick else R.drawable.checkbox_layout, null)
            // The click listener is replaced on each bind, so a recycled row always reports the
            // member it currently shows.
            binding.root.setOnClickListener {
                onItemClick(listener, member, it)
            }
        }

        private fun onItemClick(listener: AccountSelectionListener, member: Member, view: View) {
            listener.onMemberClicked(member)
        }
    }

    /**
     * The listener owns the selection: the adapter reads it through isMemberSelected and reports
     * taps through onMemberClicked.
     */
    interface AccountSelectionListener{
        fun onMemberClicked(member: Member)
        fun isMemberSelected(member: Member) : Boolean
    }
}
