package app.sdk.common.model.upload;

import android.net.Uri;

/**
 * Signs an upload URL (adds the temporary credentials the file storage expects).
 */
public interface UploadAuthorizer {

    void authorize(Uri.Builder builder);
}
