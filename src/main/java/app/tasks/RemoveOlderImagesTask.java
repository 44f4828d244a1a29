package app.tasks;

import com.evdedex.messaging.model.p3;

import d.e.messaging.SdkHolder;

public class RemoveOlderImagesTask extends NamedBrandTask {

    private static final String TAG = "RemoveOlderImagesTask";

    private String conversationId;

    public RemoveOlderImagesTask(String conversationId ) {
        super();
        this.conversationId = conversationId;
    }

    @Override
    public void execute() {
            // p3.u() and p3.t() bracket the removal. The task succeeds once removeOlderFiles
            // returns.
            p3.u();
        SdkHolder.getInstance().getConnector().removeOlderFiles(conversationId);
        p3.t();

        finisher.onTaskSuccess();
    }



    @Override
    public String getTaskName() {
        return TAG;
    }

}
