/*
 * Binds one inbox message row with its title, subtitle, image and click handler. bindItem unpacks
 * an InboxMessageItem into bind, which does nothing for a null message, so a reused row then keeps
 * whatever it last showed. When a URL is present the image is loaded through Picasso with rounded
 * corners. Otherwise the fallback drawable for the message type is set directly.
 */
package rest.com.rest.inbox.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.pelrilix.konductor.model.InboxMessage
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import rest.com.rest.databinding.ViewInboxItemBinding
import rest.com.rest.inbox.InboxMessageItem
import rest.com.rest.inbox.models.MessageType
import rest.com.rest.util.Util

class InboxItemViewHolder(
        private val binding: ViewInboxItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    fun bindItem(item: InboxMessageItem) {
        bind(item.data, item.onClick)
    }

    fun bind(message: InboxMessage?, onClick: ((InboxMessage) -> Unit)?) {
        message?.let {
            binding.messageTitle.text = message.title
            binding.messageBody.text = message.subTitle

            // The message type picks the fallback image, which serves as the placeholder while
            // loading and as the image when there is no URL. A missing or unknown type takes the
            // plain message's image.
            val messageType = message.type?.let { MessageType.forValue(it) } ?: MessageType.MESSAGE
            loadImage(message.imageURL, messageType.fallBackImage)

            // The click handler is replaced on every bind, so a reused row always reports the
            // message it currently shows.
            binding.item.setOnClickListener { onItemClick(onClick, message, it) }
        }
    }

    private fun loadImage(imageUrl: String?, placeHolderId: Int) {
        // True only for a non-null, non-empty URL; both null and "" take the else branch.
        if (imageUrl?.isEmpty() == false) {
            // The corner radius comes from Util.pxToDp(4f) for this row's context, truncated to
            // Int.
            val px = Util.pxToDp(4f, itemView.context).toInt()
            Picasso.get()
                    .load(imageUrl)
                    .transform(RoundedCornersTransformation(px, 0))
                    .placeholder(placeHolderId)
                    .into(binding.messageLogo)
        } else {
            binding.messageLogo.setImageDrawable(ResourcesCompat.getDrawable(itemView.context.resources, placeHolderId, null))
        }
    }

    companion object {
        /**
         * A null onClick makes the tap a no-op.
         */
        private fun onItemClick(onClick: ((InboxMessage) -> Unit)?, inboxMessage: InboxMessage, view: View) {
            onClick?.invoke(inboxMessage)
        }
    }
}
