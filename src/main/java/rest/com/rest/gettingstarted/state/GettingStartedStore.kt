package rest.com.rest.gettingstarted.state

/**
 * Per-member getting started state; refresh picks the member that the other calls act on.
 */
interface GettingStartedStore {
    fun refresh()
    fun setInProgress(inProgress: Boolean)
    fun setCollapsed(collapsed: Boolean)
    fun getCompletedTasks(): List<String>
    fun isRemoved2(): Boolean
    fun isUpdated(): Boolean
    fun isCollapsed2(): Boolean
    fun isInProgress2(): Boolean
    fun setRemoved(removed: Boolean)
    fun setUpdated(updated: Boolean)
    fun addCompletedTask(taskId: String)
}
