package rest.com.rest.investment

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rest.com.rest.R
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.balance.BalanceManager
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class InvestmentsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** My investments: the holdings worked out from the balance, with the choice. */
    @Test fun holdings() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        await("the dashboard's balance") { BalanceManager.hasInvestment() }
        main.nav().navigate(R.id.nav_investments)
        val texts = await("holdings") { main.screen()?.view?.let { AppScreens.texts(it) }?.takeIf { "Balanced" in it } }
        assertEquals(listOf("Balanced", "", "Investment balance", "$19,855.50", "", "Future contributions", "70%", "", "Units", "9,927.75",
            "Cash", "", "Investment balance", "$8,509.50", "", "Future contributions", "30%", "", "Units", "8,509.50"), texts.take(20))
        assert("Manage investments" in texts)
    }
}
