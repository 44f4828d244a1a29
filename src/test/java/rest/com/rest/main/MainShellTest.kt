package rest.com.rest.main

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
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
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.firebase.FCMMessageReceiverService
import rest.com.rest.home.dialog.InAppMessageDialogFragment
import rest.com.rest.login.AppLockActivity
import rest.com.rest.login.SplashActivity
import rest.com.rest.notifications2.PushDialogFragment
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import stubs.server.konductor.KonductorHandler

/** The main shell after sign-in: tabs, dashboard, menu, settings, inbox and push (issue 5). */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }

        /** Signs in and opens the main screen as the legal documents screen does. */
        fun signedInMain(login: TestSession.Login = TestSession.MEMBER): MainActivity {
            TestSession.signIn(login)
            return Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }

        fun text(view: View): String = if (!view.isShown) "" else when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) }
            else -> ""
        }

        /** The text of every row of a list, each scrolled into view in turn. */
        fun rows(list: RecyclerView): String = (0 until list.adapter!!.itemCount).joinToString(" ") { position ->
            list.scrollToPosition(position)
            TestSession.await { list.findViewHolderForAdapterPosition(position) }.itemView.let(::text)
        }

        fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = id }

        fun FragmentActivity.screenText(): String = text(window.decorView)

        inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T = TestSession.await(T::class.java.simpleName) {
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
                ?: supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<T>().firstOrNull()
        }
    }

    @Before fun device() { InstrumentationRegistry.getInstrumentation().setInTouchMode(true) }

    @Test
    fun mainShellShowsTabsTheMessagesBadgeAndTheInAppMessage() {
        // The in-app message is read once per member; this account reads it here only.
        val main = signedInMain(TestSession.SECOND_ACCOUNT)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(listOf("Home", "Learn", "Messages", "Menu"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertTrue(TestSession.await("badge") { nav.getBadge(R.id.nav_messages)?.isVisible })

        val inApp = main.dialog<InAppMessageDialogFragment>()
        assertTrue(TestSession.await { text(inApp.dialog!!.window!!.decorView).takeIf { "Have you checked your beneficiaries?" in it } } != null)
        inApp.dialog!!.findViewById<View>(R.id.closeButton).performClick()
        // Read once, the message is not shown again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("main refreshed") { again.screenText().takeIf { "Hi Jane" in it } }
        assertTrue(again.supportFragmentManager.fragments.none { it is InAppMessageDialogFragment })
    }

    @Test
    fun pensionerHasNoLearnTab() {
        val nav = signedInMain(TestSession.PENSIONER).findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(listOf("Home", "Messages", "Menu"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
    }

    @Test
    fun dashboardShowsTheBalanceAndTheCards() {
        val main = signedInMain()
        TestSession.await("balance") { main.screenText().takeIf { "Hi Jane" in it && "28,365.00" in it } }
        val cards = rows(main.findViewById(R.id.dashboardRecyclerView))
        listOf("Latest contributions", "Insurance cover", "Your quarterly statement is ready").forEach { assertTrue(cards, it in cards) }
    }

    @Test
    fun menuShowsTheMemberAndSignOutAsksFirst() {
        val main = signedInMain()
        main.tab(R.id.nav_menu)
        val menu = TestSession.await("menu") { main.findViewById<RecyclerView>(R.id.menuRecyclerView) }
        val items = rows(menu)
        assertTrue(items, "Jane Citizen" in items && "51234567" in items)

        main.findViewById<View>(R.id.logOutBtn).performClick()
        main.dialog<rest.com.rest.menu.LogOutBottomSheet>().dialog!!.findViewById<View>(R.id.yesButton).performClick()
        val lock = TestSession.await("lock screen") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AppLockActivity::class.java.name } }
        assertTrue(lock.getBooleanExtra("LOGOUT", false))
        assertTrue(PreferenceStore.getInstance().getFlag("LOGOUT"))
    }

    @Test
    fun inboxListsMessagesPageByPageAndOpensOne() {
        val main = signedInMain()
        main.tab(R.id.nav_messages)
        val list = TestSession.await("inbox") { main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestSession.await("second page") { list.adapter!!.itemCount >= 25 }
        TestSession.await("second page") { rows(list).takeIf { "Message 25 for members" in it } }

        list.scrollToPosition(0)
        TestSession.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.item).performClick()
        TestSession.await("message opened") { main.screenText().takeIf { "Your quarterly statement is ready." in it } }
        assertTrue(StubServers.handler<KonductorHandler>().lastRead.isNotEmpty())
    }

    @Test
    fun pushBecomesANotificationThatOpensTheApp() {
        val main = signedInMain()
        val service = Robolectric.buildService(FCMMessageReceiverService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("channel_id", "REWARD")
            putString("vendor", "loveconnect")
            putString("notification-title", "A new reward")
            putString("notification-body", "Claim it today")
            putString("screen", "benefits")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(manager.getNotificationChannel("REWARD") != null)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("A new reward", shadowOf(notification).contentTitle.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("benefits", tap.getStringExtra("EXTRA_MESSAGE_SCREEN"))

        // The open main screen shows it too.
        val dialog = main.dialog<PushDialogFragment>()
        assertTrue(TestSession.await { text(dialog.dialog!!.window!!.decorView).takeIf { "A new reward" in it } } != null)
        assertFalse(main.isFinishing)
    }
}
