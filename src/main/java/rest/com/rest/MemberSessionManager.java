/*
 * Holds the signed-in member's session in one process-wide object: access and refresh tokens,
 * session key, member and SuperMatch profile. The member and the profile are never left null;
 * empty states use Member.INVALID and the empty SuperMatchMemberData. Clearing is split in two:
 * clearMember drops the member and the access token, and clearSession drops the profile, refresh
 * token and session key, so resetting everything needs both calls.
 */
package rest.com.rest;

import android.util.Log;

import androidx.annotation.NonNull;

import rest.com.rest.network.model.member.Member;
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData;

public class MemberSessionManager {
    private static final String TAG = "f";

    private String accessToken;
    @NonNull
    private Member member = Member.INVALID;
    @NonNull
    private SuperMatchMemberData supermatchProfile = SuperMatchMemberData.Companion.getEmpty();
    private String refreshToken;
    private String sessionKey;

    private static MemberSessionManager instance;

    private MemberSessionManager() {
    }

    /**
     * Created on the first call and reused after that; RestApplication.onCreate calls this during
     * startup and again from setupAppLock.
     */
    public static MemberSessionManager getInstance() {
        if (instance == null) {
            instance = new MemberSessionManager();
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public Member getMember() {
        return member;
    }

    /**
     * Reads through member, so with no member these return whatever Member.INVALID holds.
     */
    public String getMemberId() {
        return member.getId();
    }

    public String getMemberPlanCode() {
        return member.getPlanCode();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public SuperMatchMemberData getSupermatchProfile() {
        return supermatchProfile;
    }

    /** The name most callers use for {@link #getMember()}. */
    @NonNull
    public Member getCurrentMember() {
        return getMember();
    }

    public void setCurrentMember(Member member) {
        setMember(member);
    }

    /** The name some callers use for {@link #getSupermatchProfile()}. */
    public SuperMatchMemberData getSuperMatchMember() {
        return getSupermatchProfile();
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void clearMember() {
        member = Member.INVALID;
        accessToken = null;
    }

    public void clearSession() {
        supermatchProfile = SuperMatchMemberData.Companion.getEmpty();
        refreshToken = null;
        sessionKey = null;
    }

    /**
     * The != compares references, so this is true for any Member object other than the INVALID
     * instance itself.
     */
    public boolean hasMember() {
        return member != Member.INVALID;
    }

    public boolean isMemberPensioner() {
        return member.isPensioner();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * A null argument stores INVALID instead of null, which keeps getMember non-null; only a
     * non-null member is logged, by email.
     */
    public void setMember(Member member) {
        if (member != null) {
            Log.d(TAG, "current member is " + member.getEmail());
            this.member = member;
        } else {
            this.member = Member.INVALID;
        }
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setSupermatchProfile(@NonNull SuperMatchMemberData profile) {
        this.supermatchProfile = profile;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
