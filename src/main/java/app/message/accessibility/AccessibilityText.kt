/*
 * Builds spoken accessibility descriptions for structured chat content held as org.json trees.
 * describeElements is the entry point: a carousel with elements is summed up by its count, and
 * anything else by buildDescription, which walks the tree depth-first through collectTexts and
 * joins the non-blank pieces. Each node's piece comes from describeWithTitle, which picks the
 * button, image or map helper by the node's type; those helpers read the node's click actions
 * through hasLinkAction or findLinkAction. Every function is stateless and uses the Context only
 * to resolve string resources.
 */
@file:JvmName("AccessibilityText")

package app.message.accessibility

import android.content.Context
import androidx.annotation.VisibleForTesting
import chat.ui.StructuredContentStrings
import org.json.JSONArray
import org.json.JSONObject

// String resource ids used for the accessibility descriptions
private val A11Y_COUNT_ELEMENTS_ID = StructuredContentStrings.a11y_count_elements
private val A11Y_MULTIPLE_ELEMENTS_ID = StructuredContentStrings.a11y_multiple_elements
private val A11Y_TEXT_BUTTON_ID = StructuredContentStrings.a11y_text_button
private val A11Y_TEXT_DEFAULT_ID = StructuredContentStrings.a11y_text_default
private val A11Y_IMAGE_ID = StructuredContentStrings.a11y_image
private val A11Y_MAP_ID = StructuredContentStrings.a11y_map
private val A11Y_PREFIX_TEXT_ID = StructuredContentStrings.a11y_prefix_text

/**
 * Types that still get a description, with an empty title, when the node has no tooltip, title or
 * text.
 */
private val FALLBACK_TYPES = listOf("map", "image")

fun describeElements(json: JSONObject, context: Context): String {
    val elementCount = countElements(json)
    // A carousel with an empty or missing elements array falls through to the full description, so
    // a count of zero is never spoken.
    return if (!isCarousel(json) || elementCount < 1) {
        context.getString(A11Y_COUNT_ELEMENTS_ID, buildDescription(json, context))
    } else {   // carousel
        context.getString(A11Y_MULTIPLE_ELEMENTS_ID, elementCount)
    }
}

fun isCarousel(json: JSONObject) = json.optString("type") == "carousel"

fun countElements(json: JSONObject) = json.optJSONArray("elements")?.length() ?: 0

@VisibleForTesting
fun buildDescription(json: JSONObject, context: Context): String {
    // joinToString uses its default ", " separator; blank pieces come from unknown types, which
    // describeWithTitle maps to an empty string.
    return collectTexts(json, context).filter(String::isNotBlank).joinToString()
}

fun hasLinkAction(json: JSONObject): Boolean {
    val actions = json.optJSONObject("click")?.optJSONArray("actions") ?: return false

    // Non-object entries such as strings or nulls are skipped, and only a type of link or navigate
    // makes the node count as clickable.
    return elementSequence(actions)
        .filterIsInstance<JSONObject>()
        .map { it.optString("type") }
        .any { it == "link" || it == "navigate" }
}

fun findLinkAction(json: JSONObject): JSONObject? {
    val actions = json.optJSONObject("click")?.optJSONArray("actions") ?: return null

    // Returns the first object entry whatever its type, so the caller must check the type itself,
    // as describeImage does.
    return elementSequence(actions)
        .filterIsInstance<JSONObject>()
        .firstOrNull()
}

@VisibleForTesting
fun elementSequence(array: JSONArray) = sequence<Any?> {
    for (i in 0 until array.length()) {
        yield(array.opt(i))
    }
}

@VisibleForTesting
fun collectTexts(json: JSONObject, context: Context): List<String> {
    // Only the first non-blank of tooltip, title and text is used, in that order; e.g. a blank
    // tooltip and a title of "Menu" give describeWithTitle(json, context, "Menu").
    val mainDescription = listOf(
        json.optString("tooltip"),
        json.optString("title"),
        json.optString("text")
    )
        .filter(String::isNotBlank)
        .take(1)
        .map { describeWithTitle(json, context, it) }
        .toMutableList()

    if (mainDescription.size == 0 && FALLBACK_TYPES.contains(json.optString("type"))) {
        mainDescription.add(describeWithTitle(json, context, ""))
    }

    // Children are described recursively after their parent, so the result is in depth-first
    // pre-order; a missing elements array adds nothing.
    val elementDescription = json.optJSONArray("elements")
        ?.let { elements ->
            elementSequence(elements)
                .filterIsInstance<JSONObject>()
                .flatMap { collectTexts(it, context).asSequence() }
                .toList()
        }
        ?: emptyList()

    return mainDescription + elementDescription
}

@VisibleForTesting
fun describeWithTitle(json: JSONObject, context: Context, title: String): String {
    return when (json.optString("type")) {
        "text" -> {
            "${context.getString(A11Y_PREFIX_TEXT_ID)}, $title"
        }
        "button" -> {
            describeButton(context, title, hasLinkAction(json))
        }
        "image" -> {
            describeImage(context, A11Y_IMAGE_ID, title, findLinkAction(json))
        }
        "map" -> {
            describeMap(context, A11Y_MAP_ID, title, hasLinkAction(json))
        }
        "link" -> {
            "$title, ${context.getString(A11Y_TEXT_BUTTON_ID)}"
        }
        "navigate" -> {
            "$title, ${context.getString(A11Y_TEXT_BUTTON_ID)}"
        }
        else -> ""
    }
}

@VisibleForTesting
fun describeImage(context: Context, resourceId: Int, title: String, selectAction: JSONObject?): String {
    return StringBuilder(context.getString(resourceId))
        .apply {
            // The title is skipped when it equals the action's name, since the action part below
            // would speak it again.
            if (title.isNotBlank() && title != selectAction?.optString("name")) {
                append(", ").append(title)
            }

            selectAction?.also {
                append(", ")
                // Link speaks its name, else its uri; navigate speaks its name, else its
                // coordinates, e.g. la "1" and lo "2" give "1 2", while both empty give a blank "
                // " that falls back to the button text.
                append(when (it.optString("type")) {
                    "link" -> it.optNonBlank("name") ?: it.optNonBlank("uri")
                    "navigate" -> it.optNonBlank("name") ?: "${it.optString("la")} ${it.optString("lo")}".takeIf(String::isNotBlank)
                    else -> null
                } ?: context.getString(A11Y_TEXT_BUTTON_ID))
            }
        }
        .toString()
}

/**
 * Yields null for a missing key as well as a blank value, since optString returns an empty string
 * for a missing key, so it can head an elvis chain.
 */
fun JSONObject.optNonBlank(key: String) = optString(key).takeIf(String::isNotBlank)

@VisibleForTesting
fun describeButton(context: Context, title: String, hasAction: Boolean): String {
    // The result is the title, then ", ", then the button text when a link or navigate action
    // exists or the default text otherwise.
    return StringBuilder(title).apply {
        append(", ")
        if (hasAction) {
            append(context.getString(A11Y_TEXT_BUTTON_ID))
        } else { // no click actions
            append(context.getString(A11Y_TEXT_DEFAULT_ID))
        }
    }.toString()
}

@VisibleForTesting
fun describeMap(context: Context, resourceId: Int, title: String, clickable: Boolean): String {
    return StringBuilder(context.getString(resourceId))
        .apply {
            // A blank title comes from the map fallback in collectTexts and is left out instead of
            // producing an empty segment.
            if (title.isNotBlank()) {
                append(", ").append(title)
            }
            if(clickable) {
                append(", ")
                append(context.getString(A11Y_TEXT_BUTTON_ID))
            }
        }
        .toString()
}
