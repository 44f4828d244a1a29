/*
 * Holds one upload's request id, file bytes and send command, and leaves it to subclasses to
 * create the command and to supply the content, thumbnail and bundle. A listener given to
 * setListener is passed on to the command. execute then either reports failure to that listener or
 * runs the command with the content and the thumbnail.
 */
package com.evdedex.messaging.background.filesharing;

import com.evdedex.infra.logging.LPLogger;

import sdk.core.messaging.commands.UploadVoiceCommand;

/**
 * One upload: the file's bytes, and the command that stores its message and sends it.
 */
public abstract class BaseUploadTask {

    private static final String TAG = "BaseUploadTask";

    protected final Integer requestId;
    protected byte[] fileContent;
    protected String fileName;
    protected UploadVoiceCommand uploadRequest;
    private UploadVoiceCommand.Listener listener;

    protected BaseUploadTask(Integer requestId) {
        this.requestId = requestId;
    }

    public void setListener(UploadVoiceCommand.Listener listener) {
        this.listener = listener;
        // The listener reaches the command only if the command already exists, so
        // setRequestCallbacks has to run again once the command is created.
        setRequestCallbacks();
    }

    /**
     * Hands the task's listener to its command (after the command was created).
     */
    protected void setRequestCallbacks() {
        if (uploadRequest != null) {
            uploadRequest.setListener(listener);
        }
    }

    public void execute() {
        // With no command or no content, nothing is sent: a listener, if set, gets onFailed, and
        // otherwise the failure is only logged.
        if (uploadRequest == null || getFileContent() == null) {
            LPLogger.INSTANCE.warning(TAG, "upload " + getTaskId() + " has no file to send");
            if (listener != null) {
                listener.onFailed(new IllegalStateException("No file content"));
            }
            return;
        }
        uploadRequest.execute(getFileContent(), getThumbnailBase64());
    }

    protected abstract byte[] getFileContent();

    public abstract int getTaskId();

    public abstract String getThumbnailBase64();

    protected abstract UploadFileTaskBundle getUploadTaskBundle();
}
