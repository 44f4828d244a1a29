/*
 * Holds one file attachment of a message: preview, local file path, type, remote path, the owning
 * message row and the load status. An instance comes from the public constructor, from a copy that
 * takes a new row ID, or from a database cursor through fromCursor. toBundle packs the full state
 * for consumers. updateFrom merges a newer instance into this one and returns a bundle with the
 * same keys, holding what should be refreshed. Equality and hashing cover all seven fields, so two
 * attachments that differ only in load status are unequal.
 */
package com.evdedex.messaging.model;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.data.files.FileLoader;

import java.util.Objects;

public class FileAttachment {

    private long fileRowId;
    private String preview;
    private String fileType;
    private String localUrl;
    private long relatedMessageRowId;
    private FileLoader.LoadStatus loadStatus;
    private String swiftPath;

    /**
     * A new attachment starts at NOT_STARTED and keeps fileRowId 0 until the copy constructor or
     * updateFrom sets a row ID.
     */
    public FileAttachment(String previewUrl, String type, String localUrl, String swiftPath, long relatedMessageRowId) {
        this.preview = previewUrl;
        this.fileType = type;
        this.localUrl = localUrl;
        this.loadStatus = FileLoader.LoadStatus.NOT_STARTED;
        this.relatedMessageRowId = relatedMessageRowId;
        this.swiftPath = swiftPath;
    }
    
    private FileAttachment(Cursor c) {
        // Reads file_row_id when the cursor has that column, and falls back to _id otherwise.
        int fileRowIdIndex = c.getColumnIndex("file_row_id");
        if (fileRowIdIndex != -1) {
            fileRowId = c.getLong(fileRowIdIndex);
        } else {
            fileRowId = c.getLong(c.getColumnIndex("_id"));
        }
        // The message row ID is read with getInt and then widened to the long field.
        relatedMessageRowId = c.getInt(c.getColumnIndex("relatedMessageRowID"));
        preview = c.getString(c.getColumnIndex("preview"));
        fileType = c.getString(c.getColumnIndex("fileType"));
        localUrl = c.getString(c.getColumnIndex("localUrl"));
        // The stored integer is used as a LoadStatus ordinal, the same form toBundle writes.
        // Reordering the enum constants changes how existing rows decode, and a value out of range
        // throws ArrayIndexOutOfBoundsException.
        int loadStatusIndex = c.getInt(c.getColumnIndex("loadStatus"));
        loadStatus = FileLoader.LoadStatus.values()[loadStatusIndex];
        swiftPath = c.getString(c.getColumnIndex("swiftPath"));
    }

    public FileAttachment(FileAttachment fileAttachment, long fileId) {
        this(fileAttachment.getPreview(), fileAttachment.getFileType(),
                fileAttachment.getLocalUrl(), fileAttachment.getSwiftPath(), fileAttachment.getRelatedMessageRowId());
        this.fileRowId = fileId;
    }

    /**
     * Returns null for a null cursor or for one without a relatedMessageRowID column, instead of
     * reading it.
     */
    public static FileAttachment fromCursor(Cursor c) {
        if (c == null) {
            return null;
        }
        if (c.getColumnIndex("relatedMessageRowID") == -1) {
            return null;
        }
        final FileAttachment fileAttachment = new FileAttachment(c);
        return fileAttachment;
    }

    public Bundle toBundle() {
        final Bundle fileBundle = new Bundle();
        fileBundle.putString("EXTRA_PREVIEW", preview);
        fileBundle.putString("EXTRA_LOCAL_URL", localUrl);
        fileBundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);
        // At most one existence flag is set. The full-image flag is set when a local URL is
        // present, the preview flag when there is only a preview, and neither when both are empty.
        if (!TextUtils.isEmpty(localUrl)) {
            fileBundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);
        } else if (!TextUtils.isEmpty(preview)) {
            fileBundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);
        }
        fileBundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());

        return fileBundle;
    }

    public long getFileRowId() {
        return fileRowId;
    }

    public String getFileType() {
        return fileType;
    }

    public FileLoader.LoadStatus getLoadStatus() {
        return loadStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison, so a subclass instance never equals a FileAttachment.
        if (obj == null || FileAttachment.class != obj.getClass()) {
            return false;
        }
        FileAttachment that = (FileAttachment)obj;
        return fileRowId == that.fileRowId &&
            relatedMessageRowId == that.relatedMessageRowId &&
                Objects.equals(preview, that.preview) &&
                Objects.equals(swiftPath, that.swiftPath) &&
                Objects.equals(fileType, that.fileType) &&
                Objects.equals(localUrl, that.localUrl) &&
                loadStatus == that.loadStatus;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPreview() {
        return preview;
    }

    public long getRelatedMessageRowId() {
        return relatedMessageRowId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileRowId, preview, swiftPath, fileType, localUrl, relatedMessageRowId, loadStatus);
    }

    public String getSwiftPath() {
        return swiftPath;
    }

    public Bundle updateFrom(FileAttachment ama) {
        final Bundle updateBundle = new Bundle();
        // A null input leaves this object unchanged and yields an empty bundle.
        if (ama != null) {
            // The row ID goes into the bundle only when it differs.
            if (fileRowId != ama.getFileRowId()) {
                fileRowId = ama.getFileRowId();
                updateBundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);
            }
            boolean changesToLocal = false;
            if (!TextUtils.equals(preview, ama.getPreview())) {
                changesToLocal = true;
                preview = ama.getPreview();
            }
            // Preview and local URL are written whether or not they changed, so for non-null input
            // the bundle is never empty.
            updateBundle.putString("EXTRA_PREVIEW", preview);

            if (!TextUtils.equals(localUrl, ama.getLocalUrl())) {
                changesToLocal = true;
                localUrl = ama.getLocalUrl();
            }
            updateBundle.putString("EXTRA_LOCAL_URL", localUrl);

            // The load status ordinal is added only on change.
            if (loadStatus != ama.getLoadStatus()) {
                loadStatus = ama.getLoadStatus();
                updateBundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());
            }

            // The remote path is taken over without adding anything to the bundle.
            if (!TextUtils.equals(swiftPath, ama.getSwiftPath())) {
                swiftPath = ama.getSwiftPath();
            }
            // fileType is never taken from the incoming attachment; this object's own value is
            // written whenever it is non-null.
            if (fileType != null) {
                updateBundle.putString("EXTRA_FILE_TYPE", fileType);
            }

            // if something was updated but not images, send update of full image
            if (!updateBundle.isEmpty() && !changesToLocal) {
                // Reached only when neither preview nor local URL changed. The full-image flag
                // wins over the preview flag, as in toBundle.
                if (!TextUtils.isEmpty(localUrl)) {
                    updateBundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);
                } else if (!TextUtils.isEmpty(preview)) {
                    updateBundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);
                }
            }
        }
        return updateBundle;
    }
}
