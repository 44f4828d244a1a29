package rest.com.rest.balance

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rest.com.rest.api.PreferenceStore
import rest.com.rest.balance.model.HistoricalBalanceResponse
import rest.com.rest.balance.views.GraphBarView
import rest.com.rest.balance.views.HistoricalBalanceDetailView
import rest.com.rest.main.MainActivity
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import stubs.server.api.StubHandler
import stubs.server.api.StubResponse

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BalanceJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /**
     * The dashboard draws one cylinder a financial year since the member joined (March 2015), side by
     * side, the current year last with the current balance; the balances are cached, so after a restart
     * with the balances service down the cylinders still show.
     */
    @Test fun historicalBalanceCylinders() {
        TestSession.signIn()
        val first = cylinders(AppScreens.openMain())
        assertEquals(listOf("$24,500.00", "2014-15"), first.first())
        assertEquals(listOf("$28,365.00", "Current"), first.last())
        assertTrue(listOf("$25,632.00", "2025-26") in first)
        assertTrue(PreferenceStore.getInstance().getString("HISTORICAL_BALANCE_CACHE", "").contains("28365.0"))

        BalanceManager.historicalBalanceResponse = HistoricalBalanceResponse.EMPTY
        val down = StubHandler { if (it.path.endsWith("/accountBalances/effectives")) StubResponse(503, null) else null }
        (StubServers.start().handlers() as MutableList<StubHandler>).add(0, down)
        try {
            assertEquals(first, cylinders(AppScreens.openMain()))
        } finally {
            (StubServers.start().handlers() as MutableList<StubHandler>).remove(down)
        }
    }

    /** The shown cylinders' texts, once each is laid out beside the one before it and drawn taller for a larger balance. */
    private fun cylinders(main: MainActivity): List<List<String>> {
        val root = main.window.decorView
        val views = await("cylinders") { AppScreens.views(root).filterIsInstance<HistoricalBalanceDetailView>().takeIf { it.size > 2 && it.last().left > it.first().left } }
        val bars = views.map { v -> AppScreens.views(v).filterIsInstance<GraphBarView>().single() }
        await("bars grown") { bars.last().height > bars.first().height }
        return views.map { AppScreens.texts(it) }
    }

    /**
     * The dates asked for: each financial year's end since the join (a July join counts from the next
     * year, none before 2007), newest first, with today in front, or in place of a 30 June still ahead.
     */
    @Test fun financialYearDates() {
        fun dates(joined: String, today: String) = BalanceManager.buildFinancialYearDates(day(joined), Calendar.getInstance(sydney).apply { time = day(today) })
        assertEquals("2027-03-10,2026-06-30,2025-06-30", dates("2024-07-15", "2027-03-10"))
        assertEquals("2008-08-01,2008-06-30,2007-06-30", dates("2005-08-01", "2008-08-01"))
        assertEquals("2026-05-01", dates("2026-03-01", "2026-05-01"))
    }

    private val sydney = TimeZone.getTimeZone("Australia/Sydney")

    private fun day(text: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = sydney }.parse(text)!!
}
