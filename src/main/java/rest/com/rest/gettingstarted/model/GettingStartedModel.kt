/*
 * Holds one member's getting-started card state: removal, progress, collapse and completed task
 * entries.
 */
package rest.com.rest.gettingstarted.model

data class GettingStartedModel(
    var memberId: String = "",
    var isRemoved: Boolean = false,
    var isInProgress: Boolean = false,
    var isCollapsed: Boolean = false,
    var taskCompletedItemsList: MutableList<String> = mutableListOf()
)
