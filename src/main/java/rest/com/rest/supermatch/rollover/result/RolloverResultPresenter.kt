/*
 * Turns the outcome of a fund rollover into a header text, the rows of the result list and
 * analytics detail. onStateChanged stores new data, asks the view to refresh and show items, and
 * then sends screen-detail tracking, which calls back into detailParams. getItems, getHeaderText
 * and detailParams all branch on the same four outcomes: empty, all funds succeeded, all failed,
 * or a mix. The presenter also serves compliance tracking with a fixed screen-access event.
 */
package rest.com.rest.supermatch.rollover.result

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenDetailTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.rollover.SuperMatchRolloverViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.StringProvider

class RolloverResultPresenter(
    private val view: RolloverResultView,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider(),
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()
) : SuperMatchComplianceTracking.EventSource, ScreenDetailTracking.DetailProvider {

    /**
     * Starting at EMPTY makes every getter return an empty result until the first state with data
     * arrives.
     */
    private var state = SuperMatchRolloverViewData.EMPTY

    /**
     * The tracker is built on first access and takes this presenter as its detail provider.
     */
    private val screenDetailLazy = lazy { ScreenDetailTracking(this) }

    val screenDetailTracking: ScreenDetailTracking
        get() = (screenDetailLazy.value)

    fun getItems(): List<RolloverResultItem> {

        // isEmpty is checked first, so an empty state never reaches the other checks. The branch
        // order matches getHeaderText and detailParams; keep them in step so the header,
        // the list and the tracked detail describe the same outcome.
        return when {

            state.isEmpty -> emptyList()
            state.allFundsSucceeded() -> buildSuccessItems()
            state.allFundsFailed() -> {

                buildFailureItems()
            }
            else -> buildPartialItems()
        }
    }

    /**
     * The success header comes from string resources, while the failure and partial headers are
     * Kentiko messages looked up by path.
     */
    fun getHeaderText(): String = when {

        state.isEmpty -> ""
        state.allFundsSucceeded() -> resourceUtil.getString(R.string.congratulations_combined)
        state.allFundsFailed() -> kentikoHelper.getMessage("/supermatch/consolidation_fail_header")
        else -> kentikoHelper.getMessage("/supermatch/consolidation_partial_fail_header")
    }

    private fun buildFailureItems(): List<RolloverResultItem> {
        return listOf(
            SummaryItem(
                body = listOf(
                    kentikoHelper.getMessage("/supermatch/consolidation_fail_body")
                )
            )
        )
    }

    /**
     * With two failed and three succeeded selected funds, the list is a failure summary whose body
     * is formatted with 2, then two fund rows, a divider, a success summary and three fund rows,
     * for 8 rows in all.
     */
    private fun buildPartialItems(): List<RolloverResultItem> {
        val list = mutableListOf<RolloverResultItem>()

        list.add(
            SummaryItem(
                resourceUtil.getString(R.string.combine_partial_failure_header), listOf(
                    resourceUtil.getFormattedString(
                        R.string.combine_partial_failure_body,
                        state.failedSelectedFunds().size
                    )
                )
            )
        )
        list.addAll(state.failedSelectedFunds().map { FundItem(it) })

        list.add(DividerItem())

        list.add(
            SummaryItem(
                resourceUtil.getString(R.string.combine_partial_success_header), listOf(
                    resourceUtil.getString(R.string.combine_partial_success_body)
                )
            )
        )

        list.addAll(state.succeededSelectedFunds().map { FundItem(it) })
        return list
    }

    /**
     * The two messages become separate body lines of a single summary row.
     */
    private fun buildSuccessItems(): List<RolloverResultItem> {
        return listOf(
            SummaryItem(
                body = listOf(
                    kentikoHelper.getMessage("/supermatch/consolidation_success_body_pt1"),
                    kentikoHelper.getMessage("/supermatch/consolidation_success_body_pt3"),
                )
            )
        )
    }

    /**
     * A state whose data is null is ignored, so the previous data stays shown. Tracking runs after
     * the assignment because detailParams reads the stored state.
     */
    fun onStateChanged(state: ResultState<SuperMatchRolloverViewData>) {
        val data = state.data
        if (data != null) {
            this.state = data
            view.refreshUi()
            view.showItems()
            screenDetailTracking.sendScreenDetailTracking()
        }
    }

    override fun detailParams(): Map<String, String> {
        // Besides building params, this switches the view to the success layout when every fund
        // succeeded, so that layout change happens during screen-detail tracking.
        when {
            state.allFundsSucceeded() -> view.showSuccessLayout()
        }
        // An empty state sends no params. Every other outcome pairs the shared item_name tag with
        // a detail value naming the outcome.
        return when {
            state.isEmpty -> emptyMap()
            state.allFundsSucceeded() -> mapOf(
                itemNameTag, "detail" to "consolidation_success"
            )
            state.allFundsFailed() -> mapOf(
                itemNameTag, "detail" to "consolidation_fail"
            )
            else -> mapOf(
                itemNameTag, "detail" to "consolidation_partial_success"
            )
        }
    }

    /**
     * Compliance tracking gets a new, identical screen-access event on each call.
     */
    override fun currentEvent() = getCombineStatusEvent()

    private fun getCombineStatusEvent(): SuperMatchTrackingEvent {
        return SuperMatchTrackingEvent(
            eventPage = "SM2 CONSOLIDATION COMPLETED",
            eventContext = "SM2",
            eventType = "Screen Access"
        )
    }

    /**
     * These are the callbacks the presenter drives after each state change.
     */
    interface RolloverResultView {

        fun showSuccessLayout()

        fun refreshUi()

        fun showItems()
    }

    companion object {

        /**
         * The item_name pair is shared by every non-empty detail map, and its value is a path
         * built from two segments.
         */
        private val itemNameTag = "item_name" to AnalyticsUtils.toPath(
            "supermatch",
            "consolidation_status"
        )
    }
}
