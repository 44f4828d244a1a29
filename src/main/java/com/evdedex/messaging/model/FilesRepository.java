/*
 * Reads and writes rows of the files table, each holding an attachment's preview, local path, load
 * status and remote path plus the row id of the message it belongs to. Public async methods either
 * return a DataBaseCommand wrapping a private synchronous method for the caller to run, or hand
 * the work straight to DataBaseExecutor. Local paths are stamped with the time they were set, and
 * the oldest-first query and the count join files to messages and messages to dialogs so they can
 * filter by a dialog's target id. Clearing a local path also passes the related message row id to
 * the message manager's updateFileMessage.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evdedex.infra.database.BaseRepository;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.tables.FilesTable;

import d.e.messaging.SdkHolder;

import java.util.ArrayList;

public class FilesRepository extends BaseRepository {

    private static final String TAG = "AmsFiles";

    /**
     * Callback taking a variable number of results; updateLoadStatus calls it with none.
     */
    public interface Callback2<T> {
        void onResult(T... result);
    }

    public FilesRepository() {
        super("files");
    }
    //region Public Methods
    public DataBaseCommand<Integer> clearLocalUrlAsync(String localUrl) {
        // Nothing runs until the caller executes the returned command.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand() {
            @Override
            public Object query() {
                return clearLocalUrl(localUrl);
            }
        });
    }

    public DataBaseCommand<Void> setLocalUrlAsync(long fileRowId, String localUrl) {
        return new DataBaseCommand<>(() -> setLocalUrl(localUrl, fileRowId));
    }

    /**
     * Fire-and-forget: the write is queued on DataBaseExecutor and no result is reported.
     */
    public void setSwiftPathAsync(Long fileRowId, String swiftUrl){
        DataBaseExecutor.execute(() -> setSwiftPath(swiftUrl, fileRowId));
    }

    /**
     * The callback, if given, runs on the executor after the update has been issued.
     */
    public void updateLoadStatusAsync(long fileRowId, FilesTable.LoadStatus status, @Nullable Callback2<Void> callback) {
        DataBaseExecutor.execute(() -> updateLoadStatus(status, fileRowId, callback));
    }

    public DataBaseCommand<Long> insertFileAsync(long relatedMessageRowId, FileAttachment fileAttachment) {
        return new DataBaseCommand<>(() -> {
            return insertFile(fileAttachment, relatedMessageRowId);
        });
    }

    public DataBaseCommand<FileAttachment> findFileByIdAsync(long fileRowId) {
        return new DataBaseCommand<>(() -> {
            return findFileByIdSync(fileRowId);
        });
    }
    //endregion

    //region Other Public Methods
    public Void setLocalUrlSync(String localUrl, long fileRowId) {
        setLocalUrl(localUrl, fileRowId);
        return null;
    }

    /**
     * Runs on the calling thread; returns the row with that _id as an attachment, or null when
     * there is no row or no cursor.
     */
    public FileAttachment findFileById(long fileRowId){
        FileAttachment fileAttachment = null;
        Cursor cursor = getDataBase().rawQuery(
            "SELECT * FROM files WHERE _id=? ",
            String.valueOf(fileRowId));

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    fileAttachment = FileAttachment.fromCursor(cursor);
                }
            } finally {
                // safe caller leak memory
                cursor.close();
            }
        }

        return fileAttachment;
    }

    /**
     * Returns only the first matching row, or null; any other attachments of the same message are
     * ignored.
     */
    public FileAttachment findByRelatedMessageRowId(long relatedMessageRowID) {
        FileAttachment fileAttachment = null;
        Cursor cursor = getDataBase().rawQuery(
                "SELECT * FROM files WHERE relatedMessageRowID=? ",
                String.valueOf(relatedMessageRowID));

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    fileAttachment = FileAttachment.fromCursor(cursor);
                }
            } finally {
                // safe caller leak memory
                cursor.close();
            }
        }

        return fileAttachment;
    }

    public DataBaseCommand<ArrayList<String>> getOldestLocalUrlsAsync(String brandId, int numberOfRows, @Nullable String fileTypes) {
        return new DataBaseCommand<>(() -> {
            return getOldestLocalUrls(brandId, fileTypes, numberOfRows);
        });
    }

    public DataBaseCommand<Integer> countLocalUrlsAsync(String brandId, @Nullable String fileTypes) {
        return new DataBaseCommand<>(() -> {
            return countLocalUrls(brandId, fileTypes);
        });
    }
    //endregion

    //region Private Methods
    private Integer clearLocalUrl(String localUrl) {
        LPLogger.INSTANCE.debug(TAG, "query: searching and removing localUrl: " + localUrl);
        ContentValues values = new ContentValues();
        values.put("localUrl", "");
        values.put("loadStatus", FilesTable.LoadStatus.NOT_STARTED.ordinal());
        // Looked up before the update, because afterwards the row's localUrl is empty and can no
        // longer be matched by this URL.
        FileAttachment file = findByLocalUrl(localUrl);
        // Minus one when no row holds the URL; it is still passed to updateFileMessage below.
        long msgRowId = file != null ? file.getRelatedMessageRowId() : -1L;
        // Every row with this URL is reset, and the count of updated rows is what the method
        // returns.
        int rowsAmountDeleted = getDataBase().update(values, "localUrl=?", new String[]{localUrl});
        SdkHolder.getInstance().getConnector().messageManager.updateFileMessage(msgRowId);
        LPLogger.INSTANCE.debug(TAG, "query: removed " + rowsAmountDeleted + " records");
        return rowsAmountDeleted;
    }

    private Void setLocalUrl(String localUrl, long fileRowId) {
        ContentValues values = new ContentValues();
        values.put("localUrl", localUrl);
        // This timestamp is what getOldestLocalUrls orders by, so setting a path makes that file
        // the newest.
        values.put("localUrlTimestamp", System.currentTimeMillis());
        getDataBase().update(values, "_id =? ", new String[]{String.valueOf(fileRowId)});
        return null;
    }

    private void setSwiftPath(String swiftUrl, Long fileRowId){
        ContentValues values = new ContentValues();
        values.put("swiftPath", swiftUrl);
        getDataBase().update(values, "_id =? ", new String[]{String.valueOf(fileRowId)});
    }

    private void updateLoadStatus(FilesTable.LoadStatus status, long fileRowId, Callback2<Void> callback) {
        ContentValues values = new ContentValues();
        // The enum's ordinal is stored, so reordering the FilesTable.LoadStatus constants would
        // change the meaning of existing rows.
        values.put("loadStatus", status.ordinal());
        getDataBase().update(values, "_id =? ", new String[]{String.valueOf(fileRowId)});
        LPLogger.INSTANCE.debug(TAG, "updateStatus :" + status + " file:" + fileRowId);

        if (callback != null) {
            callback.onResult();
        }
    }

    /**
     * Matches rows with exactly this localUrl over all columns; returns the first as an
     * attachment, or null.
     */
    private FileAttachment findByLocalUrl(String localUrl) {
        Cursor cursor = getDataBase().query(null, "localUrl=? ", new String[]{localUrl}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return FileAttachment.fromCursor(cursor);
                }
            } finally {

                // safe caller leak memory
                cursor.close();
            }
        }
        return null;
    }

    private FileAttachment findFileByIdSync(long fileRowId){
        return findFileById(fileRowId);
    }

    /**
     * Returns the row id given by insert; localUrl and its timestamp are written only when the
     * attachment has a local path, otherwise both columns stay unset.
     */
    private Long insertFile(FileAttachment fileAttachment, long idMessageRowId) {

        LPLogger.INSTANCE.debug(TAG, "Adding file: " + fileAttachment.getLocalUrl() + " type: " + fileAttachment.getFileType());
        ContentValues values = new ContentValues();
        values.put("preview", fileAttachment.getPreview());

        if (fileAttachment.getLocalUrl() != null) {
            values.put("localUrl", fileAttachment.getLocalUrl());
            values.put("localUrlTimestamp", System.currentTimeMillis());
        }

        values.put("fileType", fileAttachment.getFileType());
        values.put("loadStatus", fileAttachment.getLoadStatus().ordinal());
        values.put("swiftPath", fileAttachment.getSwiftPath());
        values.put("relatedMessageRowID", idMessageRowId);

        return getDataBase().insert(values);
    }

    /**
     * Returns up to numberOfRows non-empty local paths of files whose message belongs to a dialog
     * with target_id equal to brandId, oldest localUrlTimestamp first; with a limit of 2 and
     * stamps 10, 20 and 30 it returns the paths stamped 10 and 20.
     */
    private ArrayList<String> getOldestLocalUrls(String brandId, String fileTypes, int numberOfRows) {
        // fileTypes is compared with the lowercased fileType column, so its entries must be
        // lowercase to match; null drops the type filter altogether.
        ArrayList<String> oldestLocalPaths = new ArrayList<>();

        // fileTypes is an already formatted list of quoted values
        final String queryOldestLocalUrl = new StringBuilder()
                .append("select ").append("localUrl")
                .append(" from ")
                .append("files").append(", ")
                .append("messages").append(", ")
                .append("dialogs")
                .append(" where ")
                .append("dialogs").append(".").append("target_id").append("=")
                .append("?")
                .append(" and ").append("localUrl").append(" <> ").append("\'").append("\'").append(" ")
                .append(fileTypes != null ? " and LOWER(" + "files" + "." + "fileType" + ") in (" + fileTypes + ") " : "")
                .append(" and ")
                .append("dialogs").append(".").append("dialog_id").append("=")
                .append("messages").append(".").append("dialogId")
                .append(" and ")
                .append("files").append(".").append("relatedMessageRowID").append("=")
                .append("messages").append(".").append("_id")
                .append(" order by ").append("localUrlTimestamp")
                .append(" limit ").append(numberOfRows)
                .append(";").toString();

        LPLogger.INSTANCE.debug(TAG, "query: " + queryOldestLocalUrl);

        // brandId is the only bound parameter and fills the single placeholder in the target_id
        // test.
        Cursor cursor = getDataBase().rawQuery(queryOldestLocalUrl, String.valueOf(brandId));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is localUrl, the only selected column.
                        String oldestLocalUrl = cursor.getString(0);
                        LPLogger.INSTANCE.debug(TAG, "getMultipleOldestLocalPathFromDB: Add to list old file with local url: " + oldestLocalUrl);
                        oldestLocalPaths.add(oldestLocalUrl);
                    } while (cursor.moveToNext());
                }
            } finally {
                // safe caller leak memory
                cursor.close();
            }
        }
        return oldestLocalPaths;
    }

    /**
     * Counts with the same joins and filters as getOldestLocalUrls but without order or limit,
     * giving the total the oldest-first query draws from; 0 when no cursor or row comes back.
     */
    private Integer countLocalUrls(String brandId, String fileTypes) {
        final String countQuery = new StringBuilder()
                .append("select count(*) from ")
                .append("files").append(", ")
                .append("messages").append(", ")
                .append("dialogs")
                .append(" where ")
                .append("dialogs").append(".").append("target_id").append("=")
                .append("?")
                .append(" and ").append("localUrl").append(" <> ").append("\'").append("\'").append(" ")
                .append(fileTypes != null ? " and LOWER(" + "files" + "." + "fileType" + ") in (" + fileTypes + ") " : "")
                .append(" and ")
                .append("dialogs").append(".").append("dialog_id").append("=")
                .append("messages").append(".").append("dialogId")
                .append(" and ")
                .append("files").append(".").append("relatedMessageRowID").append("=")
                .append("messages").append(".").append("_id").toString();

        Cursor countCursor = getDataBase().rawQuery(countQuery, String.valueOf(brandId));
        int rowsAmount = 0;
        if (countCursor != null) {
            try {
                if (countCursor.moveToFirst()) {
                    rowsAmount = countCursor.getInt(0);
                    LPLogger.INSTANCE.debug(TAG, "query: number of records with localUrl: " + rowsAmount);
                }
            } finally {
                // safe caller leak memory
                countCursor.close();
            }
        }
        return rowsAmount;
    }
    //endregion
}
