/*
 * Holds the bounds of one #md#…#/md# block and extracts its link text and URL. The parser sets
 * startIndex and endIndex before calling parse.
 */
package com.evdedex.infra.messaging_ui.utils.markdownlink

import android.text.TextUtils

/**
 * Represents a markdown hyperlink (#md#[text](url)#/md#)
 * parsed from the chat message.
 */
internal class MarkdownLink {
    var startIndex = -1
    var endIndex = -1
    var text: String? = null
        private set
    var url: String? = null
        private set

    fun parse(content: String) {
        // Get markdown text part in the chat message.
        val markdown = content.substring(startIndex, endIndex)
        // Parse markdown text, skipping the leading "#md#[" and the trailing ")#/md#".
        findSeparators(markdown).forEach { separatorPos ->
            text = markdown.substring(5, separatorPos)
            // The end index, length minus 6, drops the trailing ")#/md#".
            url = markdown.substring(separatorPos + 2, markdown.length - 5 - 1).also {
                if (it == null) url = ""
            }
            if (url!!.startsWith("http://", true) || url!!.startsWith("https://", true)) {
                return
            }
        }
        text = null
        url = null
    }

    /**
     * Fails for a block with no closing marker (endIndex -1) or where parse found no http(s) URL.
     */
    val isValid: Boolean
        get() = startIndex != -1 && endIndex > startIndex && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(url)

    /**
     * Checks two-character windows from after "#md#[" up to length minus 7, and skips past each
     * match.
     */
    private fun findSeparators(content: String): List<Int> {
        val separators= arrayListOf<Int>()
        var i = 5
        while (i <= (content.length - 5 - 2)) {
            val substring = content.substring(i, i + 2)
            if ("](" == substring) {
                separators.add(i)
                i += 2
            } else {
                i++
            }
        }
        return separators
    }

    companion object {
        const val TAG = "HyperLinkUtils"
    }
}
