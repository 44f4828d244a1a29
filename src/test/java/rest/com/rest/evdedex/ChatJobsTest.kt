package rest.com.rest.evdedex

import com.evdedex.infra.messaging_ui.ConversationScreenTest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import d.e.messaging.SdkHolder
import org.json.JSONArray
import sdk.mobile.api.model.metadata.MessagingMetadata
import com.evdedex.messaging.background.filesharing.UploadVoiceTaskBundle
import com.evdedex.messaging.background.voiceupload.UploadVoiceTask
import sdk.core.messaging.exceptions.FileSharingException
import java.io.File
import rest.com.rest.R
import rest.com.rest.firebase.FCMMessageReceiverService
import rest.com.rest.home.HomeViewModel
import rest.com.rest.main.MainActivity
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.login.AppLockActivity

/**
 * The chat jobs, each from the app's own chat screen (EvdeDexActivity with its MessagesPresenter, as
 * "Message us" opens it) for a signed-in member, against the stand-in chat server.
 */
class ChatJobsTest : ConversationScreenTest() {

    /** Opening the chat initialises the SDK, runs the connection stages and subscribes to conversations. */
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

        // Before any message there is no open conversation, so the chat is not active.
        var answers = 0
        val greeting = ConversationPresenter(app, "device-1", "Jane", object : ConversationPresenter.ConversationListenerAdapter() {
            override fun refreshMenu() {
                answers++
            }
        })
        greeting.start {}
        await("both state answers") { answers >= 2 }
        assertFalse(greeting.isChatActive())
    }

    /** When the engagement look-up fails, the chat still opens, and a message in it reaches the server. */
    @Test
    fun theChatOpensWhenTheEngagementFails() {
        chat.engagementFails = true
        try {
            val activity = openChat()
            assertFalse(EvdeDexManager.isInitialized())
            send(activity, "Is anyone there?")
            val conversation = awaitConversation()
            assertEquals("Is anyone there?", synchronized(chat) { conversation.events[0]["event"]["message"].asText() })
        } finally {
            chat.engagementFails = false
        }
    }

    /** The app asks whether a conversation is open and how many messages are unread. */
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
        assertTrue(greeting.isEnded())

        // A reply made while the chat is closed shows in the main screen's badge, and goes once the member has read it.
        // Firebase gives the device its token, so the main screen registers for push and asks the count.
        close(activity)
        val sequence = chat.postAgentMessage(conversation.id, "Anything else?")
        Robolectric.buildService(FCMMessageReceiverService::class.java).create().get().onNewToken("fcm-token-of-this-device")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val badge = ViewModelProvider(main.get())[HomeViewModel::class.java].getBadgeData()
        await("the badge for the reply") { badge.value!!.hasEvdeDexMessage }
        assertTrue(main.get().findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.nav_messages)!!.isVisible)
        main.pause().stop()
        val again = openChat()
        await("the read receipt") {
            synchronized(chat) { conversation.events.map { it["event"] } }
                .any { it.path("status").asText() == "READ" && it["sequenceList"].any { s -> s.asInt() == sequence } }
        }
        close(again)
        main.restart().resume()
        await("the badge to go") { !badge.value!!.hasEvdeDexMessage }
    }

    /** A text sent in a new conversation reaches the server, and the agent's reply reaches the app. */
    @Test
    fun aMessageOpensAConversationAndTheReplyArrives() {
        val activity = openChat()
        send(activity, "How do I add a beneficiary?")

        val conversation = awaitConversation()
        assertEquals("How do I add a beneficiary?", synchronized(chat) { conversation.events[0]["event"]["message"].asText() })
        // A text sent with metadata (as a structured content reply's) carries it to the server.
        SdkHolder.getInstance().connector.sendMessage(conversation.brandId, conversation.brandId, "Yes",
            MessagingMetadata(JSONArray("""[{"type":"ExternalId","id":"reply-1"}]""")))
        await("the metadata on the server") {
            synchronized(chat) { conversation.events.any { it.path("metadata").path(0).path("id").asText() == "reply-1" } }
        }
        // The new conversation's time to respond.
        await("the time-to-respond notice") { texts(activity.window.decorView).any { it.startsWith("An agent will respond in ") } }
        chat.postAgentMessage(conversation.id, "Open Beneficiaries from the menu.")

        await("the reply in the app's store") { "Open Beneficiaries from the menu." in storedTexts() }
        // The agent who took the conversation, by the name the server gives.
        await("the agent's name") { "Alex" in texts(activity.window.decorView) }

        // A reply sent while the chat is closed shows when the member opens it again.
        close(activity)
        chat.postAgentMessage(conversation.id, "Anything else?")
        val again = openChat()
        await("the reply made while closed") { "Anything else?" in texts(again.window.decorView) }
    }

    /** The menu marks the conversation urgent and normal, resolves it, and clears the history. */
    @Test
    fun theMenuChangesUrgencyResolvesAndClearsHistory() {
        var activity = openChat()
        send(activity, "Please call me back")
        val conversation = awaitConversation()
        chat.postAgentMessage(conversation.id, "We will call you today.")
        await("the reply in the app's store") { "We will call you today." in storedTexts() }

        // Each change reaches the server, and its notification the app's ConversationListener (the menu follows it).
        tap(activity, R.id.menu_item_mark_urgent)
        await("urgent") { synchronized(chat) { conversation.ttrType } == "URGENT" }
        await("the app to see it urgent") { menu(activity).findItem(R.id.menu_item_dismiss_urgent).isEnabled }
        // Closed and opened again, the chat still offers to set it back to normal.
        close(activity)
        activity = openChat()
        await("the reopened chat to see it urgent") { menu(activity).findItem(R.id.menu_item_dismiss_urgent).isEnabled }
        tap(activity, R.id.menu_item_dismiss_urgent)
        await("normal") { synchronized(chat) { conversation.ttrType } == "NORMAL" }
        await("the app to see it normal") { menu(activity).findItem(R.id.menu_item_mark_urgent).isEnabled }

        // While the conversation is open its history stays: the confirmation leads to a warning.
        clearHistory(activity)
        assertTrue(activity.fragmentManager.findFragmentByTag("conversation_active") != null)
        assertTrue("We will call you today." in storedTexts())

        tap(activity, R.id.menu_item_mark_resolved)
        await("resolved") { synchronized(chat) { conversation.stage } == "CLOSE" }
        await("the app to see it closed") { !menu(activity).findItem(R.id.menu_item_mark_resolved).isEnabled }

        clearHistory(activity)
        close(activity)
        // Opened again, the app subscribes to the closed conversations too: the cleared one stays gone, a new one shows.
        activity = openChat()
        send(activity, "Please update my postal address")
        await("a new conversation") { chat.openConversation(conversation.consumerId, conversation.brandId) != null }
        chat.postAgentMessage(chat.openConversation(conversation.consumerId, conversation.brandId)!!.id, "Done. Your address is updated.")
        await("the new reply") { "Done. Your address is updated." in texts(activity.window.decorView) }
        assertFalse("We will call you today." in texts(activity.window.decorView) || "We will call you today." in storedTexts())
    }

    /** The member's profile and push token reach the chat server; logging out ends the session and wipes the chat. */
    @Test
    fun profilePushRegistrationAndLogout() {
        val activity = openChat()
        val consumer = chat.connectedConsumer()!!
        await("the member's profile") { chat.profiles[consumer]?.path("firstName")?.asText() == "Jane" }
        assertEquals("Citizen |AUTH|", chat.profiles[consumer]!!.path("lastName").asText())

        // The SDK's start asked for the push registration service; Android would now run it.
        val registration = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == EvdeDexRegistrationIntentService::class.java.name }
            ?: throw AssertionError("The push registration service was not started")
        givenFirebaseToken("fcm-token-of-this-device")
        Robolectric.buildIntentService(EvdeDexRegistrationIntentService::class.java, registration).create().handleIntent()
        await("the push token") { chat.pushTokens[consumer] == "fcm-token-of-this-device" }

        send(activity, "Thanks")
        awaitConversation()
        activity.finish()
        // Too many wrong PINs: the lock screen's alert logs the member out.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c0ffee01234")
        Robolectric.buildActivity(AppLockActivity::class.java).setup().get().showMaxAttemptsExceeded()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the chat session to end") { chat.pushTokens[consumer] == null && chat.connectedConsumer() != consumer }

        // Signed in again in the same app process, the member starts from a clean chat whose messages reach the server.
        signIn()
        val again = openChat()
        assertFalse("Thanks" in texts(again.window.decorView))
        send(again, "Hello again")
        await("the new message on the server") {
            chat.connectedConsumer()?.let { c -> chat.conversationsOf(c).any { synchronized(chat) { it.events.isNotEmpty() } } } == true
        }
    }

    /** A recorded voice message whose file can't be read gives no upload task, only the file-sharing error. */
    @Test
    fun aVoiceFileThatCannotBeReadIsNotUploaded() {
        val bundle = UploadVoiceTaskBundle().setFilePath(File(app.filesDir, "voice/gone.m4a").path)
        assertThrows(FileSharingException::class.java) { UploadVoiceTask(bundle, 1) }
    }

    /** Clear history from the menu, confirmed in its dialog. */
    private fun clearHistory(activity: EvdeDexActivity) {
        tap(activity, R.id.menu_item_clear_history)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.fragmentManager.findFragmentByTag("clear_history") as android.app.DialogFragment
        (confirm.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the messages the chat SDK keeps on the device. */
    private fun storedTexts() =
        SdkHolder.getInstance().connector.messageManager.queryMessages(ApiEndpoints.sourceId).executeSynchronously().map { it.text }

    /**
     * Google's token service can't be reached here: the device gets the token that Firebase Messaging keeps after
     * an earlier registration (its own store, for the default app and the configured sender), so getToken answers.
     */
    private fun givenFirebaseToken(token: String) {
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", app.getString(R.string.gcm_defaultSenderId), token, version)
    }
}
