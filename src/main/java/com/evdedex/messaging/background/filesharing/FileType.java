package com.evdedex.messaging.background.filesharing;

/**
 * The kinds of files the chat shares, by extension, each with its common kind (image, document, voice).
 */
public enum FileType {
    JPG(CommonFileType.IMAGE, "jpg", "jpeg"),
    PNG(CommonFileType.IMAGE, "png"),
    GIF(CommonFileType.IMAGE, "gif"),
    PDF(CommonFileType.DOCUMENT, "pdf"),
    DOCX(CommonFileType.DOCUMENT, "docx", "doc"),
    XLSX(CommonFileType.DOCUMENT, "xlsx", "xls"),
    PPTX(CommonFileType.DOCUMENT, "pptx", "ppt"),
    VOICE(CommonFileType.VOICE, "m4a", "mp4", "aac"),
    UNKNOWN(CommonFileType.UNKNOWN);

    public enum CommonFileType {
        IMAGE, DOCUMENT, VOICE, UNKNOWN
    }

    private final CommonFileType commonFileType;
    private final String[] extensions;

    FileType(CommonFileType commonFileType, String... extensions) {
        this.commonFileType = commonFileType;
        this.extensions = extensions;
    }

    public CommonFileType getCommonFileType() {
        return commonFileType;
    }

    String[] getExtensions() {
        return extensions;
    }

    /**
     * By extension (or a file name ending with it), in any case; UNKNOWN when none matches.
     */
    public static FileType getFileTypeFromExtension(String extension) {
        if (extension == null) {
            return UNKNOWN;
        }
        String ext = extension.toLowerCase();
        int dot = ext.lastIndexOf('.');
        if (dot >= 0) {
            ext = ext.substring(dot + 1);
        }
        for (FileType type : values()) {
            for (String candidate : type.extensions) {
                if (candidate.equals(ext)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
