/*
 * Image bundle for resuming an upload, carrying a file name, upload URL, byte offset and size
 * alongside the inherited fields, all set through chained setters.
 */
package com.evdedex.messaging.background.reupload;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.evdedex.infra.logging.LPLogger;

public class ReUploadImageTaskBundle extends ImageUploadBundle {

    private String fileName;
    private String uploadUrl;
    /**
     * Position to resume from, returned unchanged by getOffset.
     */
    private long offset;
    private long fileSize;

    public ReUploadImageTaskBundle setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ReUploadImageTaskBundle setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public ReUploadImageTaskBundle setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public ReUploadImageTaskBundle setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     * Unlike the parent, this derives extension and type only from filePath, so setFilePath must
     * be called before build; there is no content resolver lookup, JPG fallback or GIF remap.
     * Example: /img/a.png gives PNG and image/png.
     */
    @Override
    public ReUploadImageTaskBundle build(int maxDimension, Context context) {
        setMaxDimension(maxDimension);

        fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath).toUpperCase();
        contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        LPLogger.INSTANCE.debug("ReUploadImageTaskBundle", "build: mImageUri: " + fileUri + " mImageTypeExtension = " + fileExtension + " mImageContentType = " + contentType);
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getOffset() {
        return offset;
    }

    public ReUploadImageTaskBundle setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        return this;
    }
}
