/*
 * Shows an agent message containing a URL together with a preview card (title, description, site
 * name, image). bindMessage tries three sources in order: a JSON payload holding a
 * "message_with_url" object, then LinkPreviewCache keyed by the extracted URL, then an
 * asynchronous LinkPreviewParser run whose result arrives in UrlParseCallback. When the preview
 * data is weak or unusable, the holder falls back to a plain bubble with the card hidden.
 * resetViews cancels the pending callback and restores an empty card, so a recycled holder ignores
 * a late result. originalUrl and imageUrl are shared across the parse paths, image loading and the
 * card tap.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import com.evdedex.infra.logging.LPLogger;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.FeatureFlags;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.selection.BaseSelectionHandler;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.ui.text.UrlResolver;
import com.evdedex.infra.utils.AddressType;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.infra.utils.LinkPreviewCache;
import com.evdedex.infra.utils.LinkPreviewData;
import com.evdedex.infra.utils.LinkPreviewParser;
import com.squareup.picasso.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class AmsAgentUrlViewHolder extends AgentAvatarViewHolder {
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView descriptionView;
    private TextView titleView;
    private LinearLayout container;
    /**
     * The URL the card tap reports. While it is null, a tap outside selection mode does nothing.
     */
    private String originalUrl;
    /**
     * Set by each parse path. loadPreviewImage replaces it with the URL resolved against
     * originalUrl.
     */
    private String imageUrl;
    /**
     * Text shown in the bubble on the JSON path. The callback path sets it to originalUrl.
     */
    private String originalMessage;
    private TextView siteNameView;
    /**
     * Read from a feature toggle in the constructor. When false, the card is hidden at the start
     * of each bind and bindParsedMessage fills only the title.
     */
    private boolean isFullLayout = true;


    /**
     * This first instance never gets a pending message. requestParse replaces it, and resetViews
     * marks the current one cancelled.
     */
    private AddressType parseCallback = new UrlParseCallback();


    public AmsAgentUrlViewHolder(View itemView, BaseSelectionHandler selectionHandler) {
        super(itemView);
        // Agent message part
        imageView = itemView.findViewById(IdResources.image_view);
        progressBar = itemView.findViewById(IdResources.url_progress);
        descriptionView = itemView.findViewById(IdResources.url_description);
        titleView = itemView.findViewById(IdResources.url_title);
        container = itemView.findViewById(IdResources.container);
        siteNameView = itemView.findViewById(IdResources.text_site);

        // Stays visible until one of the parse paths hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Handle long press
        actionHandler = selectionHandler;
        // A tap on the card opens the URL. The message text's tap listener replaces the one the
        // parent constructor set, while the parent's long-press listener stays.
        container.setOnClickListener(this::onItemClick);
        container.setOnLongClickListener(this::onItemLongClick);
        setMessageClickListener(this::onSecondaryClick);
        isFullLayout = FeatureToggles.getBoolean(FeatureFlags.enable_full_link_preview);
    }


    /**
     * actionHandler must be non-null here. In selection mode the tap toggles selection; otherwise
     * it reports originalUrl with the message key to the action listener.
     */
    private void onMessageClick() {
        if (actionHandler.isSelectionMode()) {
            onSelectionClick(
                    actionHandler.createClickListener(getSelectionKey(), this, null)
            );
        } else {
            if (originalUrl != null) {
                actionHandler.getActionListener().onUrlClicked(originalUrl, false, getMessageKey());
            }
        }
    }

    /**
     * Compact layout only: hides the spinner and card and gives the text the plain agent bubble
     * background.
     */
    private void hideAndResetLayout() {
        if (!isFullLayout) {
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            messageTextView.setBackground(
                    ResourcesCompat.getDrawable(
                            container.getResources(),
                            DrawableResources
                                    .agent_chat_bubble_color,
                            null
                    )
            );
        }
    }


    /**
     * A new instance is created per requestParse and keeps the message it parses, so a failure can
     * fall back to that text.
     */
    private class UrlParseCallback implements AddressType {
        private String pendingMessage;
        boolean cancelled = false;

        @Override
        public void onStart() {
            // do nothing when starting...
        }

        @Override
        public void onResult(LinkPreviewData result, boolean isResultFromDB) {
            // Set by resetViews, so a result arriving after the row was recycled leaves the views
            // alone.
            if (cancelled) {
                return;
            }


            // A result from the database or one with an empty source URL is logged and replaced by
            // the fallback bubble. The result must be non-null.
            if (isResultFromDB || result.getSourceUrl().equals("")) {
                LPLogger.INSTANCE.error(
                        "AmsAgentURLViewHolder",
                        ErrorCode.ERR_0000010E,
                        "Could not parse malformed JSON nor from history"
                );
                showFallbackText(pendingMessage);
            } else {
                if (isParsable(result)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    imageUrl = result.getImageUrl();

                    titleView.setText(Html.fromHtml(result.getTitle()));
                    titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    descriptionView.setText(Html.fromHtml(result.getDescription()));
                    descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    siteNameView.setText(Html.fromHtml(result.getSiteName()));
                    siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    originalUrl = result.getOriginalUrl();
                    originalMessage = originalUrl;

                    if (imageUrl.isEmpty())
                        hideImage();
                    else
                        loadImage();


                    // Cached so the next bind of the same URL goes through bindParsedMessage
                    // without reparsing.
                    LinkPreviewCache.getInstance().put(result);
                } else {
                    LPLogger.INSTANCE.error(
                            "AmsAgentURLViewHolder",
                            ErrorCode.ERR_0000010F,
                            "not null but insufficient to parse"
                    );
                    // Cached as invalid, so later binds of this URL go straight to the fallback.
                    result.setValid(false);

                    LinkPreviewCache.getInstance().put(result);
                    showFallbackText(pendingMessage);
                }
            }

        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void onFinish() {
            // do nothing when finished...
        }

        public void setPendingMessage(String authenticatedContent) {
            pendingMessage = authenticatedContent;
        }

        /**
         * Each of the four fields adds +1 when non-empty and −1 when empty, so at least two filled
         * fields are needed. For example, title plus description gives 1+1−1−1 = 0 and passes,
         * while title alone gives −2 and fails.
         */
        private boolean isParsable(LinkPreviewData result) {
            int strength = 0;
            strength += result.getSiteName().isEmpty() ? -1 : 1;
            strength += result.getDescription().isEmpty() ? -1 : 1;
            strength += result.getTitle().isEmpty() ? -1 : 1;
            strength += result.getImageUrl().isEmpty() ? -1 : 1;
            return strength >= 0;
        }
    }

    private void onItemClick(View v) {
        onMessageClick();
    }

    private void onSecondaryClick(View v) {
        triggerDefaultAction();
    }

    private boolean onItemLongClick(View v) {
        return triggerAction();
    }

    private void hideImage() {
        imageView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void resetViews() {
        super.resetViews();
        if (parseCallback != null) {
            ((UrlParseCallback) parseCallback).setCancelled(true);
        }
        originalUrl = null;
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        messageTextView.setBackground(
                ResourcesCompat.getDrawable(
                        container.getResources(),
                        DrawableResources
                                .agent_reported_bubble_color,
                        null
                )
        );
        container.setVisibility(View.VISIBLE);
        titleView.setText("");
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        descriptionView.setText("");
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the message through the parent with links enabled, then hides the card and restores
     * the plain bubble background.
     */
    private void showFallbackText(String pendingMessage) {
        super.bindMessage(pendingMessage, true);

        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        messageTextView.setBackground(
                ResourcesCompat.getDrawable(
                        container.getResources(),
                        DrawableResources
                                .agent_chat_bubble_color,
                        null
                )
        );
    }

    /**
     * Fills the card from valid cached data. Only the title is set in compact layout, where the
     * card stays hidden.
     */
    private void bindParsedMessage(LinkPreviewData result) {
        titleView.setText(Html.fromHtml(result.getTitle()));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        if (isFullLayout) {
            descriptionView.setText(Html.fromHtml(result.getDescription()));
            descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            siteNameView.setText(Html.fromHtml(result.getSiteName()));
            siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            container.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            originalUrl = result.getOriginalUrl();

            imageUrl = result.getImageUrl();
            if (imageUrl.isEmpty())
                hideImage();
            else
                loadImage();
        }
    }

    /**
     * Each request gets a fresh callback carrying its own message.
     */
    private void requestParse(String pendingMessage) {
        LinkPreviewParser urlValidator = new LinkPreviewParser();
        parseCallback = new UrlParseCallback();
        ((UrlParseCallback) parseCallback).setPendingMessage(pendingMessage);
        urlValidator.parse(parseCallback, pendingMessage);
    }

    /**
     * Each getString throws JSONException on a missing key, which sends bindMessage to the cache
     * and parse path. imageUrl and originalUrl may already be overwritten by then, but no view has
     * changed.
     */
    private void parseJsonMessage(String pendingMessage) throws JSONException {
        JSONObject jsonObject = new JSONObject(pendingMessage);
        JSONObject objectWithUrl = jsonObject.getJSONObject("message_with_url");

        String title = objectWithUrl.getString("title");
        String description = objectWithUrl.getString("description");
        imageUrl = objectWithUrl.getString("image_url");
        originalUrl = objectWithUrl.getString("original_url_to_parse");
        originalMessage = objectWithUrl.getString("original_message");
        String site = objectWithUrl.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (imageUrl.isEmpty())
            hideImage();
        else
            loadImage();

        descriptionView.setText(Html.fromHtml(description));
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        titleView.setText(Html.fromHtml(title));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        siteNameView.setText(Html.fromHtml(site));
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        // The bubble shows original_message rather than the raw JSON.
        bindOriginalText();
    }

    private void bindOriginalText() {
        super.bindMessage(originalMessage, true);
    }

    private void loadPreviewImage() {
        // Resolves the image URL against the page URL. The image view becomes visible only after a
        // successful load and is hidden on error.
        imageUrl = UrlResolver.resolveUrl(originalUrl, imageUrl);
        if (!imageUrl.isEmpty()) {
            ImageLoader.getInstance(imageView.getContext())
                    .m(imageUrl)
                    .r(250, 250)
                    .o()
                    .a()
                    .k(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            imageView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Posted to the image view's queue, so the work runs on the UI thread after the current bind
     * returns.
     */
    private void loadImage() {
        if (imageUrl.isEmpty()) {
            imageView.post(
                    this::hideImage
            );
        } else {
            imageView.post(
                    this::loadPreviewImage
            );
        }
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String agentPrefix =
                    context.getResources().getString(StringResources.agent_message_prefix);
            String message = getMessageText();
            String status = getStatusText();
            String clickableRole =
                    context.getResources().getString(StringResources.string_role_link_description);
            String contentDescription =
                    agentPrefix + " "
                            + (TextUtils.isEmpty(agentName) ? "" : agentName)
                            + ": "
                            + message
                            + ", "
                            + clickableRole
                            + ", "
                            + status
                            + " "
                            + timestamp;
            setAccessibilityDescription(contentDescription);
            messageTextView.setContentDescription(
                    message
                            + ", "
                            + clickableRole
                            + ", "
                            + status
                            + " "
                            + timestamp
            );
        }
    }

    @Override
    public void setupAccessibility() {

        ViewColorUtils.setTextColorRes(
                descriptionView,
                ColorResources.url_description_text_color
        );

        ViewColorUtils.setTextColorRes(
                titleView,
                ColorResources.url_title_text_color
        );

        ViewColorUtils.setGradientStroke(
                container,
                ColorResources.url_preview_stroke_color,
                Dimensions.url_preview_stroke_width
        );

        ViewColorUtils.setGradientBackgroundColor(
                container,
                ColorResources.url_preview_background_color
        );
    }

    @Override
    public void bindMessage(String pendingMessage, boolean authenticatedContent) {
        // In compact layout the card is hidden before any source is tried.
        if (!isFullLayout) {
            hideAndResetLayout();
        }
        if (!TextUtils.isEmpty(pendingMessage)) {
            try {
                parseJsonMessage(pendingMessage);
            } catch (JSONException jsonParseException) {
                // When the message is not the JSON form, the raw text is shown first, then the
                // card is filled from the cache, shown as fallback if cached invalid, or requested
                // from the parser.
                super.bindMessage(pendingMessage, true);
                LinkPreviewData result = LinkPreviewCache.getInstance().get(
                        LinkPreviewParser.extractUrl(pendingMessage)
                );
                if (result != null) {
                    if (result.isValid()) {
                        bindParsedMessage(result);
                    } else {
                        showFallbackText(pendingMessage);
                    }
                } else {
                    requestParse(pendingMessage);
                }
            } catch (Throwable exception) {
                // Any other failure skips the cache and parses directly.
                super.bindMessage(pendingMessage, true);
                requestParse(pendingMessage);
            }

            messageTextView.setVisibility(View.VISIBLE);
        } else {
            // An empty message hides the text view and leaves the card as it was.
            messageTextView.setVisibility(View.GONE);
        }
    }

}
