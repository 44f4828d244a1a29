/*
 * Shows a chat message that carries a link as a preview card (title, description, site name and
 * image) under the text, building on the base message view holder's text, status and selection
 * handling. showMessageText first tries to read the message as a JSON object under
 * "message_with_url"; if that fails it shows the raw text and takes a preview from PreviewCache,
 * or starts a PreviewLoader fetch whose PreviewCallback fills the card and stores the result.
 * recycle cancels the current callback and bumps imageLoadGeneration, so late parse or image
 * results leave the reused holder alone. compactLayout, read from a feature flag, decides whether
 * the card is shown and how wide the text may grow.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedex.infra.config.FeatureToggles;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.AppLogger;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.ui.text.UrlResolver;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.infra.utils.ParseCallback;
import com.evdedex.infra.utils.PreviewCache;
import com.evdedex.infra.utils.PreviewData;
import com.evdedex.infra.utils.PreviewLoader;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.squareup.picasso.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View holder for a message with a url preview
 */
public class UrlPreviewViewHolder extends BaseMessageViewHolder {

    /**
     * Log tag used by the preview sufficiency check and by the parse callback's error reports.
     */
    private static final String TAG = "AmsConsumerURLViewHolder";

    private ImageView previewImageView;
    private LinearLayout previewContainer;
    private ProgressBar progressBar;
    private TextView descriptionView;
    private TextView siteNameView;
    private TextView titleView;

    /**
     * Link opened when the card is tapped; recycle sets it to null, so taps do nothing until a new
     * preview or JSON payload sets it again.
     */
    private String originalUrl;
    private String originalMessage;
    /**
     * Image source for the card; loadPreviewImage overwrites it with the UrlResolver result built
     * from originalUrl before loading.
     */
    private String imageUrl;

    /**
     * Replaced on every fetch, so recycle can only cancel the callback of the most recent fetch.
     */
    private ParseCallback previewCallback;

    /**
     * Counter that ties an image load to one binding: a load captures the value, recycle
     * increments it, and onSuccess only shows the image when they still match, e.g. a load started
     * at 3 that finishes after recycle sees 4 and leaves the view hidden.
     */
    private int imageLoadGeneration;

    /**
     * True shows the preview card and fills every card field; false hides the card and sets only
     * the title.
     */
    private boolean compactLayout = true;

    public UrlPreviewViewHolder(View itemView, MessagingChatMessage.MessageDirection messageDirection, BaseSelectionHandler actionHandler) {
        super(itemView, messageDirection);

        // Creates a callback up front so recycle has one to cancel even if no fetch has started
        // yet.
        previewCallback = new PreviewCallback();

        previewImageView = (ImageView) itemView.findViewById(IdResources.previewImage);
        progressBar = (ProgressBar) itemView.findViewById(IdResources.previewProgress);
        descriptionView = (TextView) itemView.findViewById(IdResources.previewDescription);
        titleView = (TextView) itemView.findViewById(IdResources.previewTitle);
        siteNameView = (TextView) itemView.findViewById(IdResources.previewSiteName);
        previewContainer = (LinearLayout) itemView.findViewById(IdResources.previewContainer);

        // The spinner stays up until a parse result, cached preview or fallback hides it.
        progressBar.setVisibility(View.VISIBLE);
        this.actionHandler = actionHandler;

        // A tap on the card opens the link or toggles selection, and a long press goes to the
        // selection handler, matching the text bubble's behaviour.
        previewContainer.setOnClickListener(this::onPreviewClick);
        previewContainer.setOnLongClickListener(this::onPreviewLongClick);
        setContentClickListener(this::onContainerTouch);

        // Overrides the field's default, so the flag alone decides the layout mode.
        compactLayout = FeatureToggles.getBoolean(FeatureFlags.urlPreviewEnabled);
    }

    /**
     * Restores the width constraints used before any preview was shown: WRAP_CONTENT max width and
     * a 75% percent width; called from recycle.
     */
    private void resetPreviewWidth() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageTextView.getLayoutParams();
        params.matchConstraintMaxWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        params.matchConstraintPercentWidth = 0.75f;
        messageTextView.setLayoutParams(params);
        messageTextView.requestLayout();
    }

    private void applyPreviewWidth() {
        // Compact mode sets a max width of 0, the other mode keeps WRAP_CONTENT; the 0.75 percent
        // width is the same in both.
        int width = compactLayout ? 0 : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageTextView.getLayoutParams();
        params.matchConstraintMaxWidth = width;
        params.matchConstraintPercentWidth = 0.75f;
        messageTextView.setLayoutParams(params);
        messageTextView.requestLayout();
    }

    private void updateContainerVisibility() {
        int visibility = compactLayout ? View.VISIBLE : View.GONE;
        previewContainer.setVisibility(visibility);
    }

    /**
     * Clears the drawable as well as hiding the view so a reused holder cannot flash the previous
     * image, and stops the spinner.
     */
    private void hidePreviewImage() {
        previewImageView.setVisibility(View.GONE);
        previewImageView.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onPreviewClick(View v) {
        openPreviewLink();
    }

    private boolean onPreviewLongClick(View view) {
        return handleLongClickAction();
    }

    private void onContainerTouch(View v) {
        showActionMenu();
    }

    private void loadPreviewImage() {
        imageUrl = UrlResolver.resolveUrl(originalUrl, imageUrl);
        String targetUrl = imageUrl;
        // Captured before the asynchronous load so the callback can tell whether the holder was
        // recycled meanwhile.
        final int generation = imageLoadGeneration;
        if (!targetUrl.isEmpty()) {
            ImageLoader.getInstance(previewImageView.getContext()).m(targetUrl).e(DrawableResources.previewImagePlaceholder).r(250, 250).o().a().k(previewImageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Only the success path checks the generation; onError hides the image without
                    // checking it.
                    if (generation == imageLoadGeneration) {
                        previewImageView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    previewImageView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Used before each bind in non-compact mode: hides the card and puts back the plain bubble
     * background.
     */
    private void resetCompactPreview() {
        if (!compactLayout) {
            previewContainer.setVisibility(View.GONE);
            messageTextView.setBackgroundResource(DrawableResources.plainMessageBackground);
            messageTextView.invalidate();
        }
    }

    /**
     * Fallback when no usable preview exists: the text is shown with links enabled, and the
     * spinner and card are hidden.
     */
    private void showPlainMessage(String message) {
        super.showMessageText(message, true);
        progressBar.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        messageTextView.setBackgroundResource(DrawableResources.plainMessageBackground);
        messageTextView.invalidate();
    }

    private void showPreviewData(PreviewData preview) {
        // Too little data leaves every view as it was, including the spinner.
        if (!isPreviewDataSufficient(preview)) {
            return;
        }

        titleView.setText(Html.fromHtml(preview.getTitle()));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        if (compactLayout) {
            descriptionView.setText(Html.fromHtml(preview.getDescription()));
            descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            siteNameView.setText(Html.fromHtml(preview.getSiteName()));
            siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            previewContainer.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            originalUrl = preview.getOriginalUrl();

            String imageSrc = preview.getImageUrl();
            imageUrl = imageSrc;
            // An empty image source hides the image at once; otherwise the load is posted rather
            // than run inline.
            if (!imageSrc.isEmpty()) {
                scheduleImageLoad();
            } else {
                hidePreviewImage();
            }

            applyPreviewWidth();
            previewContainer.setVisibility(View.VISIBLE);
        }
    }

    private void fetchPreviewData(String url) {
        PreviewLoader parseLoader = new PreviewLoader();
        // Each fetch gets a fresh callback holding the URL, which onParsed falls back to showing
        // as plain text.
        previewCallback = new PreviewCallback();
        ((PreviewCallback) previewCallback).setPendingUrl(url);
        parseLoader.load(previewCallback, url);
    }

    /**
     * Reads a JSON payload; a missing key makes getString throw JSONException, which
     * showMessageText treats as "not JSON" and handles with the cache or a fetch.
     */
    private void parseJsonPreview(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject data = root.getJSONObject("message_with_url");

        String title = data.getString("title");
        String description = data.getString("description");
        this.imageUrl = data.getString("image_url");
        originalMessage = data.getString("original_message");
        originalUrl = data.getString("original_url_to_parse");
        String siteName = data.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (!imageUrl.isEmpty()) {
            scheduleImageLoad();
        } else {
            hidePreviewImage();
        }

        descriptionView.setText(Html.fromHtml(description));
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        titleView.setText(Html.fromHtml(title));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        siteNameView.setText(Html.fromHtml(siteName));
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        if (compactLayout) {
            previewContainer.setVisibility(View.VISIBLE);
        }

        applyPreviewWidth();
        updateContainerVisibility();
        // The bubble shows original_message from the payload, not the JSON text it was parsed
        // from.
        super.showMessageText(originalMessage, true);
    }

    private void scheduleImageLoad() {
        // The no-argument Handler binds to the current thread's looper; the non-empty case posts
        // to the image view so the load runs on the UI thread.
        Handler handler = new Handler();
        if (imageUrl.isEmpty()) {
            handler.post(this::hidePreviewImage);
        } else {
            previewImageView.post(this::loadPreviewImage);
        }
    }

    /**
     * Scores the four fields +1 if present and -1 if missing, and rejects only a negative total:
     * title plus image gives 0 and is shown, title alone gives -2 and is rejected.
     */
    private boolean isPreviewDataSufficient(PreviewData preview) {
        boolean sufficient = true;
        AppLogger.instance.debug(TAG, "validateSufficientConditionsToDisplayPreview");

        // Each present field counts up, each missing one counts down
        int score = 0;
        score = !preview.getSiteName().isEmpty() ? score + 1 : score - 1;
        score = !preview.getDescription().isEmpty() ? score + 1 : score - 1;
        score = !preview.getTitle().isEmpty() ? score + 1 : score - 1;
        score = !preview.getImageUrl().isEmpty() ? score + 1 : score - 1;

        if (score < 0) {
            sufficient = false;
        }

        return sufficient;
    }

    @Override
    public void updateContentDescription() {
        // Unlike the base version, the URL label is always included because this bubble always
        // carries a link.
        Context context = getContext();
        if (context != null) {
            String timestampLabel = context.getResources().getString(StringResources.messageDescriptionPrefix);
            String status = getAccessibleStatusText();
            String urlLabel = context.getResources().getString(StringResources.urlDescriptionLabel);
            String errorLabel = context.getResources().getString(StringResources.errorDescriptionLabel) + " " + urlLabel;
            setItemContentDescription(timestampLabel + ": " + getMessageText() + ", " + urlLabel + ", " + timestampDescription + ", " + status);
            messageTextView.setContentDescription(getMessageText() + ", " + urlLabel + ", " + timestampDescription);
            errorIconView.setContentDescription(errorLabel);
        }
    }

    @Override
    public void setupAccessibilityActions() {
        ViewColorUtils.setTextColorRes(descriptionView, ColorResources.previewDescriptionColor);
        ViewColorUtils.setLinkTextColorRes(messageTextView, ColorResources.messageLinkColor);
        ViewColorUtils.setTextColorRes(titleView, ColorResources.previewTitleColor);
        ViewColorUtils.setGradientStroke(previewContainer, ColorResources.previewBorderColor, Dimensions.previewBorderWidth);
        ViewColorUtils.setGradientBackgroundColor(previewContainer, ColorResources.previewBackgroundColor);
    }

    /**
     * In selection mode a tap changes the selection instead of opening the link; otherwise the URL
     * goes to the handler's action listener. It relies on actionHandler being set, which the
     * constructor does.
     */
    public void openPreviewLink() {
        if (actionHandler.isSelectionMode()) {
            applyClickAction(actionHandler.createClickListener(getSelectionKey(), this, null));
            return;
        }

        String url = originalUrl;
        if (url != null) {
            actionHandler.getActionListener().onUrlClicked(url, false, getLinkSource());
        }
    }

    @Override
    public void showMessageText(String message, boolean enableLinks) {
        if (!compactLayout) {
            resetCompactPreview();
        }

        // A null or empty message hides the text view and starts no parse, lookup or fetch.
        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            try {
                // The JSON path fills the card and text in one step and needs no network fetch.
                parseJsonPreview(message);
            } catch (JSONException e) {
                super.showMessageText(message, enableLinks);
                // The cache key comes from PreviewLoader for the raw message; a cached invalid
                // entry means the message is shown plain without fetching again.
                PreviewData preview = PreviewCache.getInstance().getPreview(PreviewLoader.getKey(message));
                if (preview != null) {
                    if (preview.isValid()) {
                        showPreviewData(preview);
                    } else {
                        showPlainMessage(message);
                    }
                } else {
                    fetchPreviewData(message);
                }
            } catch (Throwable throwable) {
                // Any other failure while parsing shows the text and fetches, skipping the cache
                // lookup.
                super.showMessageText(message, enableLinks);
                fetchPreviewData(message);
            }
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recycle() {
        // Brings the holder back to the state the constructor set up: spinner and card visible,
        // link background, empty and hidden fields.
        super.recycle();
        // Cancel any in-flight preview loading
        ParseCallback activeParser = previewCallback;
        if (activeParser != null) {
            ((PreviewCallback) activeParser).setCancelled(true);
        }
        // Invalidates any image load still in flight for the old message.
        imageLoadGeneration++;
        originalUrl = null;
        resetPreviewWidth();
        messageTextView.setBackgroundResource(DrawableResources.urlMessageBackground);
        previewImageView.setImageDrawable(null);
        previewImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        previewContainer.setVisibility(View.VISIBLE);
        titleView.setText("");
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        descriptionView.setText("");
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives PreviewLoader results for one fetch; the cancelled flag, set by recycle, stops it
     * from writing into a reused holder.
     */
    private class PreviewCallback implements ParseCallback {
        private String pendingUrl;
        boolean cancelled = false;

        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onParsed(PreviewData preview, boolean isReloadUrl) {
            // If cancelled, don't update UI
            if (cancelled) {
                return;
            }

            // A reload result or an empty raw URL is treated as a parse failure and falls back to
            // the plain URL text.
            if (!isReloadUrl && !preview.getRawUrl().equals("")) {
                if (isPreviewDataSufficient(preview)) {
                    if (UrlPreviewViewHolder.this.progressBar != null) {
                        UrlPreviewViewHolder.this.progressBar.setVisibility(View.GONE);
                    }

                    String imageSrc = preview.getImageUrl();
                    UrlPreviewViewHolder.this.imageUrl = imageSrc;

                    titleView.setText(Html.fromHtml(preview.getTitle()));
                    titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    descriptionView.setText(Html.fromHtml(preview.getDescription()));
                    descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    siteNameView.setText(Html.fromHtml(preview.getSiteName()));
                    siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    // Both fields take the original URL, so taps and later text use the parsed
                    // link.
                    originalMessage = preview.getOriginalUrl();
                    originalUrl = preview.getOriginalUrl();

                    if (imageUrl.isEmpty()) {
                        hidePreviewImage();
                    } else {
                        scheduleImageLoad();
                    }

                    // Stored in PreviewCache, which showMessageText checks before fetching again.
                    PreviewCache.getInstance().save(preview);
                    applyPreviewWidth();
                    updateContainerVisibility();
                } else {
                    String logMessage = "not null but insufficient to parse";
                    AppLogger.instance.error(TAG, ErrorCode.ERR_00000111, logMessage);
                    // An insufficient preview is still stored but marked not cacheable, then the
                    // plain URL is shown.
                    preview.setCacheable(false);
                    PreviewCache.getInstance().save(preview);
                    showPlainMessage(pendingUrl);
                }
            } else {
                AppLogger.instance.error(TAG, ErrorCode.ERR_00000110, "Could not parse malformed JSON nor from history");
                showPlainMessage(pendingUrl);
            }
        }

        @Override
        public void onLoadFinished() {
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setPendingUrl(String pendingUrl) {
            this.pendingUrl = pendingUrl;
        }
    }
}
