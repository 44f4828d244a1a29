/*
 * Collects what one file upload needs through chained setters that each return the bundle, and
 * then build fills in what can be derived. The path, URI, extension and content type are protected
 * so that subclasses can set them. setMessageInfo sets the fields that identify the message
 * together. The getters return the values as stored, and fields that were never set stay null or
 * zero.
 */
package com.evdedex.messaging.background.filesharing;

import android.content.Context;
import android.net.Uri;

import com.evdedex.infra.utils.UploadPresenter;

import app.messaging.requests.UploadParams;

/**
 * What an upload of one file needs: where the file is, its type, and the message it belongs to.
 */
public class UploadFileTaskBundle {

    /**
     * Set directly by a subclass, or in build from the URI's path when it is still null.
     */
    protected String filePath;
    protected Uri fileUri;
    protected String fileExtension;
    protected String contentType;

    private UploadPresenter uploadPresenter;
    private UploadParams uploadParams;
    private String conversationId;
    private String originalFileName;
    private String remoteUrl;
    /**
     * build overwrites this with its own argument, so a value set earlier through setMaxDimension
     * does not survive a build.
     */
    private int maxDimension;
    private String brandId;
    private String targetId;
    private String dialogId;
    private String eventId;
    private String message;
    private int taskId;

    public UploadFileTaskBundle setUploadPresenter(UploadPresenter presenter) {
        this.uploadPresenter = presenter;
        return this;
    }

    public UploadFileTaskBundle setUploadParams(UploadParams params) {
        this.uploadParams = params;
        return this;
    }

    public UploadFileTaskBundle setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public UploadFileTaskBundle setOriginalFileName(String fileName) {
        this.originalFileName = fileName;
        return this;
    }

    public UploadFileTaskBundle setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
        return this;
    }

    public UploadFileTaskBundle setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
        return this;
    }

    public UploadFileTaskBundle setMaxDimension(int maxDimension) {
        this.maxDimension = maxDimension;
        return this;
    }

    /**
     * All six message fields are assigned on each call, so a later call replaces every one of
     * them, including with null.
     */
    public UploadFileTaskBundle setMessageInfo(String brandId, String targetId, String dialogId, String eventId, String message, int taskId) {
        this.brandId = brandId;
        this.targetId = targetId;
        this.dialogId = dialogId;
        this.eventId = eventId;
        this.message = message;
        this.taskId = taskId;
        return this;
    }

    /**
     * Works out the file's path (and, in subclasses, its extension and content type).
     */
    public UploadFileTaskBundle build(int maxDimension, Context context) {
        setMaxDimension(maxDimension);
        // An explicit path wins: the URI's path is used only when no path was set, and when both
        // are null the path stays null.
        if (filePath == null && fileUri != null) {
            filePath = fileUri.getPath();
        }
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getContentType() {
        return contentType;
    }

    public UploadPresenter getUploadPresenter() {
        return uploadPresenter;
    }

    public UploadParams getUploadParams() {
        return uploadParams;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getMessage() {
        return message;
    }

    public int getTaskId() {
        return taskId;
    }
}
