package com.evdedex.messaging.background;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.background.filesharing.FileType;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.FileAttachment;
import com.evdedex.messaging.model.Message;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import d.e.messaging.MessagingManager;

/**
 * The file work of the chat: keeps the consumer's shared files (a message row and a file row each)
 * and their local copies, and trims old local copies. Sending a file's bytes needs the
 * file-sharing service of the chat server, which this build does not reach: such a file message
 * is stored and marked ERROR, and the callback is told it failed.
 */
public class BackgroundTaskManager {

    private static final String TAG = "BackgroundTaskManager";

    public interface UploadCallback {
        void onDone();

        void onFailed(Throwable e);
    }

    public interface DownloadCallback {
        void onDone();

        void onFailed(Throwable e);
    }

    private final MessagingManager messaging;
    private final Context context;
    private final Set<Long> uploadsInProgress = ConcurrentHashMap.newKeySet();

    public BackgroundTaskManager(MessagingManager messaging, Context context) {
        this.messaging = messaging;
        this.context = context;
    }

    /**
     * A new file from the consumer: its local copy, its message and file rows.
     */
    public void uploadFile(FileType fileType, String brandId, String targetId, String fileUri, String caption,
                           boolean imageFromCamera, UploadCallback callback) {
        String path = ImageUtils.getImagePath(context, Uri.parse(fileUri));
        if (path == null) {
            callback.onFailed(new IOException("Can't read " + fileUri));
            return;
        }
        Conversation conversation = messaging.conversationManager.getConversation(targetId);
        String dialogId = conversation != null ? conversation.getConversationId() : targetId;
        MessagingChatMessage message = new MessagingChatMessage(messaging.getContactValue(brandId),
                caption == null ? "" : caption, System.currentTimeMillis(), dialogId, UUID.randomUUID().toString(),
                messageType(fileType), MessagingChatMessage.MessageState.PENDING, EncryptionVersion.NONE);
        long rowId = messaging.messageManager.addMessage(message, true).executeSynchronously();
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        messaging.fileManager.insertFileAsync(rowId, new FileAttachment(null, extension, path, null, rowId)).execute();
        send(message, rowId, callback);
    }

    /**
     * Sends a stored file message again.
     */
    public void resendFile(FileType fileType, String brandId, String targetId, String messageText, String eventId,
                           long messageTime, long originalMessageTime, UploadCallback callback) {
        Message message = messaging.messageManager.queryMessageByEventId(eventId).executeSynchronously();
        if (message == null) {
            callback.onFailed(new IllegalArgumentException("No message " + eventId));
            return;
        }
        send(message, message.getLocalId(), callback);
    }

    private void send(MessagingChatMessage message, long rowId, UploadCallback callback) {
        uploadsInProgress.add(rowId);
        ArrayList<String> eventIds = new ArrayList<>();
        eventIds.add(message.getEventId());
        messaging.messageManager.updateMessagesState(eventIds, MessagingChatMessage.MessageState.ERROR);
        uploadsInProgress.remove(rowId);
        LPLogger.INSTANCE.warning(TAG, "file message " + message.getEventId() + " not sent: no file-sharing service");
        callback.onFailed(new UnsupportedOperationException("File sharing is not available"));
    }

    /**
     * A file is shown from its local copy; one that has none can't be fetched in this build.
     */
    public void downloadFile(FileType fileType, String dialogId, String title, String brandId, long originalMessageTime,
                             long fileRowId, String conversationId, DownloadCallback callback) {
        FileAttachment file = messaging.fileManager.findFileByIdAsync(fileRowId).executeSynchronously();
        if (file != null && !TextUtils.isEmpty(file.getLocalUrl()) && new File(file.getLocalUrl()).exists()) {
            callback.onDone();
        } else {
            callback.onFailed(new UnsupportedOperationException("File sharing is not available"));
        }
    }

    /**
     * Keeps at most maxFiles local copies of these extensions for the brand: the oldest others are
     * deleted from disk and their rows forget the copy.
     */
    public void removeMultipleOlderFiles(String brandId, int maxFiles, String extensions) {
        messaging.fileManager.countLocalUrlsAsync(brandId, extensions).setOnResult(count -> {
            int extra = (count == null ? 0 : count) - maxFiles;
            if (extra <= 0) {
                return;
            }
            ArrayList<String> oldest = messaging.fileManager.getOldestLocalUrlsAsync(brandId, extra, extensions).executeSynchronously();
            if (oldest == null) {
                return;
            }
            for (String localUrl : oldest) {
                File file = new File(localUrl);
                if (file.exists() && !file.delete()) {
                    LPLogger.INSTANCE.warning(TAG, "could not delete " + localUrl);
                }
                messaging.fileManager.clearLocalUrlAsync(localUrl).executeSynchronously();
            }
        }).execute();
    }

    public String getInProgressUploadMessageRowIdsString() {
        return TextUtils.join(",", uploadsInProgress);
    }

    /**
     * Writes a recorded voice message under files/voice and gives its path (null on failure).
     */
    public String saveVoiceFile(byte[] bytes) {
        File folder = new File(context.getFilesDir(), "voice");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, System.currentTimeMillis() + ".m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LPLogger.INSTANCE.warning(TAG, "could not save voice file", e);
            return null;
        }
    }

    private static MessagingChatMessage.MessageType messageType(FileType fileType) {
        switch (fileType.getCommonFileType()) {
            case VOICE:
                return MessagingChatMessage.MessageType.CONSUMER_VOICE;
            case DOCUMENT:
                return MessagingChatMessage.MessageType.CONSUMER_DOCUMENT;
            default:
                return MessagingChatMessage.MessageType.CONSUMER_IMAGE;
        }
    }
}
