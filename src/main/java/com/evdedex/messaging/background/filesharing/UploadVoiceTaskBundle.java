package com.evdedex.messaging.background.filesharing;

/**
 * An upload of a recorded voice message: the file's name and the recording's length (ms).
 */
public class UploadVoiceTaskBundle extends UploadFileTaskBundle {

    private String fileName;
    private long duration;

    public UploadVoiceTaskBundle setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UploadVoiceTaskBundle setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public UploadVoiceTaskBundle setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDuration() {
        return duration;
    }
}
