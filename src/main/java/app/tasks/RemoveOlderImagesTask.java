/*
 * Removes older files for the one conversation id given at construction, through the SDK
 * connector. The task has no error outcome.
 */
package app.tasks;

import com.evdedex.messaging.model.ConnectionTimes;

import d.e.messaging.SdkHolder;

public class RemoveOlderImagesTask extends NamedBrandTask {

    private static final String TAG = "RemoveOlderImagesTask";

    /**
     * Fixed for the life of the task and passed as is to removeOlderFiles.
     */
    private String conversationId;

    public RemoveOlderImagesTask(String conversationId ) {
        super();
        this.conversationId = conversationId;
    }

    @Override
    public void execute() {
            // ConnectionTimes.startRemoveOlderImages() and ConnectionTimes.endRemoveOlderImages() bracket the removal. The task succeeds once removeOlderFiles
            // returns.
            ConnectionTimes.startRemoveOlderImages();
        SdkHolder.getInstance().getConnector().removeOlderFiles(conversationId);
        ConnectionTimes.endRemoveOlderImages();

        finisher.onTaskSuccess();
    }



    @Override
    public String getTaskName() {
        return TAG;
    }

}
