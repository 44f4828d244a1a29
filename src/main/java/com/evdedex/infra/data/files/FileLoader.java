package com.evdedex.infra.data.files;

/**
 * Load state of a shared file (stored as the ordinal of the same constants as FilesTable.LoadStatus).
 */
public final class FileLoader {

    public enum LoadStatus {
        NOT_STARTED, IN_PROGRESS, COMPLETED, FAILED
    }

    private FileLoader() {
    }
}
