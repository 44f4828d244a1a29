/*
 * Vertical layout inflated from layout_message_us around one text view, whose text can be replaced
 * by an XML attribute at index 0. setMessageUsListener passes the click listener to the
 * setMessageUsLink extension on that text view.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.StyleableIds
import rest.com.rest.util.extensions.setMessageUsLink

class MessageUsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val messageUsText: MaterialTextView

    init {
        inflate(context, R.layout.layout_message_us, this)
        // Set in code after the superclass constructor has run, so the orientation is vertical
        // whatever the XML says.
        orientation = VERTICAL
        messageUsText = findViewById(R.id.messageUsText)

        // Without the text attribute, the text keeps whatever the layout file sets.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, StyleableIds.MessageUsLayout, defStyle, 0)
                ?.apply {
                    getString(0)?.let { messageUsText.text = it }
                    recycle()
                }
        }
    }

    fun setMessageUsListener(listener: View.OnClickListener) {
        messageUsText.setMessageUsLink(listener)
    }
}
