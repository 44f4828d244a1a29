/*
 * Implements ApiService by wrapping each call in a command object, tagging it with
 * CommandContext.getDefault() and handing it to the shared CommandDispatcher through
 * executeParallel. No method returns a result; the caller's CommandCallback is passed into the
 * command, which reports the outcome to it. lockApp is the exception and supplies no callback.
 * updateMemberDetails is the only method that wraps the callback to add a follow-up step.
 * Constructor argument order differs between commands: most take the request first, while some
 * take the context first. Check each command's constructor when adding a method here.
 */
package rest.com.rest.network;

import androidx.annotation.NonNull;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.dispatch.Command.CommandCallback;
import app.dispatch.CommandDispatcher;
import app.intercept.ApiError;
import app.context.CommandContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.com.rest.MemberSessionManager;
import rest.com.rest.api.ApiService;
import rest.com.rest.balance.command.BalanceCommand;
import rest.com.rest.balance.command.HistoricalBalanceCommand;
import rest.com.rest.beneficiaries.command.GetBeneficiariesCommand;
import rest.com.rest.beneficiaries.models.BeneficiariesContainer;
import rest.com.rest.benefits.models.Competition;
import rest.com.rest.benefits.models.Reward;
import rest.com.rest.api.requests.ClaimRewardRequest;
import rest.com.rest.api.requests.GetCompetitionRequest;
import rest.com.rest.api.requests.GetRewardRequest;
import rest.com.rest.api.requests.GetRewardsRequest;
import rest.com.rest.api.requests.JoinCompetitionRequest;
import rest.com.rest.changingjobs.encryption.EncryptCommand;
import rest.com.rest.directdebit.command.AddBankDetailCommand;
import rest.com.rest.directdebit.command.BSBCommand;
import rest.com.rest.directdebit.command.BpayCommand;
import rest.com.rest.directdebit.command.DeleteOnGoingContributionCommand;
import rest.com.rest.directdebit.command.DirectDebitCommand;
import rest.com.rest.directdebit.command.EditOnGoingContributionCommand;
import rest.com.rest.directdebit.command.OnGoingContributionCommand;
import rest.com.rest.directdebit.command.OneOffContributionCommand;
import rest.com.rest.directdebit.command.WorkTestCommand;
import rest.com.rest.directdebit.model.AddBankDetailRequest;
import rest.com.rest.directdebit.model.DeleteRequest;
import rest.com.rest.directdebit.model.EditOngoingContributionRequest;
import rest.com.rest.directdebit.model.OneOffContributionRequest;
import rest.com.rest.directdebit.model.OngoingContributionRequest;
import rest.com.rest.directdebit.model.WorkTestRequest;
import rest.com.rest.insurance.covers.InsuranceCoversCommand;
import rest.com.rest.login.commands.GetMemberAdditionalDataCommand;
import rest.com.rest.login.commands.GetMemberCommand;
import rest.com.rest.login.commands.RegisterLockedAppCommand;
import rest.com.rest.login.commands.SubmitInsuranceCoversCommand;
import rest.com.rest.login.commands.SubmitTrackingNoteCommand;
import rest.com.rest.model.AcceptedFSGPDSData;
import rest.com.rest.model.AppPinCode;
import rest.com.rest.model.LockedAPP;
import rest.com.rest.network.command.AddressSearchCommand;
import rest.com.rest.network.command.AuthenticateCommand;
import rest.com.rest.network.command.CountriesCommand;
import rest.com.rest.network.command.EventCommand;
import rest.com.rest.network.command.MemberAuthenticateCommand;
import rest.com.rest.network.command.RelationshipsCommand;
import rest.com.rest.network.command.RequestOTPCommand;
import rest.com.rest.network.command.SearchMemberCommand;
import rest.com.rest.network.command.SubmitOTPCommand;
import rest.com.rest.network.command.SuburbSearchCommand;
import rest.com.rest.network.command.TitlesCommand;
import rest.com.rest.network.command.UpdateBeneficiaryCommand;
import rest.com.rest.network.command.UpdateMemberCommand;
import rest.com.rest.network.model.EncryptRequest;
import rest.com.rest.network.model.authenticate.AuthenticateRequest;
import rest.com.rest.network.model.authenticate.OTPRequest;
import rest.com.rest.network.model.authenticate.SubmitOTPRequest;
import rest.com.rest.network.model.event.EventRequest;
import rest.com.rest.network.model.member.MemberAuthenticateRequest;
import rest.com.rest.network.model.member.MemberSearchRequest;
import rest.com.rest.network.model.member.UpdateMemberRequest;
import rest.com.rest.statement.commands.DocumentListCommand;
import rest.com.rest.statement.commands.DownloadDocumentCommand;

public class LoveConnectServiceImpl implements ApiService {

    /**
     * Wraps the caller's callback. On success the caller is notified first, and only then is the
     * contact-details email requested; a failure is forwarded unchanged and sends no email.
     */
    @Override
    public void updateMemberDetails(UpdateMemberRequest request, final CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new UpdateMemberCommand(request, CommandContext.getDefault(), new CommandCallback() {
            @Override
            public void didSucceed(@NotNull Command command, @NotNull BaseViewModelContainer container) {
                commandCallback.didSucceed(command, container);
                // The plan code is read from MemberSessionManager when success is reported, after
                // the caller's callback has run. Any session change the caller makes there is
                // therefore seen by the email request.
                SendEmailManager.getInstance().sendEmail(MemberSessionManager.getInstance().getMemberPlanCode(), SendEmailManager.UPDATE_CONTACT_DETAILS_TEMPLATE_NAME);
            }

            @Override
            public void didFail(@NotNull Command command, @Nullable BaseViewModelContainer container, @NotNull ApiError error) {
                // The container may be null on failure, as the annotation allows, and it is passed
                // on as received.
                commandCallback.didFail(command, container, error);
            }
        }));
    }

    /**
     * The event request goes straight to EventCommand; here the context comes before the request,
     * unlike the member commands below.
     */
    @Override
    public void triggerEvent(EventRequest req, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new EventCommand(CommandContext.getDefault(), req, commandCallback));
    }

    /**
     * The search criteria travel only in the request object; matches or errors come back through
     * the callback.
     */
    @Override
    public void searchMember(MemberSearchRequest request, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new SearchMemberCommand(request, CommandContext.getDefault(), commandCallback));
    }

    /**
     * Only the OTPRequest is carried here; submitting the received code is a separate command in
     * submitOTP.
     */
    @Override
    public void requestOTP(OTPRequest request, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new RequestOTPCommand(request, CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void submitOTP(SubmitOTPRequest request, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new SubmitOTPCommand(request, CommandContext.getDefault(), commandCallback));
    }

    /**
     * authenticate and memberAuthenticate build different commands from different request types,
     * so the request class decides which one a caller must use.
     */
    @Override
    public void authenticate(AuthenticateRequest request, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new AuthenticateCommand(request, CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void memberAuthenticate(final MemberAuthenticateRequest request, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new MemberAuthenticateCommand(request, CommandContext.getDefault(), commandCallback));
    }

    /**
     * Titles, relationships and countries take no input besides the context and the callback.
     */
    @Override
    public void getTitles(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new TitlesCommand(CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getRelationships(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new RelationshipsCommand(CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getCountries(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new CountriesCommand(CommandContext.getDefault(), commandCallback));
    }

    /**
     * Suburb and postcode are passed to SuburbSearchCommand exactly as given, in that order; both
     * are Strings, so swapping them would still compile.
     */
    @Override
    public void searchSuburb(String suburb, String postcode, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new SuburbSearchCommand(suburb, postcode, CommandContext.getDefault(), commandCallback));
    }

    /**
     * The partial address text is forwarded unchanged; matching and any minimum length are left to
     * AddressSearchCommand.
     */
    @Override
    public void searchFullAddress(String partialAddressSearch, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new AddressSearchCommand(partialAddressSearch, CommandContext.getDefault(), commandCallback));
    }

    /**
     * The forceRefresh flag is handed to GetBeneficiariesCommand unchanged, so its effect is
     * decided entirely inside that command.
     */
    @Override
    public void getMemberBeneficiaries(boolean forceRefresh, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new GetBeneficiariesCommand(forceRefresh, CommandContext.getDefault(), commandCallback));
    }

    /**
     * The non-null UpdateType and the beneficiaries container are passed together to
     * UpdateBeneficiaryCommand. Unlike updateMemberDetails, no email is sent from here.
     */
    @Override
    public void updateBeneficiaries(@NonNull UpdateBeneficiaryCommand.UpdateType type, BeneficiariesContainer beneficiariesContainer, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new UpdateBeneficiaryCommand(type, beneficiariesContainer, CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getMemberInsurance(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new InsuranceCoversCommand(CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getBalance(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new BalanceCommand(CommandContext.getDefault(), commandCallback));
    }

    /**
     * The date string is passed after the context, in the opposite order to the request-first
     * commands.
     */
    @Override
    public void getHistoricalBalance(@NotNull String dateValue, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new HistoricalBalanceCommand(CommandContext.getDefault(), dateValue, commandCallback));
    }

    @Override
    public void getMember(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new GetMemberCommand(CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getStatements(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new DocumentListCommand(CommandContext.getDefault(), commandCallback));
    }

    /**
     * The document id is passed after the context; the downloaded content or the error reaches the
     * caller through the callback.
     */
    @Override
    public void downloadStatement(String documentId, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new DownloadDocumentCommand(CommandContext.getDefault(), documentId, commandCallback));
    }

    /**
     * The rewards and competitions methods dispatch the classes from the api.requests package
     * directly as commands, each taking the context first.
     */
    @Override
    public void getRewards(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new GetRewardsRequest(CommandContext.getDefault(), commandCallback));
    }

    @Override
    public void getReward(int rewardId, CommandCallback commandCallback) {
        // The numeric id is forwarded as is; no range check happens before dispatch.
        CommandDispatcher.getInstance().executeParallel(new GetRewardRequest(CommandContext.getDefault(), rewardId, commandCallback));
    }

    @Override
    public void getCompetition(int competitionId, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new GetCompetitionRequest(CommandContext.getDefault(), competitionId, commandCallback));
    }

    @Override
    public void joinCompetition(Competition competition, CommandCallback commandCallback) {
        // The whole Competition object is passed rather than an id, so the command reads whatever
        // fields it needs from it.
        CommandDispatcher.getInstance().executeParallel(new JoinCompetitionRequest(CommandContext.getDefault(), competition, commandCallback));
    }

    @Override
    public void claimReward(Reward reward, CommandCallback commandCallback) {
        // The whole Reward object is passed, matching joinCompetition's pattern for benefits
        // actions.
        CommandDispatcher.getInstance().executeParallel(new ClaimRewardRequest(CommandContext.getDefault(), reward, commandCallback));
    }

    @Override
    public void setPin(AppPinCode appPinCode, CommandCallback commandCallback) {
        // The AppPinCode is sent through SubmitTrackingNoteCommand, request first, then context
        // and callback.
        CommandDispatcher.getInstance().executeParallel(new SubmitTrackingNoteCommand(appPinCode,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void getDirectDebitDetails(CommandCallback commandCallback) {
        // The direct debit methods from here to addBankDetails each map one request type to one
        // command in the directdebit package.
        CommandDispatcher.getInstance().executeParallel(new DirectDebitCommand(CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void confirmOnGoingContribution(OngoingContributionRequest ongoingContributionRequest, CommandCallback commandCallback) {
        // The setup, one-off, delete and edit contribution calls are independent commands; nothing
        // here orders them or stops them from running together.
        CommandDispatcher.getInstance().executeParallel(new OnGoingContributionCommand(ongoingContributionRequest,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void confirmOneOffContribution(OneOffContributionRequest oneOffContributionRequest, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new OneOffContributionCommand(oneOffContributionRequest,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void deleteOnGoingContribution(DeleteRequest deleteRequest, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new DeleteOnGoingContributionCommand(deleteRequest,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void modifyOnGoingContribution(EditOngoingContributionRequest editOngoingContributionRequest, CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new EditOnGoingContributionCommand(editOngoingContributionRequest,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void getBSB(CommandCallback commandCallback) {
        // BSB and BPAY lookups take no input besides the context and the callback.
        CommandDispatcher.getInstance().executeParallel(new BSBCommand(CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void getBpay(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new BpayCommand(CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void addBankDetails(AddBankDetailRequest addBankDetailRequest, CommandCallback commandCallback) {
        // The bank detail request is forwarded unchanged, and the command reports back through the
        // caller's callback.
        CommandDispatcher.getInstance().executeParallel(new AddBankDetailCommand(addBankDetailRequest,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void evokaEncrypt(EncryptRequest request, CommandCallback callback) {
        // Dispatches EncryptCommand from the changingjobs.encryption package with the caller's
        // EncryptRequest; the result comes back through the callback.
        CommandDispatcher.getInstance().executeParallel(new EncryptCommand(request, CommandContext.getDefault(), callback));
    }

    @Override
    public void putAdditionalMemberData(List<AcceptedFSGPDSData> insuranceCovers, CommandCallback commandCallback) {
        // The list of accepted FSG/PDS data is handed to SubmitInsuranceCoversCommand as one
        // request; getAdditionalMemberData reads it back through a separate command.
        CommandDispatcher.getInstance().executeParallel(new SubmitInsuranceCoversCommand(insuranceCovers,CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void getAdditionalMemberData(CommandCallback commandCallback) {
        CommandDispatcher.getInstance().executeParallel(new GetMemberAdditionalDataCommand(CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void submitWorkTest(WorkTestRequest workTestRequest, CommandCallback commandCallback) {
        // The work test request is passed first, then the context and the callback, like the other
        // directdebit commands.
        CommandDispatcher.getInstance().executeParallel(new WorkTestCommand(workTestRequest, CommandContext.getDefault(),commandCallback));
    }

    @Override
    public void lockApp(LockedAPP lockedAPP,String authToken) {
        // No callback is given, so the caller gets no success or failure. The auth token is passed
        // in explicitly alongside the LockedAPP.
        CommandDispatcher.getInstance().executeParallel(new RegisterLockedAppCommand(lockedAPP,authToken,CommandContext.getDefault()));
    }

}
