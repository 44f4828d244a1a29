/*
 * Renders an agent's form invitation as a title, a status line and either a submit button or a
 * status icon. bindMessage parses the JSON payload into form id, invitation id and title.
 * refreshState then looks the form up by invitation id in the messaging manager's form store and
 * shows its status. Every status change goes through setFormState, which maps the status name
 * through stateLabels. READY shows the action button, other known statuses show an icon, and
 * unknown ones hide the action area. Pressing the button checks the brand connection, swaps the
 * button for a spinner, then either requests an upload token or marks the form aborted.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.ColorResources;
import com.evdedex.infra.messaging_ui.Dimensions;
import com.evdedex.infra.messaging_ui.DrawableResources;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.ui.colors.ViewColorUtils;
import com.evdedex.infra.ui.text.TextStyleUtils;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.Message;

import chat.conversation.ChatEventType;
import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View holder for one Form invitation message
 */
public class FormInvitationViewHolder extends AgentAvatarViewHolder {
    private static final String TAG = FormInvitationViewHolder.class.getSimpleName();
    private TextView titleView;
    private Button actionButton;
    private RelativeLayout statusContainer;

    /**
     * Keyed by FormStatus name. first is the label string and second the drawable id of the state
     * icon. READY stores -1 because showReadyState never reads its icon. The raw Pair type is why
     * readers cast both values.
     */
    private HashMap<String, Pair> stateLabels;

    private String formId;
    private String formTitle;
    private String invitationId;
    /**
     * Set through setMessageState or restoreState; only READ and RECEIVED change what
     * updateContentDescription appends.
     */
    private Message.State messageState;

    private ImageView statusIconView;
    private ImageView stateIconView;
    private ImageView fileStatusView;

    public FormInvitationViewHolder(View view,
                            String brandId) {
        super(view);
        stateIconView = view.findViewById(IdResources.form_state_image);
        statusIconView = view.findViewById(IdResources.form_status_image);
        statusContainer = view.findViewById(IdResources.form_action_container);
        fileStatusView = view.findViewById(IdResources.form_progress);
        titleView = view.findViewById(IdResources.form_title);
        actionButton = view.findViewById(IdResources.form_action_button);
        // brandId is captured by this listener and not stored in a field, so the click path is its
        // only user in this class.
        actionButton.setOnClickListener(v -> onActionClicked(brandId, v));

        // ABORTED and ERROR share both label and error icon; VIEWED and EXPIRED share the inactive
        // icon but keep separate labels.
        stateLabels = new HashMap<>();
        stateLabels.put(Form.FormStatus.READY.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_ready_label), -1));
        stateLabels.put(Form.FormStatus.ABORTED.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_error_label), DrawableResources.form_error_icon));
        stateLabels.put(Form.FormStatus.ERROR.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_error_label), DrawableResources.form_error_icon));
        stateLabels.put(Form.FormStatus.VIEWED.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_viewed_label), DrawableResources.form_inactive_icon));
        stateLabels.put(Form.FormStatus.EXPIRED.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_expired_label), DrawableResources.form_inactive_icon));
        stateLabels.put(Form.FormStatus.SUBMITTED.name(), new Pair<>(actionButton.getResources().getString(StringResources.form_submitted_label), DrawableResources.form_submitted_icon));

        // invitationId and formTitle are still null at this point; bindMessage runs refreshState
        // again once the payload has been parsed.
        refreshState();
    }

    private void abortForm(Form form) {
        // The aborted label and icon are already showing by the time notifyFormEvent runs.
        setFormState(Form.FormStatus.ABORTED);

        final MessagingManager connector = SdkHolder.getInstance().getConnector();
        connector.messageManager.notifyFormEvent(form, ChatEventType.ABORTED);
    }

    private void applyStateIndex(int stateIndex) {
        // stateIndex is a Message.State ordinal; an index outside the enum's range throws
        // ArrayIndexOutOfBoundsException here.
        Message.State state = Message.State.values()[stateIndex];
        Form.FormStatus formState;
        // PENDING maps to READY, so a form not yet submitted shows its button. Every state not
        // listed, including READ and RECEIVED, falls to ABORTED. That is why restoreState skips
        // READ and updateState handles READ and RECEIVED before calling here. Example: the ordinal
        // of SUBMITTED yields the submitted label and icon.
        switch (state) {
            case VIEWED:
                formState = Form.FormStatus.VIEWED;
                break;
            case EXPIRED:
                formState = Form.FormStatus.EXPIRED;
                break;
            case SUBMITTED:
                formState = Form.FormStatus.SUBMITTED;
                break;
            case ERROR:
                formState = Form.FormStatus.ERROR;
                break;
            case PENDING:
                formState = Form.FormStatus.READY;
                break;
            default:
                formState = Form.FormStatus.ABORTED;
                break;
        }

        LPLogger.INSTANCE.debug(TAG, "convertState state: " + stateIndex + " formState: " + formState.name());

        setFormState(formState);
    }

    private void onActionClicked(String brandId, View v) {
        submitForm(v.getContext(), brandId);
    }

    private void submitForm(Context context,
                            String brandId) {
        final MessagingManager connector = SdkHolder.getInstance().getConnector();
        // Both checks must pass. A brand that is connected but not ready gets the same
        // no-connection toast, and the button stays visible.
        if (!connector.connectionManager.isBrandConnected(brandId) || !connector.connectionManager.isBrandReady(brandId)) {
            Toast.makeText(context, StringResources.no_connection_message, Toast.LENGTH_LONG).show();
            return;
        }

        // On the abort paths below, setFormState(ABORTED) later hides the whole action container.
        // On the token request path the spinner keeps showing.
        setActionVisible(false); // hide submit button

        // The form is looked up fresh by invitationId at click time, so a form missing from the
        // store now takes the unavailable branch.
        Form form = connector.messageManager.forms.getForm(invitationId);
        if (form == null) {
            LPLogger.INSTANCE.warning(TAG, "form not found");
            Toast.makeText(context, StringResources.form_unavailable_message, Toast.LENGTH_LONG).show();
            abortForm(form);
        } else if (connector.isDialogClosed(form.getDialogId())) {
            Toast.makeText(context, StringResources.form_unavailable_message, Toast.LENGTH_LONG).show();
            abortForm(form);
        } else {
            connector.requestUploadToken(formId, brandId, invitationId);
        }
    }

    private void parseFormData(String data) throws JSONException {
        JSONObject formContent = new JSONObject(data);
        // optString tolerates a missing formId, but getString throws JSONException for a missing
        // invitationId or title. bindMessage only logs that exception. Fields assigned before the
        // throw keep their new values, and refreshState is skipped.
        formId = formContent.optString("formId");
        invitationId = formContent.getString("invitationId");
        formTitle = formContent.getString("title");

        refreshState();
    }


    /**
     * Set form state according to the stored form and show the form title
     */
    private void refreshState() {
        final MessagingManager connector = SdkHolder.getInstance().getConnector();
        // With no stored form for this id, the status views keep their previous content and only
        // the title is rewritten.
        Form form = connector.messageManager.forms.getForm(invitationId);

        if (form != null) {
            setFormState(form.getFormStatus());
        }

        titleView.setText(formTitle);
        // The delegate reports the title as not accessibility-focused; updateContentDescription
        // folds the title into the row's description instead.
        disableAccessibilityFocus(titleView);

        // the title is not clickable
        titleView.setOnClickListener(null);
    }

    private void disableAccessibilityFocus(View view) {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setAccessibilityFocused(false);
            }
        });

    }

    private void setFormState(Form.FormStatus state) {
        // A null status is ignored and the current display stays as it is.
        if (state == null) {
            return;
        }

        final String stateKey = state.name();

        // All six statuses put in the constructor are present, so this branch is reached only by a
        // status outside those six.
        if (!stateLabels.containsKey(stateKey)) {
            LPLogger.INSTANCE.warning(TAG,  "No such state!");
            statusContainer.setVisibility(View.GONE);
        } else {
            if (state.equals(Form.FormStatus.READY)) {
                showReadyState();
            } else {
                showStateIcon(stateKey);
            }
        }
    }

    private void showStateIcon(String stateKey) {
        // Non-READY states show their label in the message view, a tinted generic status icon and
        // the state-specific icon, then hide the action container.
        messageView.setText((String) stateLabels.get(stateKey).first);
        statusIconView.setImageDrawable(ResourcesCompat.getDrawable(this.stateIconView.getResources(),
                DrawableResources.form_status_icon,
                this.stateIconView.getContext().getTheme()));
        statusIconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.form_icon_tint));
        // READY's -1 never reaches this call, because setFormState routes READY to showReadyState.
        stateIconView.setImageDrawable(ResourcesCompat.getDrawable(this.stateIconView.getResources(),
                (Integer) stateLabels.get(stateKey).second,
                this.stateIconView.getContext().getTheme()));

        stateIconView.setVisibility(View.VISIBLE);
        statusContainer.setVisibility(View.GONE);
    }

    private void showReadyState() {
        // change text
        messageView.setText((String) stateLabels.get(Form.FormStatus.READY.name()).first);
        disableAccessibilityFocus(messageView);
        statusIconView.setImageDrawable(stateIconView.getResources().getDrawable(DrawableResources.form_ready_icon));
        statusIconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorResources.form_icon_tint));
        // hide image
        stateIconView.setVisibility(View.GONE);
        // show action button
        setActionVisible(true);
    }

    private void setActionVisible(boolean visible) {
        // The container is always shown. The button and spinner swap using INVISIBLE rather than
        // GONE, so the container keeps room for both.
        statusContainer.setVisibility(View.VISIBLE);
        actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        fileStatusView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        if (!visible) {
            // The spin animation is started only when the button is hidden; showing the button
            // just makes the spinner invisible.
            TextStyleUtils.startSpinAnimation(fileStatusView, DrawableResources.progress_spinner);
        }
    }

    @Override
    public void updateContentDescription() {
        StringBuilder description = new StringBuilder();
        String cdAgent = itemView.getContext().getString(StringResources.content_description_agent);
        String cdImageStatus = getStatusText();

        // Example: "<agent>. <name>. <title>. <status text>. " then, for READ or RECEIVED,
        // "<read>. <you sent>. ", and finally "<image status>. <time>". An empty agent name leaves
        // ". . " in its place. StringBuilder appends a null formTitle as the text null.
        description.append(cdAgent).append(". ").
                append(!TextUtils.isEmpty(agentName) ? agentName : "").append(". ").
                append(formTitle).append(". ").
                append(messageView.getText()).append(". ");

        if (messageState == Message.State.READ || messageState == Message.State.RECEIVED) {
            String cdMessageRead = itemView.getContext().getString(StringResources.content_description_message_read);
            String cdYouSent = itemView.getContext().getString(StringResources.content_description_you_sent);
            description.append(cdMessageRead).append(". ").
                    append(cdYouSent).append(". ");
        }

        description.append(cdImageStatus).append(". ").
                append(timeText);

        setDescription(description.toString());
    }

    @Override
    public void setupAccessibility() {
        // Applies the form bubble's stroke and background, the icon tint, and the text and button
        // colours; it sets no accessibility properties itself.
        ViewColorUtils.setGradientStroke(messageView, ColorResources.form_bubble_stroke, Dimensions.bubble_stroke_width);
        ViewColorUtils.setGradientBackgroundColor(messageView, ColorResources.form_bubble_background);
        ViewColorUtils.setGradientBackgroundColor(statusIconView, ColorResources.form_icon_tint);
        ViewColorUtils.setTextColorRes(titleView, ColorResources.form_title_text);
        ViewColorUtils.setLinkTextColorRes(messageView, ColorResources.form_link_text);
        ViewColorUtils.setTextColorRes(contentView, ColorResources.form_secondary_text);
        ViewColorUtils.setTextColorRes(actionButton, ColorResources.form_button_text);
        ViewColorUtils.setGradientBackgroundColor(actionButton, ColorResources.form_button_background);
    }

    @Override
    public void bindMessage(String messageText, boolean isLinkEnabled) {
        // A parse failure is only logged. The previous message's title and status stay on screen,
        // which matters when the holder is reused for another row.
        try {
            parseFormData(messageText);
        } catch (JSONException e) {
            LPLogger.INSTANCE.warning(TAG, "cannot parse form data", e);
        }
    }

    /**
     * Restores the previously saved message state of this view.
     *
     * @param state   Instance state where the previous state was saved
     * @param message Complete message entity at this point in time.
     */
    @Override
    public void restoreState(Bundle state, ChatMessage message) {
        super.restoreState(state, message);
        // The state arrives as a serializable Integer ordinal under EXTRA_MESSAGE_STATE; when it
        // is absent, nothing here changes.
        if (state != null && state.getSerializable("EXTRA_MESSAGE_STATE") != null) {
            int stateIndex = (Integer) state.getSerializable("EXTRA_MESSAGE_STATE");
            // READ returns before the display, messageState and description are updated.
            if (stateIndex == Message.State.READ.ordinal()){
                return;
            }
            applyStateIndex(stateIndex);
            // Assigned before updateContentDescription so the description sees the restored state.
            messageState = Message.State.values()[stateIndex];
            updateContentDescription();
        }

    }

    @Override
    public String getTitle() {
        return formTitle;
    }

    /**
     * Only stores the state for the next updateContentDescription; the displayed status is not
     * changed.
     */
    public void setMessageState(Message.State state) {
        this.messageState = state;
    }

    public void updateState(Message.State state) {
        // READ and RECEIVED force the ready layout with its submit button, where applyStateIndex
        // would map them to ABORTED. Other states go through the ordinal mapping; for example,
        // EXPIRED shows the expired label with the inactive icon.
        if (state == Message.State.READ ||
                state == Message.State.RECEIVED) {
            showReadyState();
        } else {
            applyStateIndex(state.ordinal());
        }
    }
}
