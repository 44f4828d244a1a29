/*
 * Parses a JSON reward list with the app's shared object mapper and checks which rewards
 * RewardsResponse keeps and in what order.
 */
package rest.com.rest.benefits

import app.lib.core.base.intercept.json.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import rest.com.rest.benefits.models.RewardsResponse

/** Which rewards the list shows: expired unclaimed ones are left out, expired claimed ones go last. */
class RewardsRulesTest {

    /**
     * Builds one reward's JSON object in which only the id, the expiration date and the status
     * vary, so each entry differs only in what the rules read.
     */
    private fun reward(id: Int, expires: String, status: String) =
        """{"id":$id,"type":"reward","title":"R$id","expiration_date":"$expires","status":"$status"}"""

    @Test
    fun expiredUnclaimedRewardsAreLeftOutAndExpiredClaimedOnesGoLast() {
        // The four rewards cover each case: 1 is expired and claimed, 2 is current and unclaimed,
        // 3 is expired and unclaimed, and 4 is current and claimed.
        val json = """{"data":[${reward(1, "2020-01-01T00:00:00+10:00", "claimed")},${reward(2, "2099-01-01T00:00:00+10:00", "unclaimed")},""" +
            """${reward(3, "2020-01-01T00:00:00+10:00", "unclaimed")},${reward(4, "2099-01-01T00:00:00+10:00", "claimed")}]}"""
        val rewards = JsonMapper.getObjectMapper().readValue(json, RewardsResponse::class.java).rewards
        // Reward 3 is dropped and reward 1 goes after the current ones. Rewards 2 and 4 keep their
        // input order.
        assertEquals(listOf(2, 4, 1), rewards.map { it.id })
    }
}
