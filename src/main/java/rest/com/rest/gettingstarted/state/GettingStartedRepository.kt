/*
 * Keeps per-member getting-started state (in-progress, collapsed, removed, completed task ids) as
 * one JSON list in private SharedPreferences. Every setter rewrites the whole list. The
 * constructor loads the list, but `refresh()` must run before the other accessors, because it sets
 * the member id and picks the entry they all read. The "updated" flag is stored apart from the
 * list and is shared by every member.
 */
package rest.com.rest.gettingstarted.state

import android.content.Context
import android.content.SharedPreferences
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.MemberSessionManager
import rest.com.rest.gettingstarted.model.GettingStartedModel

class GettingStartedRepository(context: Context) : GettingStartedStore {

    companion object

    private var preferences: SharedPreferences =
        context.getSharedPreferences("GETTING_STARTED_PREFERENCES", Context.MODE_PRIVATE)
    /**
     * One editor is created once and reused by every write; each write ends with `apply()`, which
     * saves asynchronously.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()
    /**
     * This same list object is returned by `getCompletedTasks()` and stored into the model by
     * `addCompletedTask()`, so callers see later additions.
     */
    private var completedTasks: MutableList<String> = mutableListOf()
    private var models: MutableList<GettingStartedModel> = mutableListOf()
    private var memberId: String = ""
    /**
     * This stays 0 until refresh(). If nothing is stored, index 0 does not exist, and only
     * isRemoved checks for an empty list.
     */
    private var selectedIndex: Int = 0
    private val jsonMapper by lazy { JsonMapper.create() }

    init {
        // The member id is still empty here, so the list is loaded but no entry is selected yet.
        reloadModels()
    }

    private fun addDefaultModel() {
        val model = GettingStartedModel(memberId)
        models.add(model)
        saveModels()
    }

    /**
     * Builds a new list rather than handing out the model's own list, so the field starts out as
     * its own copy after each refresh.
     */
    private fun getCompletedTaskIds(): MutableList<String> {
        val completedTasks = mutableListOf<String>()

        completedTasks.addAll(models[selectedIndex].taskCompletedItemsList)

        return completedTasks
    }

    private fun reloadModels() {
        models.clear()
        models.addAll(loadModels())
    }

    /**
     * When the key is absent, the fallback is the JSON of an empty list, so parsing yields an
     * empty list instead of failing.
     */
    private fun loadModels(): List<GettingStartedModel> {

        //sets the default to a new empty ArrayList<GettingStartedModel> to be used in JSON processing
        val defaultModels = ArrayList<GettingStartedModel>()
        val defaultModelJson = jsonMapper.toJson(defaultModels)

        val loadedModels = jsonMapper.fromJson(preferences.getString("PREF_GETTING_STARTED_MODEL_LIST", defaultModelJson),
                Array<GettingStartedModel>::class.java).toList()

        return loadedModels

    }

    /**
     * Writes the full list under the same key, replacing what was stored before.
     */
    private fun saveModels() {

        val defaultModels = models
        val defaultModelJson = jsonMapper.toJson(defaultModels)

        editor.putString("PREF_GETTING_STARTED_MODEL_LIST", defaultModelJson)
        editor.apply()
    }

    /**
     * The order matters: reload, read the member id, add a default entry if it is missing, then
     * find its index and copy its task ids. Example: stored entries for members A and B with
     * current member B give no add, index 1, and B's task ids.
     */
    override fun refresh() {
        reloadModels()
        memberId = MemberSessionManager.getInstance().memberId

        //Check to see if there is a getting started model for the member, if not add it
        if (!models.any { it.memberId == memberId }) {
            addDefaultModel()
        }

        // If several entries share the member id, the last match sets the index.
        for (model in models) {
            if (model.memberId == memberId) {
                selectedIndex = models.indexOf(model)
            }
        }

        completedTasks = getCompletedTaskIds()
    }

    override fun setInProgress(inProgress: Boolean) {
        models[selectedIndex] = models[selectedIndex].copy(isInProgress = inProgress)
        saveModels()
    }

    override fun setCollapsed(collapsed: Boolean) {
        models[selectedIndex] = models[selectedIndex].copy(isCollapsed = collapsed)
        saveModels()
    }

    override fun getCompletedTasks(): MutableList<String> = completedTasks

    override fun isRemoved(): Boolean {
        return if (models.isNotEmpty()) models[selectedIndex].isRemoved else false
    }

    /**
     * Read straight from preferences on each call, not from the loaded models.
     */
    override fun isUpdated(): Boolean = preferences.getBoolean("PREF_GETTING_STARTED_UPDATED", false)

    override fun isCollapsed(): Boolean {
        return models[selectedIndex].isCollapsed
    }

    override fun isInProgress(): Boolean {
        return models[selectedIndex].isInProgress
    }


    override fun setRemoved(removed: Boolean) {
        models[selectedIndex] = models[selectedIndex].copy(isRemoved = removed)
        saveModels()
    }

    override fun setUpdated(updated: Boolean) {
        editor.putBoolean("PREF_GETTING_STARTED_UPDATED", updated)
        editor.apply()
    }

    /**
     * Duplicate ids are not filtered; the shared list goes into the model copy and the whole list
     * is saved.
     */
    override fun addCompletedTask(taskId: String) {
        completedTasks.add(taskId)
        models[selectedIndex] = models[selectedIndex].copy(taskCompletedItemsList = completedTasks)
        saveModels()
    }
}
