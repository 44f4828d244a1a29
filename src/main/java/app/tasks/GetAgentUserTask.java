/*
 * Fetches details of the agent assigned to the current open dialog, at most once per brand state.
 * A per-brand done flag short-circuits later runs. Every path through execute sets that flag and
 * reports success, even when no request is sent.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import com.evdedex.messaging.model.Dialog;

import app.messaging.requests.AgentUserRequest;

import d.e.messaging.MessagingManager;

public class GetAgentUserTask extends BaseTask {
    private static final String TAG = "GetAgentUserTask";

    private final MessagingManager context;

    public GetAgentUserTask(MessagingManager context) {
        this.context = context;
    }

    @Override
    public void execute() {

        // A set flag means a run already reached completeWithMessage, so no dialog lookup or
        // request follows.
        if ((context.connectionManager.getBrandState(brandId)).isAgentUserTaskDone()) {
            finisher.onTaskSuccess();
            return;
        }

        LPLogger.INSTANCE.info(TAG, "Running get updated user task...");

        Dialog currentDialog = context.dialogManager.getCurrentDialog();
        if (currentDialog != null && currentDialog.isOpen()) {
            String agentId = currentDialog.getAssignedAgentId();
            if (TextUtils.isEmpty(agentId)) {
                completeWithMessage("No assigned agent for current conversation");
            } else {
                // The agent request is fired and not awaited; success is reported right after this
                // call returns.
                new AgentUserRequest(context, currentDialog.getBrandId(), agentId,
                        currentDialog.getDialogId(), false).execute();
                completeWithMessage("Bringing assigned agent details...");
            }
        } else {
            completeWithMessage("No active conversation");
        }
    }

    /**
     * Sets the brand's done flag before reporting success, so the next execute takes the early
     * return.
     */
    private void completeWithMessage(String message) {
        LPLogger.INSTANCE.debug(TAG, message);
        (context.connectionManager.getBrandState(brandId)).setAgentUserTaskDone(true);
        finisher.onTaskSuccess();
    }
}
