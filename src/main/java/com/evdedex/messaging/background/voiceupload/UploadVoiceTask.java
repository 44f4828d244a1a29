/*
 * Prepares a voice recording for upload: the constructor loads the whole file into fileContent,
 * sets a placeholder picture as the thumbnail and creates the upload command with its callbacks.
 * The steps run in a fixed order because createUploadRequest reads params and mimeType, which are
 * set earlier in the constructor. Subclasses swap in a different command by overriding
 * createUploadRequest.
 */
package com.evdedex.messaging.background.voiceupload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.R;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;

import d.e.messaging.SdkHolder;
import sdk.core.messaging.commands.UploadVoiceCommand;
import sdk.core.messaging.exceptions.FileSharingException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UploadVoiceTask extends BaseUploadTask {

    /**
     * Base64 of the placeholder picture, returned as the thumbnail.
     */
    private String encodedPlaceholder;
    protected String mimeType;
    protected UploadFileTaskBundle params;

    /**
     * Reads the whole file into memory and then builds the request. If the read fails it throws
     * FileSharingException, so no task is made without its file content and request.
     */
    public UploadVoiceTask(UploadFileTaskBundle bundle, Integer reqId) throws FileSharingException {
        super(reqId);

        if (bundle == null) {
            throw new FileSharingException("Params is null");
        }

        this.params = bundle;

        // A missing file gives length 0, and opening it then throws, which is caught below and
        // rethrown as FileSharingException.
        File file = new File(this.params.getFilePath());
        int size = (int) file.length();
        byte[] byteArray = new byte[size];

        try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
            buf.read(byteArray, 0, byteArray.length);
            buf.close();

            this.fileContent = byteArray;

        } catch (IOException e) {
            LPLogger.INSTANCE.error("UploadVoiceTask", ErrorCode.ERR_000000B2,"UploadVoiceTask: cannot extract file byteArray. Aborting upload file",e);
            throw new FileSharingException("Cannot read " + this.params.getFilePath());
        }

        // This must run before createUploadRequest, which passes mimeType into the command; no
        // data path is given, only the local file path.
        loadPlaceholderImage();
        createUploadRequest(null,this.params.getFilePath());
    }

    private void loadPlaceholderImage() {
        Bitmap bitmap = BitmapFactory.decodeResource(ContextProvider.instance.getApplicationContext().getResources(), R.drawable.voice_placeholder);
        this.encodedPlaceholder = ImageUtils.bitmapToBase64(bitmap);
        // The MIME type is that of the PNG placeholder, not of the recording.
        this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("png");
    }

    protected void createUploadRequest(String dataPath, String filePath) {
        this.uploadRequest = new UploadVoiceCommand(SdkHolder.getInstance().getConnector(),
                params.getBrandId(),
                params.getTargetId(),
                params.getMessage(),
                dataPath,
                filePath,
                params.getEventId(),
                params.getDialogId(),this.mimeType);
        // Attaches callbacks to the request just created, so it must follow the assignment.
        setRequestCallbacks();
    }

    @Override
    protected byte[] getFileContent() {
        return fileContent;
    }

    @Override
    public int getTaskId() {
        return params.getTaskId();
    }

    @Override
    public String getThumbnailBase64() {
        return this.encodedPlaceholder;
    }

    /**
     * Exposes the same bundle that was given to the constructor.
     */
    @Override
    protected UploadFileTaskBundle getUploadTaskBundle() {
        return this.params;
    }
}
