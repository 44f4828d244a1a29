package com.evdedex.infra.messaging_ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.appointment.ui.AppointmentSchedulerFragment
import app.dispatch.Command
import app.intercept.ApiError
import app.sdk.api.EvdeDexSdk
import app.callbacks.OperationCallback
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import com.evdedex.lpdatepicker.DatePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.evdedex.EvdeDexActivity
import rest.com.rest.evdedex.EvdeDexHelpActivity
import rest.com.rest.evdedex.EvdeDexManager
import rest.com.rest.network.model.member.MemberAuthenticateRequest
import rest.com.rest.network.model.member.MemberAuthenticateResponse
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.StubServers
import rest.com.rest.util.ApiEndpoints
import stubs.server.chat.Conversation
import stubs.server.chat.WorkingHours
import org.robolectric.shadows.ShadowDialog
import android.webkit.WebView
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.Duration

/**
 * The chat screen's jobs, each from "Message us" (EvdeDexActivity and the conversation screen it adds) for a
 * signed-in member, against the stand-in chat server. Each job is its own test class, so each starts from a new app
 * process, as a member who opens the app does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ConversationScreenTest {

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val chat get() = StubServers.chat()

    @Before
    fun signIn() {
        AppScreens.installProviders()
        var member: MemberAuthenticateResponse? = null
        val request = MemberAuthenticateRequest().apply { username = "51234567"; password = "Sunny-Day-42" }
        ServiceLocator.getApiService().memberAuthenticate(request, object : Command.CommandCallback {
            override fun didSucceed(command: Command, container: BaseViewModelContainer) {
                member = (container.allViewModels[0] as List<*>)[0] as MemberAuthenticateResponse
            }

            override fun didFail(command: Command, container: BaseViewModelContainer?, error: ApiError) {
                throw AssertionError("Sign-in failed: ${error.statusCode}")
            }
        })
        await("sign-in") { member != null }
        MemberSessionManager.getInstance().member = member!!.member
    }

    /** The chat screens a test opened; they close when it ends, as the app process of the next test has none. */
    private val opened = ArrayList<ActivityController<EvdeDexActivity>>()

    @After
    fun leaveChat() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        EvdeDexSdk.logout(app, ApiEndpoints.sourceId, ApiEndpoints.apiHost, object : OperationCallback {
            override fun onSuccess() {}
            override fun onFailure() {}
        })
        EvdeDexManager.reset()
    }

    /**
     * Opens "Message us" as the app does and waits for the conversation screen (preparing the menu starts the chat)
     * and, unless the SDK is connected already, for the connection. The member uses a touch screen: out of touch
     * mode the first focusable row (a message with links) takes the focus, and the list keeps it in view, not the newest row.
     */
    protected fun openChat(connect: Boolean = true): EvdeDexActivity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val before = chat.requestLog.size
        val activity = Robolectric.buildActivity(EvdeDexActivity::class.java, EvdeDexActivity.createIntent(app, "Jane"))
            .also { opened.add(it) }.setup().get()
        menu(activity)
        await("the conversation screen") { activity.supportFragmentManager.findFragmentByTag("live_person_fragment")?.view != null }
        if (connect) await("the chat connection") { chat.requestLog.drop(before).any { "WS cqm.SubscribeExConversations" in it } }
        return activity
    }

    /** The member leaves the chat screen. */
    protected fun close(activity: EvdeDexActivity) {
        opened.first { it.get() === activity }.pause().stop().destroy()
    }

    /** A tap on an item of the chat toolbar's menu, which hands it to the toolbar's item listener. */
    protected fun tap(activity: EvdeDexActivity, itemId: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0))
    }

    /** The options menu as the activity prepares it. */
    protected fun menu(activity: EvdeDexActivity) = RoboMenu(activity).also {
        activity.onCreateOptionsMenu(it)
        activity.onPrepareOptionsMenu(it)
    }

    protected fun chatFragment(activity: EvdeDexActivity) = activity.supportFragmentManager.findFragmentByTag("live_person_fragment")!!

    protected fun screen(activity: EvdeDexActivity): View = chatFragment(activity).requireView()

    protected fun send(activity: EvdeDexActivity, text: String) {
        screen(activity).findViewById<EditText>(R.id.lpui_conversation_input).setText(text)
        screen(activity).findViewById<Button>(R.id.lpui_conversation_send).performClick()
    }

    protected fun click(view: View, text: String) {
        val target = views(view).firstOrNull { it is TextView && it.text.toString() == text } ?: throw AssertionError("No \"$text\" on screen")
        // A card's button takes the click on the frame around its text.
        if (target.hasOnClickListeners()) target.performClick() else (target.parent as View).performClick()
    }

    /** The agent sends structured content into the conversation. */
    protected fun structuredContent(conversation: Conversation, json: String) {
        val event = chat.json.createObjectNode().put("type", "RichContentEvent")
        event.set<com.fasterxml.jackson.databind.JsonNode>("content", chat.json.readTree(json))
        chat.deliver(conversation, chat.record(conversation, conversation.agentId!!, "ASSIGNED_AGENT", event, null))
    }

    protected fun typing(conversation: Conversation, state: String) {
        val event = chat.json.createObjectNode().put("type", "ChatStateEvent").put("chatState", state)
        chat.deliver(conversation, chat.record(conversation, conversation.agentId!!, "ASSIGNED_AGENT", event, null))
    }

    protected fun awaitConversation(): Conversation {
        var conversation: Conversation? = null
        await("the conversation on the server") {
            conversation = chat.connectedConsumer()?.let { chat.conversationsOf(it).lastOrNull() }
            conversation?.let { synchronized(chat) { it.events.isNotEmpty() } } == true
        }
        return conversation!!
    }

    protected fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    protected fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    protected fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + TIMEOUT_MILLIS
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("Timed out waiting for $what; the chat server's last requests: ${chat.requestLog.takeLast(12)}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 15_000L

        @JvmStatic
        @BeforeClass
        fun servers() {
            StubServers.start()
        }
    }
}

class ConversationRowsTest : ConversationScreenTest() {

    /**
     * The screen shows the welcome message and its quick reply, the rows of both sides, the agent's name and
     * typing; the off-hours notice and the offline alert; the help page.
     */
    @Test
    fun theScreenShowsTheConversation() {
        val activity = openChat()
        val screen = screen(activity)
        assertTrue("View options" in texts(screen))
        assertTrue(texts(screen).any { it.startsWith("Welcome to Northwind") })

        send(activity, "What is my balance?")
        await("my row") { "What is my balance?" in texts(screen) }
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "Let me check that for you.")
        await("the agent's row") { "Let me check that for you." in texts(screen) }
        await("the agent's name") { screen.findViewById<Toolbar>(R.id.lpui_conversation_toolbar).title == "Alex" }

        typing(conversation, "COMPOSING")
        val list = screen.findViewById<RecyclerView>(R.id.lpui_conversation_list)
        await("the typing indicator") {
            val last = list.getChildAt(list.childCount - 1)
            Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, last, list, RecyclerView.State()) }.bottom > 0
        }

        // The team's hours end (it opens again tomorrow): the notice says when it is back, and an alert that it is offline.
        val sydney = ZoneId.of("Australia/Sydney")
        chat.workingHours = WorkingHours(sydney, LocalTime.of(9, 0), LocalTime.of(17, 0), setOf(ZonedDateTime.now(sydney).plusDays(1).dayOfWeek))
        await("the off-hours notice") { screen.findViewById<TextView>(R.id.lpui_off_hours_text).run { isShown && text.startsWith("We're offline.") } }
        await("the offline alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { app.getString(R.string.agent_offline) in texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().dismiss()

        // Help, from the menu: the chat help page of the CMS.
        await("the CMS content") { "Message us" in GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.evdedexHelpPath) }
        tap(activity, R.id.menu_item_help)
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(EvdeDexHelpActivity::class.java.name, help.component?.className)
        val page = Robolectric.buildActivity(EvdeDexHelpActivity::class.java, help).setup().get()
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webViewHelp)).lastLoadDataWithBaseURL.data.contains("Message us"))
    }
}

class QuickReplyTest : ConversationScreenTest() {

    /** Structured content: a quick reply publishes its text to the conversation and then goes away. */
    @Test
    fun aQuickReplyPublishesItsText() {
        val activity = openChat()
        click(screen(activity), "View options")

        val conversation = awaitConversation()
        assertEquals("View options", synchronized(chat) { conversation.events[0]["event"]["message"].asText() })
        // Left on screen: the member's own message, not the quick reply.
        await("the quick replies to go") { texts(screen(activity)).count { it == "View options" } == 1 }
    }
}

class DatePickerActionTest : ConversationScreenTest() {

    /** A structured-content action asks for a date: the picker opens, and the picked date goes to the agent. */
    @Test
    fun aDatePickerActionSendsThePickedDate() {
        val activity = openChat()
        send(activity, "When can you call?")
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "Pick a day")
        structuredContent(conversation, """{"type":"vertical","elements":[{"type":"button","title":"Choose a day","click":{"actions":[
            {"type":"datePicker","class":"single","title":"Call day","minDate":1767225600,"maxDate":1798761600,"dateFormat":"dd/MM/yyyy"}]}}]}""")
        await("the card") { "Choose a day" in texts(screen(activity)) }

        click(screen(activity), "Choose a day")
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(DatePickerActivity::class.java.name, picker.component?.className)
        val result = Intent().putExtra("RESULT_START_DATE_IN_SECONDS", 1767225600L).putExtra("RESULT_END_DATE_IN_SECONDS", 1767225600L)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result)

        await("the date on the server") {
            synchronized(chat) { conversation.events.any { it["event"].path("message").asText().contains("2026") } }
        }
    }
}

class SchedulerActionTest : ConversationScreenTest() {

    /** A structured-content action with appointment slots opens the scheduler over the conversation. */
    @Test
    fun aSchedulerActionOpensTheAppointmentScheduler() {
        val activity = openChat()
        send(activity, "I'd like an appointment")
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "Choose a time")
        val start = System.currentTimeMillis() / 1000 + 86_400
        structuredContent(conversation, """{"type":"vertical","elements":[{"type":"button","title":"See times","click":{"actions":[
            {"type":"scheduleSlotList","title":"Appointments","slots":[{"type":"slot","id":"s1","start":$start,"end":${start + 1800},
            "title":"Adviser call","description":"30 minutes"}]}]}}]}""")
        await("the card") { "See times" in texts(screen(activity)) }

        click(screen(activity), "See times")
        await("the scheduler") {
            chatFragment(activity).childFragmentManager.findFragmentByTag(AppointmentSchedulerFragment.TAG)?.view != null
        }
    }

    // ---- how a member uses the chat screen ----
}
