/*
 * Binds a MessageItem to a row: title and body text, a tap anywhere on the row that calls
 * showMessage, and the logo image. With an iconUrl, Picasso loads it with rounded corners and
 * shows iconPlaceholder until the load finishes. Each bind replaces the row's click listener, so a
 * recycled row calls its newest item.
 */
package rest.com.rest.benefits.view

import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import rest.com.rest.databinding.ItemBenefitsMessageBinding
import rest.com.rest.util.Util

class MessageViewHolder(itemViewBinding: ItemBenefitsMessageBinding): BenefitViewHolder(itemViewBinding.root) {

    private val logoView: ImageView = itemViewBinding.messageLogo
    private val titleView: MaterialTextView = itemViewBinding.messageTitle
    private val bodyView: MaterialTextView = itemViewBinding.messageBody

    fun bind(item: MessageItem) {
        titleView.text = item.title
        // A null body sets null text, which a TextView shows as empty.
        bodyView.text = item.body

        itemView.setOnClickListener { view ->
            onMessageClick(item, view)
        }

        if (item.iconUrl != null) {
            // The corner radius is what Util.pxToDp returns for 4f and this context, truncated to
            // an int, with a margin of 0.
            Picasso.get().load(item.iconUrl)
                    .transform(RoundedCornersTransformation(Util.pxToDp(4f, itemView.context).toInt(), 0))
                    .placeholder(item.iconPlaceholder).into(logoView)
        } else {
            // No URL, so a load still pending for the recycled row is cancelled and the placeholder
            // resource is shown directly.
            Picasso.get().cancelRequest(logoView)
            logoView.setImageDrawable(ResourcesCompat.getDrawable(itemView.context.resources, item.iconPlaceholder, null))
        }
    }

    private fun onMessageClick(item: MessageItem, view: View) {
        item.showMessage()
    }
}
