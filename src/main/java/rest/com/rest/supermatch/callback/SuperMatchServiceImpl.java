package rest.com.rest.supermatch.callback;

import app.dispatch.Command;
import app.dispatch.CommandDispatcher;
import app.context.CommandContext;

import rest.com.rest.api.SuperMatchService;
import rest.com.rest.supermatch.command.AddressLookupCommand;
import rest.com.rest.supermatch.command.DriverLicenceVerificationCommand;
import rest.com.rest.supermatch.command.KycAddressCommand;
import rest.com.rest.supermatch.command.KycStatusCommand;
import rest.com.rest.supermatch.command.MedicareVerificationCommand;
import rest.com.rest.supermatch.command.MemberDataCommand;
import rest.com.rest.supermatch.command.MfaTokenCommand;
import rest.com.rest.supermatch.command.NeoTokenCommand;
import rest.com.rest.supermatch.command.OtpCommand;
import rest.com.rest.supermatch.command.PassportVerificationCommand;
import rest.com.rest.supermatch.command.PutTfnCommand;
import rest.com.rest.supermatch.command.RolloverCommand;
import rest.com.rest.supermatch.command.EligibilityCommand;
import rest.com.rest.supermatch.command.FundsSearchCommand;
import rest.com.rest.supermatch.command.SuburbLookupCommand;
import rest.com.rest.supermatch.command.SuperMatchConsentCommand;
import rest.com.rest.supermatch.command.TrackingEventCommand;
import rest.com.rest.supermatch.network.model.DriverLicenceVerificationRequest;
import rest.com.rest.supermatch.network.model.KycAddressRequest;
import rest.com.rest.supermatch.network.model.MedicareVerificationRequest;
import rest.com.rest.supermatch.network.model.PassportVerificationRequest;
import rest.com.rest.supermatch.network.model.PutTfnRequest;
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenRequest;
import rest.com.rest.supermatch.network.model.SuperMatchRolloverRequest;
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent;

/**
 * Implementation of {@link SuperMatchService} interface.
 */
public class SuperMatchServiceImpl implements SuperMatchService {

    /**
     * Fetch Funds
     *
     * @param callback callback to be called after fetch call is complete
     */
    @Override
    public void fetchFunds(Command.CommandCallback callback) {
        // Each method reads CommandContext at call time and hands the callback to the command
        // untouched. This class never waits for or inspects a result, which arrives only through
        // that callback.
        int context = CommandContext.getContext();
        // Fetching funds dispatches NeoTokenCommand, so the callback receives whatever that
        // command produces.
        CommandDispatcher.getInstance().executeParallel(new NeoTokenCommand(context, callback));
    }

    /**
     * Submit tfn number
     *
     * @param callback  callback to be called after submitting is complete
     * @param tfnNumber Tfn number
     */
    @Override
    public void submitTfn(Command.CommandCallback callback, PutTfnRequest tfnNumber) {
        int context = CommandContext.getContext();
        // The command takes the request before the callback, the reverse of this method's
        // parameter order.
        CommandDispatcher.getInstance().executeParallel(new PutTfnCommand(context,
                tfnNumber, callback));
    }

    /**
     * Fetch status
     *
     * @param callback Callback to be called after fetch is complete
     */
    @Override
    public void submitTfnConsent(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Status is fetched by dispatching SuperMatchConsentCommand, and no other command runs
        // here.
        CommandDispatcher.getInstance().executeParallel(new SuperMatchConsentCommand(context, callback));
    }

    /**
     * Fetch address by lookup code
     *
     * @param lookupCode Lookup code to be fetched
     * @param callback   Callback to be called after fetch call is complete
     */
    @Override
    public void search(String lookupCode, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // The lookup code is passed through unchanged, with no null or blank check here.
        CommandDispatcher.getInstance().executeParallel(new SuburbLookupCommand(context,
                lookupCode, callback));
    }

    /**
     * Get account details
     *
     * @param callback callback to be called after fetch call is complete
     */
    @Override
    public void fetchAccounts(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Accounts are fetched by dispatching OtpCommand.
        CommandDispatcher.getInstance().executeParallel(new OtpCommand(context, callback));
    }

    /**
     * Verify user passport
     *
     * @param data     Passport Verification request
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void execute(PassportVerificationRequest data, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // The passport request is forwarded as given, with no checks before dispatch.
        CommandDispatcher.getInstance().executeParallel(new PassportVerificationCommand(context, data, callback));
    }

    /**
     * Verify mfa token
     *
     * @param data     Data for Token verification
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void verifyMfaToken(SuperMatchMFATokenRequest data, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // No validation of the token request happens before dispatch.
        CommandDispatcher.getInstance().executeParallel(new MfaTokenCommand(context, data, callback));
    }

    /**
     * Get customer data call
     *
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void getMember(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // There is no request body; only the current context and the callback are handed over.
        CommandDispatcher.getInstance().executeParallel(new MemberDataCommand(context, callback));
    }

    /**
     * Verify Medicare
     *
     * @param data     Medicare request
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void submitVerification(MedicareVerificationRequest data, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Same dispatch pattern as the other verifications: context, data, then callback.
        CommandDispatcher.getInstance().executeParallel(new MedicareVerificationCommand(context,
                data,
                callback));
    }

    /**
     * Verify current address
     *
     * @param data     Address details
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void updateKycAddress(KycAddressRequest data, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Address data is forwarded without checks before dispatch.
        CommandDispatcher.getInstance().executeParallel(new KycAddressCommand(context, data, callback));
    }

    /**
     * Verify driver license
     *
     * @param request User details, used to verify the license
     */
    @Override
    public void verifyDriverLicence(DriverLicenceVerificationRequest request,
                                    Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Request and callback are handed on in that order.
        CommandDispatcher.getInstance().executeParallel(
                new DriverLicenceVerificationCommand(context, request, callback));
    }

    /**
     * Fetch policies
     *
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void fetchPolicies(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Policies come from FundsSearchCommand, while fetchFunds dispatches NeoTokenCommand.
        CommandDispatcher.getInstance().executeParallel(new FundsSearchCommand(context, callback));
    }

    /**
     * SuperMatch Rollover accounts call
     *
     * @param superMatchRolloverRequest Request
     * @param callback                  Callback will be called after call is completed
     */
    @Override
    public void submitRollover(SuperMatchRolloverRequest superMatchRolloverRequest,
                               Command.CommandCallback callback) {
        int commandContext = CommandContext.getContext();
        // Each call builds a new RolloverCommand, so calling twice dispatches two submissions.
        CommandDispatcher.getInstance().executeParallel(new RolloverCommand(commandContext,
                superMatchRolloverRequest, callback));
    }

    /**
     * Eligibility Search
     *
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void fetchSearchResults(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Search results are fetched by dispatching EligibilityCommand.
        CommandDispatcher.getInstance().executeParallel(new EligibilityCommand(context, callback));
    }

    /**
     * Fetch products
     *
     * @param callback Callback will be called after call is completed
     */
    @Override
    public void fetchProducts(Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Products are fetched by dispatching KycStatusCommand.
        CommandDispatcher.getInstance().executeParallel(new KycStatusCommand(context, callback));
    }

    /**
     * Track event
     *
     * @param data     Event to be tracked
     * @param callback callback will be called after call is completed
     */
    @Override
    public void sendTrackingEvent(SuperMatchTrackingEvent data, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // Tracking events go through the same dispatcher and callback path as the data calls.
        CommandDispatcher.getInstance().executeParallel(new TrackingEventCommand(context, data, callback));
    }

    /**
     * fetch details using partial address
     *
     * @param partialAddress Partial address to be searched
     * @param callback       callback will be called after call is completed
     */
    @Override
    public void searchAddresses(String partialAddress, Command.CommandCallback callback) {
        int context = CommandContext.getContext();
        // The partial address goes to AddressLookupCommand, while fetchByCode uses
        // SuburbLookupCommand.
        CommandDispatcher.getInstance().executeParallel(new AddressLookupCommand(context,
                partialAddress, callback));
    }

}
