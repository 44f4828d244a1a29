/*
 * Classifies a shared file: it asks the content resolver for the file's MIME type, maps that type
 * to an extension, then maps the extension to a FileType. Any exception along the way, or a MIME
 * type with no known extension, yields FileType.UNKNOWN.
 */
package app.sharing;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.evdedex.messaging.background.filesharing.FileType;

public class FileSharingUtils {

    private static final String TAG = "FileSharingUtils";

    @NonNull
    public static FileType getSharingType(final String fileUri, Context context) {
        final String mimeType;
        final String extension;

        // Exceptions such as a null context or a resolver failure are logged, and the method then
        // falls through to UNKNOWN.
        try {
            final Uri uri = Uri.parse(fileUri);
            mimeType = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

            if (extension != null) {
                return FileType.getFileTypeFromExtension(extension);
            }
        } catch (Exception e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000B8, "Failed to get file sharing type.", e);
        }
        return FileType.UNKNOWN;
    }

    /**
     * A null type counts as not a document instead of throwing.
     */
    public static boolean isDocumentType(FileType sharingType) {
        return sharingType != null && sharingType.getCommonFileType() == FileType.CommonFileType.DOCUMENT;
    }
}
