/*
 * Shows a file or image sent by the agent inside a chat bubble. The preview area is driven by an
 * anonymous FilePreviewController whose hidden, fallback and loading callbacks toggle its preview
 * image and spinner. bindFile first classifies the file name as a document type or not, then takes
 * one of three paths. A local path loads through loadFilePreview, a remote path for a non-document
 * loads through loadImageWithoutPlaceholder, and anything else records a preview error and shows
 * the generic icon. restoreState replays the same choice using the paths the controller reads back
 * from a Bundle and the file-type flags left by the last bindFile call.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evdedex.infra.filesharing.preview.PreviewStatus;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.messaging.background.filesharing.FileType;
import com.evdedex.messaging.model.Message;
import com.evdedex.infra.model.ChatMessage;

import app.sharing.FileSharingUtils;

import java.io.File;

public class AgentFileViewHolder extends AgentAvatarViewHolder {

    public ImageView imageView;
    protected ImageView placeholderView;
    /**
     * Holds the preview image, its loading state and the saved local and remote paths;
     * restoreState reads localPath and remotePath from it after restoring.
     */
    protected FilePreviewController previewHolder;
    /**
     * Chooses the wording in updateContentDescription; only AGENT_IMAGE selects the image label,
     * and every other author type gets the file label.
     */
    protected Message.AuthorType authorType;
    /** File type icon resolved from the extension of the loaded file. */
    private int fileIconRes;
    /** Whether the loaded file has a recognized document type extension. */
    private boolean isKnownFileType;

    public AgentFileViewHolder(View itemView, Message.AuthorType authorType) {
        super(itemView);

        this.authorType = authorType;

        imageView = itemView.findViewById(IdResources.file_image);
        placeholderView = itemView.findViewById(IdResources.file_placeholder);

        // Subclassed inline so each preview state maps to a visibility of previewImage. Hidden
        // makes it INVISIBLE, so it keeps its space, and stops loading. Fallback shows the
        // fallback icon with loading stopped. Loading shows the image with the spinner running.
        previewHolder =
                new FilePreviewController(
                        itemView,
                        authorType
                ) {
                    @Override
                    protected void onHidden() {
                        previewHolder.stopLoading();
                        previewHolder.previewImage.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onFallback() {
                        previewHolder.stopLoading();
                        previewHolder.previewImage.setVisibility(View.VISIBLE);
                        previewHolder.previewImage.setImageResource(DrawableResources.preview_fallback_icon);
                    }

                    @Override
                    protected void onLoading() {
                        previewHolder.previewImage.setVisibility(View.VISIBLE);
                        previewHolder.startLoading();
                    }
                };
    }

    @Override
    public void updateContentDescription() {
        // When getViewContext returns null, no description is set on either the bubble or the
        // image.
        Context context = getViewContext();
        if (context != null) {
            String cdAgent = context.getResources().getString(StringResources.content_description_agent),
                    cdImage = Message.AuthorType.AGENT_IMAGE == authorType
                            ? context.getResources().getString(StringResources.content_description_image) :
                            context.getResources().getString(StringResources.content_description_file);

            setDescription(cdAgent
                    + ", "
                    + (!TextUtils.isEmpty(agentName) ? agentName : "")
                    + " "
                    + cdImage
                    + ": "
                    + messageView.getText().toString()
                    + ", "
                    + timeText);

            // The image view itself only gets the short image or file label, not the full
            // sentence.
            imageView.setContentDescription(cdImage);
        }
    }

    @Override
    public void bindMessage(String message, boolean isLinkEnabled) {
        super.bindMessage(message, isLinkEnabled);
        // TextUtils.isEmpty treats null as empty too. An empty caption collapses the text view
        // with GONE, so the bubble shows only the file preview.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public FilePreviewController getPreviewHolder() {
        return previewHolder;
    }

    public void setImageClickListener(View.OnClickListener listener) {
        // findViewById returns null when the layout has no file_image view, so both listener
        // setters skip the call in that case.
        if (imageView != null) {
            imageView.setOnClickListener(listener);
        }
    }

    public void setImageLongClickListener(View.OnLongClickListener listener) {
        if (imageView != null) {
            imageView.setOnLongClickListener(listener);
        }
    }

    /**
     * Restores the previously saved state of this view and reloads the file preview.
     *
     * @param state   Instance state where the previous state was saved
     * @param message Complete message entity at this point in time.
     */
    @Override
    public void restoreState(Bundle state, ChatMessage message) {
        // The controller restores its paths from the Bundle before the branches below read
        // localPath and remotePath.
        super.restoreState(state, message);
        previewHolder.restore(state);
        // Same priority as bindFile: a local copy wins, and a remote path is loaded only for a
        // non-document type, using isKnownFileType from the last resolveFileType call. Unlike
        // bindFile there is no final branch, so with neither path the image keeps what it showed.
        if (!TextUtils.isEmpty(previewHolder.localPath)) {
            loadFilePreview(Uri.parse(previewHolder.localPath));
        } else if (!TextUtils.isEmpty(previewHolder.remotePath) && !isKnownFileType) {
            loadImageWithoutPlaceholder(Uri.parse(previewHolder.remotePath));
        }
        updateContentDescription();
    }

    public void bindFile(String remotePath, String localPath, PreviewStatus.Result result, String fileName) {
        // Must run first, because both the remote-path condition and loadFilePreview read
        // isKnownFileType and fileIconRes. fileName must be non-null because it is lowercased.
        resolveFileType(fileName);
        // Example: a document-type file with a local path shows its type icon and stores result as
        // the local result. The same file with only a remote path skips the middle branch and ends
        // in the error state with the generic icon.
        if (!TextUtils.isEmpty(localPath)) {
            loadFilePreview(Uri.parse(localPath));
            previewHolder.setLocalResult(result);
        } else if (!TextUtils.isEmpty(remotePath) && !isKnownFileType) {
            loadImageWithoutPlaceholder(Uri.parse(remotePath));
            previewHolder.setRemoteResult(result);
        } else {
            previewHolder.setLocalResult(PreviewStatus.Result.PREVIEW_ERROR);
            // Reached when there is no local path and either no remote path or a document type.
            imageView.setImageResource(DrawableResources.generic_file_icon);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Reset the view for recycling
        imageView.setImageDrawable(null);
        // Passing null removes the click handlers bound for the previous message before the holder
        // is reused.
        setImageClickListener(null);
        setImageLongClickListener(null);
    }

    private void loadFilePreview(Uri uri) {
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(placeholderView.getContext().getResources(),
                DrawableResources.image_placeholder,
                placeholderView.getContext().getTheme());

        // fileIconRes is 0 only before any document type has been resolved. Document types show
        // their static icon without reading the file. Everything else is decoded from the local
        // file through PicassoUtils, with the generic file icon and the vector placeholder passed
        // into the chain before it targets imageView.
        if (isKnownFileType && fileIconRes != 0) {
            imageView.setImageResource(fileIconRes);
        } else {
            com.evdedex.infra.utils.PicassoUtils.with(itemView.getContext())
                    .l(new File(uri.getPath()))
                    .e(DrawableResources.generic_file_icon)
                    .q(vectorDrawable)
                    .a()
                    .f()
                    .j(imageView);
        }
    }

    private void resolveFileType(String fileName) {
        // Lowercasing means upper-case names such as REPORT.PDF reach the lookup in the same form
        // as report.pdf.
        FileType extension = FileType.getFileTypeFromExtension(fileName.toLowerCase());
        if (FileSharingUtils.isDocumentType(extension)) {
            isKnownFileType = true;
            // Only PDF, DOCX, XLSX and PPTX get dedicated icons; any other document type falls
            // back to the generic file icon.
            switch (extension) {
                case PDF:
                    this.fileIconRes = DrawableResources.pdf_icon;
                    break;
                case DOCX:
                    this.fileIconRes = DrawableResources.docx_icon;
                    break;
                case XLSX:
                    this.fileIconRes = DrawableResources.xlsx_icon;
                    break;
                case PPTX:
                    this.fileIconRes = DrawableResources.pptx_icon;
                    break;
                default:
                    this.fileIconRes = DrawableResources.generic_file_icon;
                    break;
            }
        } else {
            // fileIconRes keeps its previous value here; loadFilePreview reads it only when
            // isKnownFileType is true.
            isKnownFileType = false;
        }
    }

    private void loadImageWithoutPlaceholder(Uri uri) {
        // The placeholder view's hash code tags the log line so output from different holders can
        // be told apart.
        LPLogger.INSTANCE.debug("AmsAgentFileViewHolder", placeholderView.hashCode()
                + " setMessageImageNoPlaceholder: displaying imageUri: " + uri.getPath());
        // Same chain as loadFilePreview, but with n() where that one passes the vector drawable to
        // q(). The remote URI's path is still opened as a File.
        com.evdedex.infra.utils.PicassoUtils.with(itemView.getContext())
                .l(new File(uri.getPath()))
                .e(DrawableResources.generic_file_icon)
                .n()
                .a()
                .f()
                .j(imageView);
    }

}
