/*
 * Voice upload whose file name is supplied by the caller rather than cut from the file path. It
 * also carries the recording's length for its callers, and inherits storage unchanged.
 */
package sdk.core.messaging.commands;

import d.e.messaging.MessagingManager;

/**
 * The upload of an already recorded voice file: its name and length are known.
 */
public class AddressType extends UploadVoiceCommand {

    private final String fileName;
    private final long duration;

    public AddressType(MessagingManager messaging, String brandId, String targetId, String message, String dataPath,
                       String filePath, String eventId, String dialogId, String fileName, String mimeType, long duration) {
        super(messaging, brandId, targetId, message, dataPath, filePath, eventId, dialogId, mimeType);
        this.fileName = fileName;
        this.duration = duration;
    }

    /**
     * Overrides the path-derived name with the one passed in.
     */
    @Override
    protected String getFileName() {
        return fileName;
    }

    public long getDuration() {
        return duration;
    }
}
