package app.tasks;

import com.evdedex.infra.model.status.FailureReason;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import d.e.messaging.RequestType;

/**
 * One stage of a brand's connection, run by the ConnectionController: execute() does the work and
 * reports the outcome once through the finisher.
 */
public abstract class BaseTask {

    /**
     * Hears how a stage ended.
     */
    public interface Finisher {
        void onTaskSuccess();

        void onTaskError(RequestType type, Exception exception);

        void onTaskError(ConnectionStage stage, ConnectionFailure failure, Exception exception);

        void onTaskFailure(ConnectionStage stage, ConnectionFailure failure, FailureReason reason, Exception exception);
    }

    protected String brandId;
    protected Finisher finisher;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setFinisher(Finisher finisher) {
        this.finisher = finisher;
    }

    public abstract void execute();
}
