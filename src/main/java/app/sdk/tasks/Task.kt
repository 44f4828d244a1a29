package app.sdk.tasks

/**
 * One step of an SDK task chain; map carries what the previous step hands on.
 */
interface Task {
    fun execute(map: Map<String, Any?> = emptyMap())
}
