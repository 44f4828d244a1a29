/*
 * Voice upload task whose request is an AddressType command carrying the file name and duration
 * taken from an UploadVoiceTaskBundle.
 */
package com.evdedex.messaging.background.voiceupload;

import com.evdedex.messaging.background.filesharing.UploadVoiceTaskBundle;

import d.e.messaging.SdkHolder;
import sdk.core.messaging.commands.AddressType;
import sdk.core.messaging.exceptions.FileSharingException;

public class UploadVoiceRequestTask extends UploadVoiceTask {

    public UploadVoiceRequestTask(UploadVoiceTaskBundle bundle, Integer reqId) throws FileSharingException {
        super(bundle,reqId);

        this.fileName = bundle.getFileName();
    }

    /**
     * This runs from the superclass constructor before fileName is assigned above, so it reads the
     * file name from params; mimeType has already been set there by loadPlaceholderImage.
     */
    @Override
    protected void createUploadRequest(String dataPath, String filePath) {
        this.uploadRequest = new AddressType(SdkHolder.getInstance().getConnector(),
                params.getBrandId(),
                params.getTargetId(),
                params.getMessage(),
                dataPath,
                filePath,
                params.getEventId(),
                params.getDialogId(),
                ((UploadVoiceTaskBundle) params).getFileName(),this.mimeType, ((UploadVoiceTaskBundle) params).getDuration());
        setRequestCallbacks();
    }
}
