package com.evdedex.infra.database.tables;

/**
 * The "files" table's load status column (stored as the ordinal).
 */
public final class FilesTable {

    public enum LoadStatus {
        NOT_STARTED, IN_PROGRESS, COMPLETED, FAILED
    }

    private FilesTable() {
    }
}
