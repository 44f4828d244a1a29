/*
 * Builds an email request from a plan code and a template name, fills in the fixed address id and
 * subject id constants, and dispatches a SendEmailCommand with no callback. Success or failure is
 * never reported back. LoveConnectServiceImpl calls it after a successful member update.
 */
package rest.com.rest.network;

import app.dispatch.CommandDispatcher;
import app.context.CommandContext;

import rest.com.rest.model.SendEmailRequest;
import rest.com.rest.network.command.SendEmailCommand;

public class SendEmailManager {

    private static SendEmailManager instance;

    public static final String DEFAULT_EMAIL_ADDRESS_ID = "379";
    public static final String UPDATE_MEMBER_BENEFICIARY_TEMPLATE_NAME ="Rest.UpdateBeneficiaryEmailContent";
    public static final String UPDATE_CONTACT_DETAILS_TEMPLATE_NAME="Rest.UpdateContactDetailsEmailContent";
    public static final Integer DETAILS_UPDATE_SUBJECT_ID= 102;

    public static SendEmailManager getInstance() {
        if(instance == null) {
            synchronized (SendEmailManager.class) {
                    instance = new SendEmailManager();
            }
        }
        return instance;
    }

    private SendEmailManager() {
    }

    /**
     * Only the plan code and the template change between calls. For example, a contact update
     * sends UPDATE_CONTACT_DETAILS_TEMPLATE_NAME with address DEFAULT_EMAIL_ADDRESS_ID and subject
     * DETAILS_UPDATE_SUBJECT_ID.
     */
    public void sendEmail(String planCode, String templateNm) {
        SendEmailRequest emailRequest = new SendEmailRequest();
        emailRequest.setPlanCode(planCode);
        emailRequest.setTemplateName(templateNm);
        emailRequest.setEmailAddressId(DEFAULT_EMAIL_ADDRESS_ID);
        emailRequest.setEmailSubjectID(DETAILS_UPDATE_SUBJECT_ID);

        sendEmail(emailRequest);
    }



    private void sendEmail(SendEmailRequest sendEmailRequest) {
        // The default command context is used, the same as for the API commands.
        int ctx = CommandContext.getDefault();

        // Fire and forget: no callback is attached.
        CommandDispatcher.getInstance().executeParallel( new SendEmailCommand( ctx,
                sendEmailRequest ));

    }
}
