/*
 * Finds #md#[text](url)#/md# blocks in a chat message and renders them in one of two ways. Plain
 * text keeps only each link's text; spanned text gives that text a coloured clickable URL span.
 * parseLinks returns only valid links, in source order. Both builders rely on that order to copy
 * the text between links.
 */
package com.evdedex.infra.messaging_ui.utils.markdownlink

import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.annotation.ColorInt

import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.errors.ErrorCode

internal object MarkdownLinkParser {

    /**
     * A two-state scan. In state 0 it looks for "#md#" and opens a new MarkdownLink. In state 1 it
     * looks only for "#/md#", which closes and parses the last link. A block that is never closed
     * keeps endIndex -1 and is filtered out below.
     */
    fun parseLinks(source: String): List<MarkdownLink> {
        val list = arrayListOf<MarkdownLink>()
        // There are two boundary 1. start, 2. end
        var boundary = 0
        // If boundary is zero and hard coded string #md# is found, then we assign this markdown as startPos
        // When the end boundary is found with the hard coded string #/md#,
        // then we assign the position and then apply this markdown and reset boundary to zero.
        var i = 0
        // Stops at length minus 5 so the five-character end marker always fits.
        while (i <= (source.length - 5)) {
            if (boundary == 0) {
                source.substring(i, i + 4).also { if (it == "#md#") {
                    list.add(MarkdownLink().apply {
                        startIndex = i
                    })
                    i += 4
                    boundary = 1
                } else i++ }
            } else {
                // A second "#md#" inside an open block is not treated as a start; only the end
                // marker changes state.
                source.substring(i, i + 5).also { if (it == "#/md#") {
                    list.last().apply {
                        endIndex = i + 5
                        parse(source)
                    }
                    i += 5
                    boundary = 0
                }
                else i++ }
            }
        }

        // Invalid links are logged with an error code and removed.
        return list.filter {
            it.isValid.apply {
                if (!this) {
                    LPLogger.INSTANCE.error(MarkdownLink.TAG, ErrorCode.ERR_00000149, "Invalid markdown hyperlink format.")
                }
            }
        }
    }

    fun toPlainText(source: String): String {
        val links = parseLinks(source)
        val stringBuilder = StringBuilder()
        var linkPos = 0
        var sourcePos = 0

        // Invalid blocks are not in the list, so their raw markup is copied through unchanged.
        while(sourcePos < source.length) {
            if(linkPos >= links.size) {
                stringBuilder.append(source.substring(sourcePos))
                break
            } else {
                val link = links[linkPos]
                val startPos = link.startIndex

                val beforeLink = source.substring(sourcePos, startPos)
                stringBuilder.append(beforeLink)

                val linkText = link.text
                stringBuilder.append(linkText)
                sourcePos = link.endIndex
                ++linkPos
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Expects links parsed from this same source, in order and valid. The text!! below relies on
     * that, and so do the substring bounds.
     */
    fun buildSpannedText(source: String, links: List<MarkdownLink>, @ColorInt linkColor: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        var linkPos = 0
        var sourcePos = 0

        while(sourcePos < source.length) {
            if(linkPos >= links.size) {
                spannableStringBuilder.append(source.substring(sourcePos))
                break
            } else {
                val link = links[linkPos]
                val startPos = link.startIndex

                val beforeLink = source.substring(sourcePos, startPos)
                spannableStringBuilder.append(beforeLink)

                val linkText = link.text!!

                spannableStringBuilder.append(linkText)
                // The span covers just the appended link text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // appended later from joining it.
                spannableStringBuilder.setSpan(
                    HyperlinkClickableSpan(link.url, linkColor),
                    spannableStringBuilder.length - linkText.length,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sourcePos = link.endIndex
                ++linkPos
            }
        }

        return spannableStringBuilder
    }
}
