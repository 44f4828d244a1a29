/*
 * Linkify filter that returns the entire regex match, ignoring the supplied url.
 */
package com.evdedex.infra.textlinks

import android.text.util.Linkify
import java.util.regex.Matcher

internal class LinkTransformFilter : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher, url: String?): String {
        return match.group()
    }
}
