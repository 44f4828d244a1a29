/*
 * Fills a member card row. The row's root view must be a MemberCardView, since bind casts itemView
 * to it, and each bind hides the card's share layout.
 */
package rest.com.rest.account

import android.view.View
import rest.com.rest.changingjobs.MemberCardView

class MemberCardViewHolder(itemView: View) : AccountViewHolder(itemView) {
    fun bind(item: CardItem) {
        (itemView as MemberCardView)
                .apply {
                    setMemberName(item.name)
                    setMemberNumber(item.memberNumber)
                    setSPIN(item.usiSpinRes)
                    setShareLayoutVisibility(View.GONE)
                }
    }
}
