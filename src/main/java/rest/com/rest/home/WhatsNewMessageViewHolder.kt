/*
 * Shows one inbox message as a row with a title, a body and an icon, and runs the message's own
 * show action when the row is tapped. Binding fills the text, then resolves the message type to
 * choose a fallback drawable. loadIcon either sets that drawable directly or fetches the remote
 * icon with Picasso, rounding its corners and showing the drawable while the image loads.
 */
package rest.com.rest.home

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import rest.com.rest.databinding.ItemWhatsNewMessageBinding
import rest.com.rest.inbox.models.MessageType
import rest.com.rest.util.Util

class WhatsNewMessageViewHolder(itemViewBinding: ItemWhatsNewMessageBinding) :
    ItemViewHolderBase(itemViewBinding.root) {
    private val iconImageView: ShapeableImageView
    private val subTitleTextView: TextView
    private val titleTextView: MaterialTextView

    // Falls back to the local drawable when there is no icon URL
    private fun loadIcon(iconUrl: String?, iconResId: Int) {
        if (iconUrl.isNullOrEmpty()) {
            iconImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.context.resources, iconResId, null
                )
            )
        } else {
            Picasso.get().load(iconUrl).transform(
                RoundedCornersTransformation(
                    Util.pxToDp(8f, itemView.context).toInt(), 0
                )
            ).placeholder(iconResId).into(iconImageView)
        }
    }

    fun bind(item: InboxMessageData) {
        titleTextView.text = item.title
        // A null body shows as empty text, so a recycled row drops the previous message's body.
        subTitleTextView.text = item.body ?: ""
        val type = MessageType.forValue(item.type) ?: MessageType.MESSAGE
        // The fallback drawable depends on the message type; an unknown type takes the plain message's.
        loadIcon(item.icon, type.fallBackImage)

        // The listener is set again on each bind, so a recycled row acts on the message it now
        // shows.
        itemView.setOnClickListener { v -> onItemClick(item, v) }
    }

    private fun onItemClick(item: InboxMessageData, v: View?) {
        item.showMessage.invoke()
    }

    init {
        titleTextView = itemViewBinding.titleTextView
        subTitleTextView = itemViewBinding.subTitleTextView
        iconImageView = itemViewBinding.iconImageView
    }
}
