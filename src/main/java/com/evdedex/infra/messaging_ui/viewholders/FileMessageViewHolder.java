/*
 * Shows a shared file as a bubble with a thumbnail or a document icon and an optional caption.
 * setFileType turns an extension into hasFileType and fileIconResId, which both preview loaders
 * read. It must therefore run before any loading, and showFileMessage and restoreState both call
 * it in that order. The anonymous FilePreviewController subclass defines how the preview view
 * hides, falls back and shows progress. restoreState rebuilds the bubble from the controller's
 * saved state, and clear detaches listeners and the image before reuse.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import d.e.messaging.SdkHolder;
import app.sharing.FileSharingUtils;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.filesharing.preview.PreviewResult;
import com.evdedex.infra.logging.AppLogger;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.messaging.background.filesharing.FileType;
import com.evdedex.messaging.model.ChatItem;

import java.io.File;

/**
 * Bubble for a shared file. Document types show a fixed type icon; other files get an image
 * thumbnail loaded from a local path or a remote URI.
 */
public class FileMessageViewHolder extends BaseMessageViewHolder {

    protected FilePreviewController previewController;
    private RelativeLayout container;
    protected ImageView fileIcon;
    private ImageView previewImage;
    protected ChatItem.Kind messageType;
    /**
     * These persist between binds. A non-document type clears only hasFileType, so the loaders
     * test both values.
     */
    private boolean hasFileType;
    private int fileIconResId;

    public FileMessageViewHolder(final View itemView, final ChatItem.Kind messageType) {
        super(itemView, messageType);
        previewImage = itemView.findViewById(IdResources.preview_image);
        fileIcon = itemView.findViewById(IdResources.file_icon);
        container = itemView.findViewById(IdResources.file_container);
        this.messageType = messageType;
        // The overrides reach the controller through the previewController field, so they work
        // only after this assignment completes. hidePreview stops loading and makes the view
        // invisible while keeping its space. showFallback stops loading and shows the fallback
        // icon. showLoading makes the view visible before starting to load.
        previewController = new FilePreviewController(itemView, messageType) {

            @Override
            protected void hidePreview() {
                previewController.stopLoading();
                previewController.previewView.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void showFallback() {
                previewController.stopLoading();
                previewController.previewView.setVisibility(View.VISIBLE);
                previewController.previewView.setImageResource(DrawableResources.preview_fallback_icon);
            }

            @Override
            protected void showLoading() {
                previewController.previewView.setVisibility(View.VISIBLE);
                previewController.startLoading();
            }
        };
    }

    /**
     * Lowercases the extension before lookup, so "PDF" and "pdf" both map to PDF. Document types
     * get their own icon, and documents other than the four listed get the generic file icon. For
     * a non-document type only hasFileType is cleared.
     */
    private void setFileType(String fileType) {
        FileType type = FileType.getFileTypeFromExtension(fileType.toLowerCase());
        if (FileSharingUtils.isDocument(type)) {
            hasFileType = true;
            switch (type) {
                case PDF:
                    fileIconResId = DrawableResources.pdf_icon;
                    break;
                case DOCX:
                    fileIconResId = DrawableResources.docx_icon;
                    break;
                case XLSX:
                    fileIconResId = DrawableResources.xlsx_icon;
                    break;
                case PPTX:
                    fileIconResId = DrawableResources.pptx_icon;
                    break;
                default:
                    fileIconResId = DrawableResources.generic_file_icon;
            }
        } else {
            hasFileType = false;
        }
    }

    /**
     * Documents show their type icon. Other files load a thumbnail from the local file at the
     * URI's path, with the themed vector placeholder while loading and the generic file icon on
     * failure. Any exception is logged with an error code and swallowed, so binding continues.
     */
    private void loadPreview(Uri upplaodedUri) {
        try {
            Resources res = fileIcon.getContext().getResources();
            Resources.Theme theme = fileIcon.getContext().getTheme();
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(res, DrawableResources.file_placeholder, theme);
            // Document types show their type icon instead of a thumbnail
            if (hasFileType && fileIconResId != 0) {
                previewImage.setImageResource(fileIconResId);
            } else {
                ImageLoader.get(itemView.getContext())
                        .load(new File(upplaodedUri.getPath()))
                        .error(DrawableResources.generic_file_icon)
                        .placeholder(vectorDrawableCompat)
                        .centerCrop()
                        .fit()
                        .into(previewImage);
            }
        } catch (Exception e) {
            AppLogger.instance.error("AmsConsumerFileViewHolder",
                    ErrorCode.ERR_00000112,
                    "Failed to set message image: ", e);
        }
    }

    /**
     * Loads the URI itself rather than a file path, with no placeholder, so the previous image
     * stays until the load ends; a failure shows the generic file icon.
     */
    private void loadPreviewNoPlaceholder(Uri imageUri) {
        if (hasFileType && fileIconResId != 0) {
            previewImage.setImageResource(fileIconResId);
        } else {
            AppLogger.instance.debug("AmsConsumerFileViewHolder", "At setMessageImageNoPlaceholder: " + hasFileType + " " + fileIconResId);
            ImageLoader.get(itemView.getContext())
                    .load(imageUri)
                    .error(DrawableResources.generic_file_icon)
                    .noPlaceholder()
                    .centerCrop()
                    .fit()
                    .into(previewImage);
        }
    }

    /**
     * Does nothing without a context. The bubble reads as consumer label, type, caption, timestamp
     * and status; CONSUMER_DOCUMENT says document and every other kind says file. The thumbnail
     * gets the type word, and the error icon gets the tap action followed by it.
     */
    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String senderName = context.getResources().getString(StringResources.consumer_label);
            String messageTypeText = "";
            if (messageType == ChatItem.Kind.CONSUMER_DOCUMENT) {
                messageTypeText = context.getResources().getString(StringResources.message_type_document);
            } else {
                messageTypeText = context.getResources().getString(StringResources.message_type_file);
            }
            String tapString = context.getResources().getString(StringResources.tap_action) + " " + messageTypeText;
            String messageStatus = getAccessibleStatusText();

            setContentDescriptionText(senderName + ", " + messageTypeText + ": " + messageTextView.getText().toString() + ", " + timestampText + " " + messageStatus);

            previewImage.setContentDescription(messageTypeText);

            errorIconView.setContentDescription(tapString);
        }
    }

    /**
     * Asks the SDK connector for the error text id, passing the owner id held by the preview
     * controller.
     */
    @Override
    protected int getErrorMessageId(ChatMessage chatMessage, ChatItem.Kind messageType) {
        return SdkHolder.getInstance().getConnector().getFileErrorMessageId(chatMessage.getEventId(), chatMessage.getDialogId(), previewController.ownerId, messageType);
    }

    /**
     * loadState runs first because the file type and URIs read next come from the controller. A
     * local URI takes precedence over a remote one; with neither, no preview is loaded.
     */
    @Override
    public void restoreState(Bundle savedInstanceState, ChatMessage message) {
        super.restoreState(savedInstanceState, message);
        previewController.loadState(savedInstanceState);
        AppLogger.instance.debug("AmsConsumerFileViewHolder", "File type: " + previewController.fileType);
        if (!TextUtils.isEmpty(previewController.fileType)) {
            setFileType(previewController.fileType);
        } else {
            hasFileType = false;
        }
        if (!TextUtils.isEmpty(previewController.localUri)) {
            loadPreview(Uri.parse(previewController.localUri));
        } else if (!TextUtils.isEmpty(previewController.remoteUri)) {
            loadPreviewNoPlaceholder(Uri.parse(previewController.remoteUri));
        }
    }

    /**
     * Hides the caption view when the text is null or empty, so no blank line shows.
     */
    @Override
    public void setDescriptionText(String descriptionText, boolean formatDateTime) {
        super.setDescriptionText(descriptionText, formatDateTime);
        if (TextUtils.isEmpty(descriptionText)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    public FilePreviewController getPreviewController() {
        return previewController;
    }

    /**
     * Each view is checked because findViewById returns null when the layout lacks that id;
     * passing null removes the listener.
     */
    public void setClickListener(View.OnClickListener listener) {
        if (previewImage != null) {
            previewImage.setOnClickListener(listener);
        }
        if (container != null) {
            container.setOnClickListener(listener);
        }
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        if (previewImage != null) {
            previewImage.setOnLongClickListener(listener);
        }
        if (container != null) {
            container.setOnLongClickListener(listener);
        }
    }

    /**
     * With no local path, no document type and a media id, it loads from the media id and passes
     * the state to setResultState. With no media id either, it sets PREVIEW_ERROR and shows the
     * generic icon. Otherwise, for example a PDF with no path or any file with a path, it loads
     * from the path (null when empty) and passes the state to setState.
     */
    public void showFileMessage(String mediaId, String filePath, PreviewResult.State sharingState, String fileType) {
        setFileType(fileType);
        if (TextUtils.isEmpty(filePath) && !hasFileType) {
            if (!TextUtils.isEmpty(mediaId)) {
                loadPreview(Uri.parse(mediaId));
                previewController.setResultState(sharingState);
            } else {
                previewController.setState(PreviewResult.State.PREVIEW_ERROR);
                previewImage.setImageResource(DrawableResources.generic_file_icon);
            }
        } else {
            loadPreview(TextUtils.isEmpty(filePath) ? null : Uri.parse(filePath));
            previewController.setState(sharingState);
        }
    }

    /**
     * Removes both listeners and the thumbnail so a reused holder shows nothing of the previous
     * file.
     */
    @Override
    public void clear() {
        super.clear();
        setClickListener(null);
        setLongClickListener(null);
        previewImage.setImageDrawable(null);
    }
}
