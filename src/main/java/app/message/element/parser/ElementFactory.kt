/*
 * Turns a parsed JSON node into one of the message element types by its type string, and tells
 * whether a node is worth showing. isValid joins two checks: it rejects vertical or horizontal
 * layouts with no elements and any node createElement cannot map. Both checks log a JSONException
 * and answer false or null instead of throwing.
 */
package app.message.element.parser

import app.logging.AppLogger
import app.message.element.TooltipElement
import app.message.element.basic.ButtonElement
import app.message.element.basic.ImageElement
import app.message.element.basic.MapElement
import app.message.element.basic.TextElement
import app.message.element.container.CarouselElement
import app.message.element.container.HeaderElement
import app.message.element.container.QuickRepliesElement
import org.json.JSONException
import org.json.JSONObject

class ElementFactory {
    companion object {
        fun isEmptyContainer(json: JSONObject?): Boolean {
            if (json != null) {
                try {
                    val jsonType = json.getString("type")
                    // A layout missing its elements array throws here, is logged, and counts as
                    // not empty, leaving createElement to decide.
                    return (jsonType == "vertical" && json.getJSONArray("elements").length() == 0) ||
                            (jsonType == "horizontal" && json.getJSONArray("elements").length() == 0)
                } catch (e: JSONException) {
                    AppLogger.instance.error(
                        "ElementParser",
                        "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                    )
                }
            }
            return false
        }

        /** Content that can be shown: a known element type, and not an empty layout. */
        fun isValid(json: JSONObject?): Boolean = !isEmptyContainer(json) && createElement(json) != null

        fun createElement(json: JSONObject?): TooltipElement? {
            try {
                // A null json gives a null type, so the let blocks are skipped and the method
                // returns null; a missing type key throws and is logged.
                val jsonType = json?.getString("type")
                jsonType?.let { type ->
                    json?.let {
                        when (type) {
                            "vertical" -> return HeaderElement(it)
                            "horizontal" -> return HeaderElement(it)
                            "text" -> return TextElement(it)
                            "image" -> return ImageElement(it)
                            "button" -> return ButtonElement(it)
                            "map" -> return MapElement(it)
                            "carousel" -> return CarouselElement(it)
                            "quickReplies" -> return QuickRepliesElement(it)
                            else -> return null /*element doesn't exist*/
                        }
                    }
                }
            } catch (e: JSONException) {
                // Any JSONException raised inside the try, including one from an element
                // constructor, lands here and leads to a null result.
                AppLogger.instance.error(
                    "ElementParser",
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
            }
            return null
        }
    }
}
