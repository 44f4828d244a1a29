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
    void verifyPassport(PassportVerificationRequest request, Command.CommandCallback callback);

    /**
     * Post a MFA token request.
     * @param request The request body.  Must contain valid data.
     * @param callback The callback instance to handle the request.
     */
    void submitMfaToken(SuperMatchMFATokenRequest request, Command.CommandCallback callback);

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
    void verifyMedicare(MedicareVerificationRequest request, Command.CommandCallback callback);

    /**
     * Post an update to the member's address details.
     * @param request The request.
     * @param callback The callback to handle the request.
     */
    void submitKycAddress(KycAddressRequest request, Command.CommandCallback callback);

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
    void fetchRolloverOptions(Command.CommandCallback callback);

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
     * Fetch the identity verification status details.
     * @param callback The callback for the task.
     */
    void fetchStatus(Command.CommandCallback callback);

    /**
     * Fetch the TFN status details.
     * @param callback The callback for the task.
     */
    void fetchTfnStatus(Command.CommandCallback callback);

    /**
     * Submit the TFN details.
     * @param request The TFN request details.
     * @param callback The callback for submission.
     */
    void putTfn(Command.CommandCallback callback, PutTfnRequest request);

    /**
     * Fetch the complete product details.
     * @param callback The callback for retrieval.
     */
    void fetchProducts(Command.CommandCallback callback);

    /**
     * Fetch the list of product categories.
     * @param callback The callback for retrieval.
     */
    void fetchProductList(Command.CommandCallback callback);

    /**
     * Fetch the product detail for the given ID.
     * @param productId The ID value to include in the service request.
     * @param callback The callback instance for retrieval response.
     */
    void getProduct(String productId, Command.CommandCallback callback);

    /**
     * Track an event with the server.
     * @param trackingEvent The tracking event details.
     * @param callback Callback instance to handle any tracking response.
     */
    void trackEvent(SuperMatchTrackingEvent trackingEvent, Command.CommandCallback callback);

    /**
     * Fetch a PDS sign-up form.
     * @param id The ID of the PDS.
     * @param callback The callback instance to respond to the request.
     */
    void fetchDocument(String id, Command.CommandCallback callback);

}
