/*
 * Contract for reading and writing a member's getting-started state; implementations expect
 * `refresh()` to load the state before the other calls.
 */
package rest.com.rest.gettingstarted.state

interface GettingStartedStore {
    fun refresh()
    fun setInProgress(inProgress: Boolean)
    fun setCollapsed(collapsed: Boolean)
    fun getCompletedTasks(): List<String>
    fun isRemoved(): Boolean
    fun isUpdated(): Boolean
    fun isCollapsed(): Boolean
    fun isInProgress(): Boolean
    fun setRemoved(removed: Boolean)
    fun setUpdated(updated: Boolean)
    fun addCompletedTask(taskId: String)
}
