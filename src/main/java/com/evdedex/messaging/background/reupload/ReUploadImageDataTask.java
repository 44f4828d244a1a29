/*
 * Supplies the save step for a re-upload data task: the received bytes are written as a full-size
 * image for the task's brand, and the resulting path string is returned.
 */
package com.evdedex.messaging.background.reupload;

import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.background.BaseDataTask;
import com.evdedex.messaging.background.filesharing.DataTaskParams;

public class ReUploadImageDataTask extends BaseDataTask {

    public ReUploadImageDataTask(DataTaskParams bundle) {
        super(bundle);
    }

    @Override
    protected String saveFile(byte[] byteArray) {
        return ImageUtils.saveBitmapToDisk(taskParams.getContext(), byteArray, taskParams.getBrandId(), ImageUtils.ImageSize.FULL, null);
    }
}
