/*
 * Shows a one-line notice that a form was submitted, filled in with the form's title.
 * showMessageText parses the message as JSON and looks up the form by its invitationId. It uses
 * that form's title, falling back to the JSON's own formTitle when no form is found.
 */
package com.evdedex.infra.messaging_ui.viewholders;

import android.view.View;

import d.e.messaging.SdkHolder;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FormSubmissionViewHolder extends BaseMessageViewHolder {
    private String formTitle;

    public FormSubmissionViewHolder(final View itemView, final MessagingChatMessage.MessageDirection messageType) {
        super(itemView, messageType);
        messageTextView.setText(String.format(itemView.getResources().getString(StringResources.form_submitted_format), formTitle));
    }

    @Override
    public void showMessageText(String message, boolean agentMessage) {
        String invitationId;
        try {
            JSONObject json = new JSONObject(message);
            invitationId = json.getString("invitationId");
            Form form = SdkHolder.getInstance().getConnector().messageManager.formsManager.getForm(invitationId);
            if (form != null) {
                formTitle = form.getFormTitle();
            } else {
                formTitle = json.getString("formTitle");
            }
        } catch (JSONException e) {
            LPLogger.INSTANCE.error("AmsConsumerFormSubmissionViewHolder",
                    ErrorCode.ERR_0000010D,
                    "Error parsing message JSON. Original text: " + LPLogger.INSTANCE.describe(message), e);
        }

        messageTextView.setText(String.format(itemView.getResources().getString(StringResources.form_submitted_format), formTitle));
    }

    @Override
    public void setupAccessibilityActions() {

    }
}
