package rest.com.rest.beneficiaries

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rest.com.rest.R
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BeneficiariesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** From the menu: the member's nominations with their shares, and the tiles to add one. */
    @Test fun list() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToBeneficiaries)
        val texts = await("nominations") { main.screen()?.view?.let { AppScreens.texts(it) }?.takeIf { "Tom Citizen" in it } }
        assertEquals(listOf("My beneficiaries", "Provided", "NA", "Tom Citizen", "60", "Spouse", "Non-binding", "Provided", "NA", "Amy Citizen", "40",
            "Child", "Non-binding", "Add a beneficiary", "Non binding beneficiary", "Binding beneficiary"), texts)
    }
}
