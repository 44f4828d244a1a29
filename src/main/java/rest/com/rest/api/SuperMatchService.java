package rest.com.rest.api;

import app.dispatch.Command;
import rest.com.rest.supermatch.network.model.DriverLicenceVerificationRequest;
import rest.com.rest.supermatch.network.model.KycAddressRequest;
import rest.com.rest.supermatch.network.model.MedicareVerificationRequest;
import rest.com.rest.supermatch.network.model.PassportVerificationRequest;
import rest.com.rest.supermatch.network.model.PutTfnRequest;
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenRequest;
import rest.com.rest.supermatch.network.model.SuperMatchRolloverRequest;
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent;

/**
 * Calls held by ServiceLocator.getSuperMatchService; every method returns void and takes a
 * Command.CommandCallback.
 */
public interface SuperMatchService {

    /**
     * Post a verify passport request.
     * @param request The request body.  Must contain valid data.
     * @param callback The callback to handle the request.
     */
    void execute(PassportVerificationRequest request, Command.CommandCallback callback);

    /**
     * Post a MFA token request.
     * @param request The request body.  Must contain valid data.
     * @param callback The callback instance to handle the request.
     */
    void verifyMfaToken(SuperMatchMFATokenRequest request, Command.CommandCallback callback);

    /**
     * Obtain the member summary data.
     * @param callback The callback instance to the request.
     */
    void getMember(Command.CommandCallback callback);

    /**
     * Post a Medicare verification request.
     * @param request The request body.  Must contain valid data.
     * @param callback The callback to handle the request.
     */
    void submitVerification(MedicareVerificationRequest request, Command.CommandCallback callback);

    /**
     * Post an update to the member's address details.
     * @param request The request.
     * @param callback The callback to handle the request.
     */
    void updateKycAddress(KycAddressRequest request, Command.CommandCallback callback);

    /**
     * Request verification of driver licence details.  Must include valid data.
     * @param request The request body.
     * @param callback The callback instance to handle the request.
     */
    void verifyDriverLicence(DriverLicenceVerificationRequest request, Command.CommandCallback callback);

    /**
     * Retrieve the rollover options for a member.
     * @param callback The callback to receive new data.
     */
    void fetchPolicies(Command.CommandCallback callback);

    /**
     * Submit a rollover request.
     * @param request The request body.
     * @param callback The callback to be notified on new data or errors.
     */
    void submitRollover(SuperMatchRolloverRequest request, Command.CommandCallback callback);

    /**
     * Fetch the SFF accounts.
     * @param callback The callback to be notified.
     */
    void fetchAccounts(Command.CommandCallback callback);

    /**
     * Record the member's consent to the search.
     * @param callback The callback for the task.
     */
    void submitTfnConsent(Command.CommandCallback callback);

    /**
     * Fetch the TFN status details.
     * @param callback The callback for the task.
     */
    void fetchSearchResults(Command.CommandCallback callback);

    /**
     * Submit the TFN details.
     * @param request The TFN request details.
     * @param callback The callback for submission.
     */
    void submitTfn(Command.CommandCallback callback, PutTfnRequest request);

    /**
     * Fetch the complete product details.
     * @param callback The callback for retrieval.
     */
    void fetchProducts(Command.CommandCallback callback);

    /**
     * Fetch the SuperMatch access token.
     * @param callback The callback for retrieval.
     */
    void fetchFunds(Command.CommandCallback callback);

    /**
     * Look up suburbs matching the input.
     * @param input The text the member typed.
     * @param callback The callback instance for retrieval response.
     */
    void search(String input, Command.CommandCallback callback);

    /**
     * Track an event with the server.
     * @param trackingEvent The tracking event details.
     * @param callback Callback instance to handle any tracking response.
     */
    void sendTrackingEvent(SuperMatchTrackingEvent trackingEvent, Command.CommandCallback callback);

    /**
     * Look up addresses matching the input.
     * @param input The text the member typed.
     * @param callback The callback instance to respond to the request.
     */
    void searchAddresses(String input, Command.CommandCallback callback);

}
