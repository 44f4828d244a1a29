/*
 * Declares the app's server operations for login, PINs and one-time codes, member details,
 * balances and statements, rewards and competitions, beneficiaries, direct debit contributions and
 * events. Every method returns void, so callers get results only through the
 * Command.CommandCallback they pass. The one exception is lockApp, which takes no callback at all.
 * ServiceLocator hands this interface out through getApiService, so a caller can swap in another
 * implementation with setApiService.
 */
package rest.com.rest.api;

import androidx.annotation.NonNull;

import java.util.List;

import app.dispatch.Command;
import rest.com.rest.beneficiaries.models.BeneficiariesContainer;
import rest.com.rest.benefits.models.Competition;
import rest.com.rest.benefits.models.Reward;
import rest.com.rest.directdebit.model.AddBankDetailRequest;
import rest.com.rest.directdebit.model.DeleteRequest;
import rest.com.rest.directdebit.model.EditOngoingContributionRequest;
import rest.com.rest.directdebit.model.OneOffContributionRequest;
import rest.com.rest.directdebit.model.OngoingContributionRequest;
import rest.com.rest.directdebit.model.WorkTestRequest;
import rest.com.rest.model.AcceptedFSGPDSData;
import rest.com.rest.model.AppPinCode;
import rest.com.rest.model.LockedAPP;
import rest.com.rest.network.command.UpdateBeneficiaryCommand;
import rest.com.rest.network.model.EncryptRequest;
import rest.com.rest.network.model.authenticate.AuthenticateRequest;
import rest.com.rest.network.model.authenticate.OTPRequest;
import rest.com.rest.network.model.authenticate.SubmitOTPRequest;
import rest.com.rest.network.model.event.EventRequest;
import rest.com.rest.network.model.member.MemberAuthenticateRequest;
import rest.com.rest.network.model.member.MemberSearchRequest;
import rest.com.rest.network.model.member.UpdateMemberRequest;

public interface ApiService {
    void authenticate(AuthenticateRequest body, Command.CommandCallback callback);

    void memberAuthenticate(MemberAuthenticateRequest body, Command.CommandCallback callback);

    void requestOTP(OTPRequest body, Command.CommandCallback callback);

    void submitOTP(SubmitOTPRequest body, Command.CommandCallback callback);

    void setPin(AppPinCode body, Command.CommandCallback callback);

    /**
     * Takes a private key string instead of a callback, so the caller gets no success or failure
     * report from this call.
     */
    void lockApp(LockedAPP body, String privateKey);

    void getMember(Command.CommandCallback callback);

    void evokaEncrypt(EncryptRequest body, Command.CommandCallback callback);

    /**
     * Looks up one reward by the int id given, unlike getRewards, which takes no arguments.
     */
    void getReward(int merchantId, Command.CommandCallback callback);

    void getRewards(Command.CommandCallback callback);

    void getCompetition(int competitionId, Command.CommandCallback callback);

    void claimReward(Reward reward, Command.CommandCallback callback);

    void joinCompetition(Competition competition, Command.CommandCallback callback);

    void downloadStatement(String statementPath, Command.CommandCallback callback);

    void getBalance(Command.CommandCallback callback);

    void getHistoricalBalance(@NonNull String effectiveDate, Command.CommandCallback callback);

    void getStatements(Command.CommandCallback callback);

    void getBpay(Command.CommandCallback callback);

    void getMemberInsurance(Command.CommandCallback callback);

    void searchMember(MemberSearchRequest body, Command.CommandCallback callback);

    void searchFullAddress(String term, Command.CommandCallback callback);

    /**
     * Takes the search text and a state as separate strings, unlike searchFullAddress, which takes
     * only the term.
     */
    void searchSuburb(String searchTerm, String state, Command.CommandCallback callback);

    void getTitles(Command.CommandCallback callback);

    void getCountries(Command.CommandCallback callback);

    void getRelationships(Command.CommandCallback callback);

    void getBSB(Command.CommandCallback callback);

    void updateMemberDetails(UpdateMemberRequest body, Command.CommandCallback callback);

    void getMemberBeneficiaries(boolean includeResponse, Command.CommandCallback callback);

    void updateBeneficiaries(@NonNull final UpdateBeneficiaryCommand.UpdateType type,
                             BeneficiariesContainer body, Command.CommandCallback callback);

    void getDirectDebitDetails(Command.CommandCallback callback);

    void addBankDetails(AddBankDetailRequest body, Command.CommandCallback callback);

    void submitWorkTest(WorkTestRequest body, Command.CommandCallback callback);

    /**
     * getAdditionalMemberData and putAdditionalMemberData form a read and write pair. The write
     * sends a whole list of AcceptedFSGPDSData entries in one call.
     */
    void getAdditionalMemberData(Command.CommandCallback callback);

    void putAdditionalMemberData(List<AcceptedFSGPDSData> body, Command.CommandCallback callback);

    /**
     * Ongoing contributions have separate modify, confirm and delete calls, each with its own
     * request type, while one-off contributions have only a confirm call.
     */
    void modifyOnGoingContribution(EditOngoingContributionRequest body, Command.CommandCallback callback);

    void confirmOnGoingContribution(OngoingContributionRequest body, Command.CommandCallback callback);

    void deleteOnGoingContribution(DeleteRequest body, Command.CommandCallback callback);

    void confirmOneOffContribution(OneOffContributionRequest body, Command.CommandCallback callback);

    void triggerEvent(EventRequest body, Command.CommandCallback callback);
}
