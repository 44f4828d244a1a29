/*
 * Collects event names as String constants, each giving a Java name to the value sent on the wire.
 */
package rest.com.rest.network.model.event;

public class EventType {
    public static final String ACCEPT_FSG_PDS = "accept_fsgpds";
    public static final String ACCEPT_TNC = "accept_tnc";
    public static final String DOWNLOAD_MEMBER_CARD = "download_member_card";
    /**
     * The Java name and the value differ: EMAIL_BENEFICIARY_FORM sends beneficiary_email.
     */
    public static final String EMAIL_BENEFICIARY_FORM = "beneficiary_email";
    public static final String ONBOARDED = "onboarded";
    public static final String VIEW_ANNUAL_STATEMENT = "view_annual_statement";
    public static final String WORK_TEST_DECLARATION = "work_test_declaration";
}
