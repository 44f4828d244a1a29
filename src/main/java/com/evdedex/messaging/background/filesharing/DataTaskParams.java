package com.evdedex.messaging.background.filesharing;

import android.content.Context;

/**
 * What a data task needs to keep a downloaded file: the context, the brand and the file's row.
 */
public class DataTaskParams {
    private final Context context;
    private final String brandId;
    private final long fileRowId;

    public DataTaskParams(Context context, String brandId, long fileRowId) {
        this.context = context;
        this.brandId = brandId;
        this.fileRowId = fileRowId;
    }

    public Context getContext() {
        return context;
    }

    public String getBrandId() {
        return brandId;
    }

    public long getFileRowId() {
        return fileRowId;
    }
}
