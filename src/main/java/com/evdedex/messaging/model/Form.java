/*
 * Holds the state of a PCI dynamic form sent in a dialog and builds the URL that loads it. The
 * constructor takes dialog, account, invitation and form identifiers plus the tokenizer host. It
 * reads the current language, the logo toggle and the field ID setting once, so later
 * configuration changes do not reach an existing form. The read and write one-time keys and the
 * submission ID arrive later through setters. Before both keys are set, getFormUrl puts the
 * literal text "null" in their place. Status starts at READY and changes only through
 * setFormStatus.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.resources.Booleans;
import com.evdedex.infra.resources.Strings;
import com.evdedex.infra.utils.LocaleUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Form {

    private static final String TAG = "Form";

    private String dialogId;
    private String accountId;
    private String invitationId;
    private String submissionId;

    /**
     * Both keys stay null until setReadOtk and setWriteOtk are called.
     */
    private String readOtk;
    private String writeOtk;
    private String formId;
    private String eventId;
    private int seqId;
    private String siteId;
    private String formTitle;
    private FormStatus formStatus;
    private String tokenizer;
    private String lang;
    /**
     * Goes into the URL as the text "true" or "false".
     */
    private boolean hideLogo;
    /**
     * Inserted as the field value in the css JSON built by getFormUrl.
     */
    private String fieldValue;

    /**
     * Holds Data regarding PCI Dynamic Form
     *
     * @param dialogId     id of the {@link Dialog} the form belongs to
     * @param accountId    account id
     * @param invitationId invitation id
     * @param formId       form id
     * @param formTitle    title of the form
     * @param tokenizer    tokenizer host
     * @param siteId       site id
     * @param sequenceId   sequence id
     * @param eventId      event id
     */
    public Form(String dialogId, String accountId, String invitationId, String formId, String formTitle, String tokenizer, String siteId, int sequenceId, String eventId) {
        this.dialogId = dialogId;
        this.accountId = accountId;
        this.invitationId = invitationId;
        this.formId = formId;
        this.formTitle = formTitle;
        this.tokenizer = tokenizer;
        this.siteId = siteId;
        this.seqId = sequenceId;
        this.formStatus = FormStatus.READY;
        this.eventId = eventId;
        this.lang = LocaleUtils.getInstance().getLanguage();
        this.hideLogo = FeatureToggles.isEnabled(Booleans.HIDE_LOGO);
        this.fieldValue = FeatureToggles.getString(Strings.PCI_FIELD_ID);


        LPLogger.INSTANCE.debug(TAG, "New form was created: " + this);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getEventId() {
        return eventId;
    }

    public Form.FormStatus getFormStatus() {
        return formStatus;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getInvitationId() {
        return invitationId;
    }

    /**
     * According to the locale to give the lang setting
     *
     * @return String current language type
     */
    public String getLang() {
        return lang;
    }

    public String getFormUrl() {
        // url-encoded css parameter of the form
        String css = String.format("{\"%1$s\":{\"f\":\"%2$s\"}}", 1, fieldValue);

        // Stays empty if encoding fails, leaving the URL to end in "css="; UTF-8 is a charset
        // every Java platform must support.
        String encodedCss = "";
        try {
            encodedCss = URLEncoder.encode(css, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A3, "Unsupported URL encoding format.", e);
        }

        // Only css is URL-encoded. Every other value, including the redirect URL with its own
        // scheme and host, is concatenated as it is. otkJson joins site and invitation IDs with a
        // colon, so site 123 and invitation abc give 123:abc.
        return "https://" + tokenizer + "/pcigw/pci_dynamic_le.jsp" +
            "?siteid=" + siteId + "&redirect=" +
            "https://" + tokenizer + "/pcigw/pci_dynamic_submitted_le.html" +
            "&otk=" + writeOtk + "&lang=" + getLang() +
            "&formOtk=" + readOtk + "&otkJson=" + siteId + ":" + invitationId +
            "&hideLogo=" + hideLogo + "&css=" + encodedCss;
    }

    public int getSeqId() {
        return seqId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    /**
     * Accepts any status; no order of transitions is checked here.
     */
    public void setFormStatus(FormStatus newFormStatus) {
        LPLogger.INSTANCE.debug(TAG, "robin setFormStatus: " + newFormStatus + " invId: " + this.invitationId);
        formStatus = newFormStatus;
    }

    public void setReadOtk(String readOtk) {
        this.readOtk = readOtk;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setWriteOtk(String writeOtk) {
        this.writeOtk = writeOtk;
    }

    @Override
    public String toString() {
        // hideLogo and fieldValue are left out of this text.
        return "Form {" +
                "mDialogId='" + dialogId + '\'' +
                ", mInvitationId='" + invitationId + '\'' +
                ", mSubmissionId='" + submissionId + '\'' +
                ", mReadOTK='" + readOtk + '\'' +
                ", mWriteOTK='" + writeOtk + '\'' +
                ", mFormId='" + formId + '\'' +
                ", mEventId='" + eventId + '\'' +
                ", mSeqId=" + seqId +
                ", mSiteId='" + siteId + '\'' +
                ", mFormTitle='" + formTitle + '\'' +
                ", mFormStatus=" + formStatus +
                ", mTokenizer='" + tokenizer + '\'' +
                ", mLang='" + lang + '\'' +
                '}';
    }

    /**
     * Represents the states that a Form can have
     */
    public enum FormStatus {
        /**
         * The constants are only listed here; Form itself sets READY on creation and otherwise
         * stores whatever setFormStatus receives.
         */
        READY, VIEWED, SUBMITTED, ERROR, ABORTED, EXPIRED, COMPLETED
    }
}
