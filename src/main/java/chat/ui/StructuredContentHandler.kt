package chat.ui

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.ActionHandler
import app.action.ClickCallback
import app.action.view.ImageLoader
import app.action.view.ScaleListener
import app.action.view.ViewBuilderVisitor
import app.logging.AppLogger
import app.logging.LogListener
import app.message.element.MessageElement
import app.message.element.TooltipElement
import app.message.element.container.CarouselElement
import app.message.element.parser.ElementFactory
import org.json.JSONObject

/**
 * Structured Content container.
 */
class StructuredContentHandler(private val context: Context,
                               private val provider: ActionHandler?,
                               private val listener: ClickCallback?,
                               private val callback: ImageLoader?)
    : ScaleListener {

    private var container: ConstraintLayout? = null
    private var content: TooltipElement? = null

    private fun buildDescription(element: MessageElement, group: ViewGroup): String {
        // for carousel type provide a special descriptor for better accessibility support
        if(element is CarouselElement) {
            val size = element.items.size
            // An empty carousel falls back to the generic content description rather than
            // reporting a count of zero.
            if (size < 1) {
                return context.getString(StructuredContentStrings.contentDescription, group.contentDescription)
            } else {
                return context.getString(StructuredContentStrings.carouselDescription, size)
            }
        } else {
            return context.getString(StructuredContentStrings.contentDescription, group.contentDescription)
        }
    }

    override fun onScaleChanged(matchConstraintPercentWidth: Float) {
        AppLogger.instance.info("StructuredContentHandler", "Setting up percent width of structured content container")
        // The container must be set and its parent must be a ConstraintLayout, or this cast
        // throws.
        val layoutParams = container?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth = matchConstraintPercentWidth
        container?.requestLayout()
    }

    /**
     * Check whether the given data is valid to be loaded into
     * structured content container.
     *
     * @param data valid Structured Content data.
     */
    fun isValid(data: JSONObject?): Boolean {
        return ElementFactory.isValid(data)
    }

    /**
     * Load a data into Structured Content container.
     *
     * @param data valid Structured Content data.
     */
    fun load(data: JSONObject?) {
        // This check is outside the try block, so a missing container reaches the caller instead
        // of only being logged.
        if (container == null) {
            throw IllegalArgumentException("Cannot load Structured Content data. Missing layout container")
        }

       // Any failure while parsing or building views is logged and not rethrown, so the caller
       // gets no error signal.
       try {
            content = ElementFactory.createElement(data)

            val visitor = ViewBuilderVisitor(context, provider, callback, this)
            listener?.let { visitor.setClickCallback(it) }
            content?.setVisitor(visitor)

            container?.addView(visitor.getContainer())
            callback?.clear()

        // if no click callback is assigned, provide a custom
        // description for the content for better accessibility
        var describedContent: TooltipElement? = content
        // container description will be assigned to container
        // and applies to widget as a whole
        var description: CharSequence? = null
        val view = visitor.getContainer()
        // When a click callback is set, the element is dropped so no custom description is built.
        // The visitor container's own description is used instead.
        listener?.apply {
            describedContent = null
        }
        describedContent?.let {
            description = buildDescription(it, view)
        }
        // This is reached when a click callback is set or no element was parsed.
        if(description == null) {
            description = view.contentDescription
        }
        container?.contentDescription = description

        } catch (e: Exception) {
            AppLogger.instance.error("StructuredContentHandler", "Failed to load structured content: $e")
        }
    }

    /**
     * Assign a valid ViewGroup container that will
     * be used to host the Structured Content parsed
     * data.
     *
     * @param c valid container object.
     */
    fun setContainer(c: ConstraintLayout?) {
        this.container = c
    }

    /**
     * Assign a log listener for handling SDK debug logs.
     *
     * @param l a log listener callback.
     */
    fun log(l: LogListener) {
        AppLogger.instance.addListener(l)
    }



    companion object
}
