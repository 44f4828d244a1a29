/*
 * Binds an agent message whose markdown-style links are parsed into clickable spans. It keeps the
 * raw text for copying and the link count for accessibility. bindMessage fills hyperlinks, and
 * updateContentDescription reads their count; before any bind the list is empty, so the
 * description reports zero links. getTextToCopy returns the raw text, markup included, unless the
 * copy_displayed_link_text toggle defers to the parent.
 */
package com.evdedex.infra.messaging_ui.viewholders

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evdedex.infra.configuration.FeatureToggles
import com.evdedex.infra.messaging_ui.ColorResources
import com.evdedex.infra.messaging_ui.FeatureFlags
import com.evdedex.infra.messaging_ui.PluralResources
import com.evdedex.infra.messaging_ui.StringResources
import com.evdedex.infra.messaging_ui.touch.LinkTouchMethod
import com.evdedex.infra.messaging_ui.utils.markdownlink.MarkdownLink
import com.evdedex.infra.messaging_ui.utils.markdownlink.MarkdownLinkParser

internal class LinkedMessageViewHolder(view: View) : AgentAvatarViewHolder(view) {

    private lateinit var hyperlinks: List<MarkdownLink>
    private var copiedText: String = ""

    init {
        hyperlinks = arrayListOf()
    }

    override fun updateContentDescription() {
        val formattedTypeOfMessage = context.resources.getString(StringResources.lp_accessibility_agent)
        // Picks the plural form for the link count and formats the same count into it, e.g. 1
        // versus 3 links.
        val linksNumberText =
            context.resources.getQuantityString(PluralResources.hyperlinks_count, hyperlinks.size, hyperlinks.size)
        val statusText = getStatusText()

        messageTextView.contentDescription =
            "${messageTextView.text}, $linksNumberText, $statusText $timestamp"

        val agentNameAccessible = if (TextUtils.isEmpty(agentName)) "" else agentName
        val accessibilityText =
            "$formattedTypeOfMessage $agentNameAccessible : ${messageTextView.text}, $linksNumberText $statusText $timestamp"
        setAccessibilityDescription(accessibilityText)
    }

    override fun bindMessage(text: String?, isRcsStandaloneCardAnswer: Boolean) {
        super.bindMessage(text, isRcsStandaloneCardAnswer)

        // A null text skips parsing, spans and the movement method entirely.
        text?.let {
            copiedText = it

            hyperlinks = MarkdownLinkParser.parseLinks(it)

            val spanned = MarkdownLinkParser.buildSpannedText(
                it,
                hyperlinks,
                ContextCompat.getColor((messageTextView).context, ColorResources.agent_link_text_color)
            )

            // The TextView gets LinkTouchMethod with actionHandler, so link clicks are suppressed
            // while that handler is in selection mode.
            messageTextView.movementMethod = LinkTouchMethod(actionHandler)

            messageTextView.text = spanned

            // Without this, accessibility services cannot reach the ClickableSpans built above.
            ViewCompat.enableAccessibleClickableSpanSupport(messageTextView)
        }

    }

    override fun getTextToCopy(): String =
        if (FeatureToggles.isEnabled(FeatureFlags.copy_displayed_link_text)) {
            super.getTextToCopy()
        } else {
            copiedText
        }
}
