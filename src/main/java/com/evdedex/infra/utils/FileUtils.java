package com.evdedex.infra.utils;

import java.io.File;

/**
 * File helpers of the SDK.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes everything inside the directory (the directory itself stays).
     */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }
}
