/*
 * Checks the launch chain the way Android runs it, by building each activity from the intent the
 * previous one started. The package's launch intent must name BranchActivity, BranchActivity must
 * start SplashActivity, and a user with no session must then reach WelcomeActivity.
 */
package rest.com.rest.start

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rest.com.rest.activities.BranchActivity
import rest.com.rest.login.SplashActivity
import rest.com.rest.login.WelcomeActivity
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession

/** The app's start as Android does it: the launcher's activity, then splash, then Welcome for a first-time user. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            StubServers.start()
        }
    }

    @Test
    fun theLauncherOpensSplashWhichTakesAFirstTimeUserToWelcome() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest must declare a launcher activity; if it doesn't, the !! fails the test
        // here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(BranchActivity::class.java.name, launch.component!!.className)

        // setup() drives the activity through create, start and resume. The next screen may be
        // started only after later work, so the test polls for the started intent instead of
        // reading it once.
        val branch = Robolectric.buildActivity(BranchActivity::class.java, launch).setup().get()
        val splash = TestSession.await { shadowOf(branch).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)

        // Building SplashActivity from the captured intent gives it the same extras that
        // BranchActivity sent.
        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        val welcome = TestSession.await { shadowOf(splashScreen).nextStartedActivity }
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
    }
}
