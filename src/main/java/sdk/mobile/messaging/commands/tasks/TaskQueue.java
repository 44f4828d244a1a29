package sdk.mobile.messaging.commands.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Consumer messages that wait for their conversation: while a new conversation is being requested
 * for a target, each publish is queued under that target and runs once the conversation exists
 * (or is dropped with the request when it fails).
 */
public class TaskQueue {

    /**
     * A queued task; it gets the id of the conversation the server created.
     */
    public interface Task {
        void run(String conversationId);
    }

    private final Map<String, List<Task>> pending = new HashMap<>();
    private final Set<String> urgent = new HashSet<>();
    private final Map<String, String> created = new HashMap<>();

    /**
     * Queues a task for the target. Returns true when this is the first task of the target, that
     * is when the caller has to start the conversation request.
     */
    public synchronized boolean add(String targetId, Task task, boolean isUrgent) {
        List<Task> tasks = pending.get(targetId);
        boolean first = tasks == null;
        if (first) {
            tasks = new ArrayList<>();
            pending.put(targetId, tasks);
            created.remove(targetId);
        }
        tasks.add(task);
        if (isUrgent) {
            urgent.add(targetId);
        }
        return first;
    }

    public synchronized boolean isPending(String targetId) {
        return pending.containsKey(targetId);
    }

    public synchronized boolean isUrgent(String targetId) {
        return urgent.contains(targetId);
    }

    /**
     * The conversation the server last created for the target; the store knows it only once the
     * server's conversation change arrives, so sends in between go to it.
     */
    public synchronized String getCreatedConversation(String targetId) {
        return created.get(targetId);
    }

    /**
     * Runs the queued tasks of the target in order and forgets them.
     */
    public void run(String targetId, String conversationId) {
        List<Task> tasks;
        synchronized (this) {
            tasks = pending.remove(targetId);
            urgent.remove(targetId);
            created.put(targetId, conversationId);
        }
        if (tasks != null) {
            for (Task task : tasks) {
                task.run(conversationId);
            }
        }
    }

    /**
     * Drops the queued tasks of the target; returns how many were dropped.
     */
    public synchronized int drop(String targetId) {
        urgent.remove(targetId);
        List<Task> tasks = pending.remove(targetId);
        return tasks == null ? 0 : tasks.size();
    }

    public synchronized void clear() {
        pending.clear();
        urgent.clear();
        created.clear();
    }
}
