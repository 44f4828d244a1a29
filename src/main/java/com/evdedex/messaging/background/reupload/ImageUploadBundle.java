/*
 * Builds the upload description for a picture: chained setters fill in the URI, presenter,
 * parameters and conversation, then build works out the local path, MIME type and extension from
 * the URI. The overridden base setters only narrow their return type, so a chain can end in
 * setCropped or setCompressed and still reach build. build reads fileUri, so setFileUri must be
 * called before it.
 */
package com.evdedex.messaging.background.reupload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.infra.utils.UploadPresenter;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;

import app.messaging.requests.UploadParams;

public class ImageUploadBundle extends UploadFileTaskBundle {

    /**
     * Flags kept for callers to read back; build does not use them.
     */
    private boolean compressed;
    private boolean cropped;

    /**
     * Each override calls the base setter and returns this as ImageUploadBundle, so chaining keeps
     * this subtype.
     */
    @Override
    public ImageUploadBundle setUploadPresenter(UploadPresenter presenter) {
        super.setUploadPresenter(presenter);
        return this;
    }

    @Override
    public ImageUploadBundle setUploadParams(UploadParams params) {
        super.setUploadParams(params);
        return this;
    }

    @Override
    public ImageUploadBundle setConversationId(String conversationId) {
        super.setConversationId(conversationId);
        return this;
    }

    @Override
    public ImageUploadBundle setOriginalFileName(String fileName) {
        super.setOriginalFileName(fileName);
        return this;
    }

    @Override
    public ImageUploadBundle build(int maxDimension, Context context) {
        setMaxDimension(maxDimension);
        filePath = ImageUtils.getImagePath(context, fileUri);

        // Content URIs are asked for their type through the ContentResolver, and the extension is
        // derived from that type; other URIs take the extension from the URI text and the type
        // from that extension.
        if (ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            contentType = cr.getType(fileUri);

            if (contentType != null) {
                String extension = mime.getExtensionFromMimeType(contentType);

                if (extension != null) {
                    fileExtension = extension.toUpperCase();
                }
            }
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
            if (extension != null) {
                fileExtension = extension.toUpperCase();
            }
            if (fileExtension != null) {
                contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        }

        // Any extension other than JPG or PNG, including none, becomes JPG, while the content type
        // is left alone here. Example: a content URI of type image/webp yields WEBP, then JPG, and
        // contentType stays image/webp.
        if (!"jpg".equalsIgnoreCase(fileExtension) && !"png".equalsIgnoreCase(fileExtension)) {
            fileExtension = "jpg".toUpperCase();
        }

        // GIF images are uploaded as JPEG
        if ("image/gif".equals(contentType)) {
            contentType = "image/jpeg";
        }

        return this;
    }

    public boolean getCompressed() {
        return compressed;
    }

    public boolean getCropped() {
        return cropped;
    }

    public ImageUploadBundle setCropped(boolean cropped) {
        this.cropped = cropped;
        return this;
    }

    @Override
    public ImageUploadBundle setRemoteUrl(String remoteUrl) {
        super.setRemoteUrl(remoteUrl);
        return this;
    }

    @Override
    public ImageUploadBundle setFileUri(Uri fileUri) {
        super.setFileUri(fileUri);
        return this;
    }

    public ImageUploadBundle setCompressed(boolean compressed) {
        this.compressed = compressed;
        return this;
    }
}
