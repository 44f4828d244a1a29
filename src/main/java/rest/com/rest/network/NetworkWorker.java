package rest.com.rest.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.intercept.ApiError;

import de.greenrobot.event.EventBus;

import rest.com.rest.MemberSessionManager;
import rest.com.rest.api.PreferenceStore;
import rest.com.rest.api.ServiceLocator;
import rest.com.rest.network.model.event.EventRequest;
import rest.com.rest.network.model.member.Member;
import rest.com.rest.util.LoadEvent;
import rest.com.rest.util.ReferenceDataCache;

/**
 * Runs the network work done when a member signs in.
 */
public class NetworkWorker {

    /**
     * The fields are plain and unsynchronized, so signIn is expected to be called from one thread.
     */
    private static NetworkWorker instance;
    private boolean hasPreloaded = false;
    /**
     * Starting at 0 means the first sign-in always falls outside the 5000 ms window.
     */
    private long lastTimeSignInMemberDetails = 0L;

    public static synchronized NetworkWorker getInstance() {
        if(instance == null) {
            instance = new NetworkWorker();
        }
        return instance;
    }

    private NetworkWorker() {
    }

    /**
     * clear the hasPreloaded flag
     */
    public void resetPreloaded() {
        hasPreloaded = false;
    }

    /**
     * Loads the reference data (relationships, titles, countries).
     * NB. Content is only pre-loaded once until resetPreloaded() is called.
     */
    private void firstLoad() {
        if(!hasPreloaded) {
//            Reference data and things we only load once
            ReferenceDataCache cache = ReferenceDataCache.INSTANCE;
            cache.loadRelationships();
            cache.loadTitles();
            // Passes null to loadCountries.
            cache.loadCountries(null);
            // The flag is set only after the three loads are started, so a later call skips them
            // until resetPreloaded runs.
            hasPreloaded = true;
        }
    }

    /**
     * Preloads reference data when member details are known and the last
     * sign in is more than five seconds ago, otherwise posts that the sign in
     * details are loaded. Sends the terms and conditions event if needed.
     */
    public void signIn() {
        String memberId = getMemberID();
        String planCode = getPlanCode();

        // Calling equalsIgnoreCase on the literal keeps a null ID from throwing. Example: preloads
        // at t=10000 ms, then a call at t=13000 ms takes the else branch because 3000 is not
        // greater than 5000.
        if ( !"".equalsIgnoreCase(memberId) && !"".equalsIgnoreCase(planCode)
                && System.currentTimeMillis() - lastTimeSignInMemberDetails  > (5000)){
            // The timestamp moves only when this branch runs, so the window is measured from the
            // last preload, not from the last call.
            lastTimeSignInMemberDetails =  System.currentTimeMillis() ;
            firstLoad();
        }else{
            // Taken when either ID is empty or the last preload was 5000 ms ago or less.
            EventBus.getDefault().post(LoadEvent.USER_SIGN_IN_DETAILS_LOADED);
        }


        final PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // Runs on every sign-in while the two versions differ. Only a successful event marks them
        // synced.
        if (preferenceStore.getTermsVersionAccepted() != preferenceStore.getTermsVersionApiEvent()) {
            sendTermsAndConditionsAcceptedEvent();
        }

        eventTriggerOnboarding();

    }

    private void eventTriggerOnboarding() {
        EventRequest req = new EventRequest();
        req.setEvent("onboarded");
        req.setCategory("register");
    }

    @NonNull
    private String getPlanCode() {
        String planCode = null;
        Member member = MemberSessionManager.getInstance().getMember();
        // Session data is preferred. The stored preference is read only when the session member is
        // INVALID.
        if(member != Member.INVALID) {
            planCode = member.getPlanCode();
        } else {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            planCode = preferenceStore.getString("PLAN_CODE");
        }
        return planCode;
    }

    @NonNull
    private String getMemberID() {
        String memberId = null;
        Member member = MemberSessionManager.getInstance().getMember();
        if(member != Member.INVALID) {
            memberId = member.getId();
        } else {
            // cache miss, grab from preference store
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            memberId = preferenceStore.getString("MEMBER_ID");
        }
        return memberId;
    }

    public void sendTermsAndConditionsAcceptedEvent(){

        EventRequest eventRequest = new EventRequest();
        eventRequest.setEvent("accept_tnc");
        // A failed call is ignored. The versions stay different, so the next signIn sends the
        // event again.
        ServiceLocator.getApiService().triggerEvent(eventRequest, new Command.CommandCallback(){
            @Override
            public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer container) {
                PreferenceStore.getInstance().setTermsVersionApiEvent();
            }

            @Override
            public void didFail(@NonNull Command command, @Nullable BaseViewModelContainer container, @NonNull ApiError error) {

            }
        });
    }

}
