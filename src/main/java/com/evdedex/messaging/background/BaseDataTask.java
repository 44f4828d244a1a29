package com.evdedex.messaging.background;

import com.evdedex.messaging.background.filesharing.DataTaskParams;

import d.e.messaging.SdkHolder;

/**
 * Keeps a downloaded file: saveFile writes the bytes and gives the path, which becomes the file
 * row's local copy.
 */
public abstract class BaseDataTask {

    protected final DataTaskParams taskParams;

    protected BaseDataTask(DataTaskParams taskParams) {
        this.taskParams = taskParams;
    }

    protected abstract String saveFile(byte[] byteArray);

    public String execute(byte[] byteArray) {
        String path = saveFile(byteArray);
        if (path != null && taskParams.getFileRowId() >= 0) {
            SdkHolder.getInstance().getConnector().fileManager.setLocalUrlAsync(taskParams.getFileRowId(), path).execute();
        }
        return path;
    }
}
