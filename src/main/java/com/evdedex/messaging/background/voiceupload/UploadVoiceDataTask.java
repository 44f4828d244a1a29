/*
 * Supplies the save step for a voice data task by handing the received bytes to the background
 * task manager's saveVoiceFile and returning its result.
 */
package com.evdedex.messaging.background.voiceupload;

import com.evdedex.messaging.background.BaseDataTask;
import com.evdedex.messaging.background.filesharing.DataTaskParams;

import d.e.messaging.SdkHolder;

public class UploadVoiceDataTask extends BaseDataTask {
    public UploadVoiceDataTask(DataTaskParams bundle) {
        super(bundle);
    }

    @Override
    protected String saveFile(byte[] byteArray) {
        return SdkHolder.getInstance().getConnector().getBackgroundTaskManager().saveVoiceFile(byteArray);
    }
}
