/*
 * Builds, for one common file kind, the quoted and comma-separated list of extensions of every
 * FileType of that kind, in the enum's declaration order.
 */
package com.evdedex.messaging.background.filesharing;

/**
 * The extensions of each common file kind, as the quoted, comma-separated list the files table
 * queries take ("'jpg', 'png'").
 */
public final class FileExtensions {

    private FileExtensions() {
    }

    public static String getImageExtensions() {
        return list(FileType.CommonFileType.IMAGE);
    }

    public static String getDocumentExtensions() {
        return list(FileType.CommonFileType.DOCUMENT);
    }

    public static String getVoiceExtensions() {
        return list(FileType.CommonFileType.VOICE);
    }

    private static String list(FileType.CommonFileType kind) {
        StringBuilder builder = new StringBuilder();
        for (FileType type : FileType.values()) {
            if (type.getCommonFileType() == kind) {
                for (String extension : type.getExtensions()) {
                    // The separator goes before each extension except the first, so IMAGE gives
                    // 'jpg', 'jpeg', 'png', 'gif', and a kind with no extensions, such as UNKNOWN,
                    // gives an empty string.
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append('\'').append(extension).append('\'');
                }
            }
        }
        return builder.toString();
    }
}
