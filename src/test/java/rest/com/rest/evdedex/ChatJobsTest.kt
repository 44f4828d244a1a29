package rest.com.rest.evdedex

import android.provider.Settings
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.dispatch.Command
import app.intercept.ApiError
import app.sdk.api.EvdeDexSdk
import app.v0.callbacks.OperationCallback
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.login.AppLockActivity
import rest.com.rest.network.model.member.MemberAuthenticateRequest
import rest.com.rest.network.model.member.MemberAuthenticateResponse
import rest.com.rest.testing.StubServers
import rest.com.rest.util.ApiEndpoints
import stubs.server.chat.Conversation
import java.time.Duration

/**
 * The chat jobs (issue 12), each from the app's own chat screen (EvdeDexActivity with its MessagesPresenter, as
 * "Message us" opens it) for a signed-in member, against the stand-in chat server.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val chat get() = StubServers.chat()

    @Before
    fun signIn() {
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

    @After
    fun leaveChat() {
        EvdeDexSdk.logout(app, ApiEndpoints.sourceId, ApiEndpoints.apiHost, object : OperationCallback {
            override fun onSuccess() {}
            override fun onFailure() {}
        })
        EvdeDexManager.reset()
    }

    /** Job 1: opening the chat initialises the SDK, runs the connection stages and subscribes to conversations. */
    @Test
    fun openingTheChatConnectsAndSubscribes() {
        val before = chat.requestLog.size
        openChat()

        assertTrue(EvdeDexManager.isInitialized())
        // The connection stages, in this order, among the requests the chat server receives.
        val stages = listOf("/service/baseURI.json", "/configuration/setting/accountproperties", "/authenticate", "GET /ws_api/",
            "WS GetClock", "WS cqm.SubscribeExConversations")
        await("the stages $stages") {
            val log = chat.requestLog.drop(before)
            var from = 0
            stages.all { stage -> log.subList(from, log.size).indexOfFirst { stage in it }.also { from += it + 1 } >= 0 }
        }
    }

    /** Job 2: the app asks whether a conversation is open and how many messages are unread. */
    @Test
    fun theAppSeesTheOpenConversationAndItsUnreadReply() {
        val activity = openChat()
        send(activity, "Can I change my investment option?")
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "Yes, from the Investments screen.")
        await("the reply on screen") { "Yes, from the Investments screen." in texts(activity.window.decorView) }

        // As home's greeting does (HomeViewModel.initEvdeDex): an open conversation, not urgent, its reply already seen.
        var unread: Boolean? = null
        val greeting = ConversationPresenter(app, "device-1", "Jane", object : ConversationPresenter.ConversationListenerAdapter() {
            override fun onUnreadStatus(status: Boolean) {
                unread = status
            }
        })
        greeting.start {}
        greeting.checkUnreadMessages()
        await("the unread count") { unread != null }
        assertEquals(false, unread)
        assertTrue(greeting.isChatActive())
        assertFalse(greeting.isEnded())
    }

    /** Job 3: a text sent in a new conversation reaches the server, and the agent's reply reaches the app. */
    @Test
    fun aMessageOpensAConversationAndTheReplyArrives() {
        val activity = openChat()
        send(activity, "How do I add a beneficiary?")

        val conversation = awaitConversation()
        assertEquals("How do I add a beneficiary?", synchronized(chat) { conversation.events[0]["event"]["message"].asText() })
        chat.postAgentMessage(conversation.id, "Open Beneficiaries from the menu.")

        await("the reply on screen") { "Open Beneficiaries from the menu." in texts(activity.window.decorView) }
        // The agent who took the conversation, by the name the server gives.
        await("the agent's name") { "Alex" in texts(activity.window.decorView) }
    }

    /** Job 4: the menu marks the conversation urgent and normal, and resolves it. */
    @Test
    fun theMenuChangesUrgencyAndResolves() {
        val activity = openChat()
        send(activity, "Please call me back")
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "We will call you today.")
        await("the reply on screen") { "We will call you today." in texts(activity.window.decorView) }

        // Each change reaches the server, and its notification the app's ConversationListener (the menu follows it).
        shadowOf(activity).clickMenuItem(R.id.menu_item_mark_urgent)
        await("urgent") { synchronized(chat) { conversation.ttrType } == "URGENT" }
        await("the app to see it urgent") { menu(activity).findItem(R.id.menu_item_dismiss_urgent).isEnabled }
        shadowOf(activity).clickMenuItem(R.id.menu_item_dismiss_urgent)
        await("normal") { synchronized(chat) { conversation.ttrType } == "NORMAL" }
        await("the app to see it normal") { menu(activity).findItem(R.id.menu_item_mark_urgent).isEnabled }

        shadowOf(activity).clickMenuItem(R.id.menu_item_mark_resolved)
        await("resolved") { synchronized(chat) { conversation.stage } == "CLOSE" }
        await("the app to see it closed") { !menu(activity).findItem(R.id.menu_item_mark_resolved).isEnabled }
    }

    /** Job 5: the member's profile reaches the chat server and the push registration is asked for; logging out ends the session. */
    @Test
    fun profileRegistrationAndLogout() {
        val activity = openChat()
        val consumer = chat.connectedConsumer()!!
        await("the member's profile") { chat.profiles[consumer]?.path("firstName")?.asText() == "Jane" }
        assertEquals("Citizen |AUTH|", chat.profiles[consumer]!!.path("lastName").asText())

        // The SDK's start asks for the push registration service, which Android would now run.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }
            .any { it.component?.className == EvdeDexRegistrationIntentService::class.java.name })

        send(activity, "Thanks")
        awaitConversation()
        activity.finish()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c0ffee01234")
        Robolectric.buildActivity(AppLockActivity::class.java).setup().get().onLogoutComplete()
        await("the chat session to end") { chat.pushTokens[consumer] == null && chat.connectedConsumer() != consumer }
    }

    // ---- how a member uses the chat screen ----

    /**
     * Opens "Message us" as the app does and waits for the conversation screen (preparing the menu starts the chat)
     * and, unless the SDK is connected already, for the connection.
     */
    private fun openChat(connect: Boolean = true): EvdeDexActivity {
        val before = chat.requestLog.size
        val activity = Robolectric.buildActivity(EvdeDexActivity::class.java, EvdeDexActivity.createIntent(app, "Jane")).setup().get()
        menu(activity)
        await("the conversation screen") { activity.supportFragmentManager.findFragmentByTag("live_person_fragment")?.view != null }
        if (connect) await("the chat connection") { chat.requestLog.drop(before).any { "WS cqm.SubscribeExConversations" in it } }
        return activity
    }

    private fun send(activity: EvdeDexActivity, text: String) {
        val screen = activity.supportFragmentManager.findFragmentByTag("live_person_fragment")!!.requireView()
        screen.findViewById<EditText>(R.id.lpui_conversation_input).setText(text)
        screen.findViewById<Button>(R.id.lpui_conversation_send).performClick()
    }

    /** The options menu as the activity prepares it. */
    private fun menu(activity: EvdeDexActivity) = RoboMenu(activity).also {
        activity.onCreateOptionsMenu(it)
        activity.onPrepareOptionsMenu(it)
    }

    /** The signed-in consumer's conversation, once the server holds it with the consumer's first message. */
    private fun awaitConversation(): Conversation {
        var conversation: Conversation? = null
        await("the conversation on the server") {
            conversation = chat.connectedConsumer()?.let { chat.conversationsOf(it).lastOrNull() }
            conversation?.let { synchronized(chat) { it.events.isNotEmpty() } } == true
        }
        return conversation!!
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the main looper (and its frames) until the condition holds; the SDK works on its own threads meanwhile. */
    private fun await(what: String, condition: () -> Boolean) {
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
