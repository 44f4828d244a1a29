/*
 * Renders chat structured content through ChatWidget and checks what the consumer would see and
 * tap. render nests a container in a parent ConstraintLayout, binds the widget to it and passes
 * the JSON to updateCsat. views then flattens the tree so TextViews can be read in order. An
 * ActionHandler adds one string per action to actions, so each assertion shows both which handler
 * method ran and in what order. checkCsat is tested separately for which content types it accepts.
 */
package chat.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.ActionHandler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatWidgetTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private val actions = mutableListOf<String>()

    private val handler = object : ActionHandler() {
        override fun onLinkClicked(uri: String, metadata: JSONArray?) { actions.add("link $uri") }
        override fun onNavigate(lat: String, lng: String, metadata: JSONArray?) { actions.add("navigate $lat,$lng") }
        override fun onPublishText(text: String, metadata: JSONArray?) { actions.add("publish $text") }
        override fun onStateChanged(data: JSONObject?) { actions.add("state") }
    }

    /**
     * Pre-order walk: each group comes before its children, which fixes the order of the TextViews
     * asserted below.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun render(json: String): ViewGroup {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = ConstraintLayout(activity)
        val container = ConstraintLayout(activity)
        // A width of 0 inside a ConstraintLayout means match-constraint, and the height wraps the
        // content.
        parent.addView(container, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        val widget = ChatWidget(activity, handler, null, null)
        widget.bindLayout(container)
        widget.updateCsat(JSONObject(json))
        return container
    }

    @Test
    fun cardShowsItsElementsAndButtonsReachTheActionHandler() {
        val card = """{"type":"vertical","border":"border","elements":[
            {"type":"text","text":"Your super, your way"},
            {"type":"button","title":"Read more","click":{"actions":[{"type":"link","name":"Read","uri":"https://example.org/super"}]}},
            {"type":"button","title":"Talk to us","click":{"actions":[{"type":"publishText","text":"Talk to us"}]}}]}"""
        val texts = views(render(card)).filterIsInstance<TextView>()
        assertEquals(listOf("Your super, your way", "Read more", "Talk to us"), texts.map { it.text.toString() })

        (texts[1].parent as View).performClick()
        (texts[2].parent as View).performClick()
        // Only the two buttons' actions are recorded, in click order; the plain text element adds
        // nothing.
        assertEquals(listOf("link https://example.org/super", "publish Talk to us"), actions)
    }

    @Test
    fun quickRepliesBecomeButtonsAndUnknownContentShowsNothing() {
        val replies = """{"type":"quickReplies","itemsPerRow":8,"replies":[
            {"type":"button","title":"Yes","click":{"actions":[{"type":"publishText","text":"Yes"}]}},
            {"type":"button","title":"No","click":{"actions":[{"type":"publishText","text":"No"}]}}]}"""
        val buttons = views(render(replies)).filterIsInstance<TextView>()
        assertEquals(listOf("Yes", "No"), buttons.map { it.text.toString() })
        // Here the TextView itself takes the click, and only "No" is published.
        buttons[1].performClick()
        assertEquals(listOf("publish No"), actions)

        val widget = ChatWidget(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), handler, null, null)
        // checkCsat returns a nullable Boolean, and !! fails on null. Quick replies must be
        // accepted, while both a card and an unknown type are refused.
        assertTrue(widget.checkCsat(JSONObject(replies))!!)
        assertFalse(widget.checkCsat(JSONObject("""{"type":"vertical","elements":[]}"""))!!)
        assertFalse(widget.checkCsat(JSONObject("""{"type":"video"}"""))!!)
    }
}
