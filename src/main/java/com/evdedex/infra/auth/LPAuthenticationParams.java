package com.evdedex.infra.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LPAuthenticationParams implements Parcelable {

    //Account Id
    private String accountId;

    //Client Id
    private String clientId;

    //Session Id
    private String sessionId;

    private boolean enabled;

    //User Id
    private String userId;

    //Auth Type
    private AuthType authType;

    private List<String> certificateKeys = new ArrayList<>();

    private final List<String> tags = new ArrayList<>();

    private String authKey;

    private String jwt;

    private String redirectUri;

    public LPAuthenticationParams() {
        this(AuthType.SIGN_UP);
    }

    public LPAuthenticationParams(AuthType authType) {
        this.authType = authType;
    }

    public LPAuthenticationParams addCertificateKey(String cert) {

        if (TextUtils.isEmpty(cert)) {
            LPLogger.INSTANCE.error("LPAuthenticationParams", ErrorCode.ERR_0000003D, "Certificate key can't be an empty string");
            return this;
        }

        if (!cert.startsWith("sha256/")) {
            cert = "sha256/" + cert;
        }

        certificateKeys.add(cert);

        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public AuthType getAuthType() {
        return this.authType;
    }

    public List<String> getCertificateKeys() {
        return certificateKeys;
    }

    /** The authorization code of an AUTH consumer (code flow); null when none was given. */
    public String getAuthKey() {
        return authKey;
    }

    /** The ID token of an AUTH consumer (implicit flow); null when none was given. */
    public String getJwt() {
        return jwt;
    }

    /** The redirect URI sent with the authorization code; null for the default. */
    public String getRedirectUri() {
        return redirectUri;
    }

    /** Tags the Event Manager logs of this consumer carry; none unless added. */
    public List<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LPAuthenticationParams that = (LPAuthenticationParams) o;
        return authType == that.authType &&
                Objects.equals(accountId, that.accountId) &&
                Objects.equals(clientId, that.clientId) &&
                Objects.equals(sessionId, that.sessionId) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(certificateKeys, that.certificateKeys);
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(authType, accountId, clientId, sessionId, userId, certificateKeys);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAuth() {
        return authType == AuthType.AUTH;
    }

    public LPAuthenticationParams setAccountId(String mAccountId) {
        this.accountId = mAccountId;
        if (!TextUtils.isEmpty(mAccountId))
            authType = AuthType.AUTH;
        return this;
    }

    public LPAuthenticationParams setClientId(String clientId) {
        this.clientId = clientId;
        if (!TextUtils.isEmpty(clientId))
            authType = AuthType.AUTH;
        return this;
    }

    public LPAuthenticationParams setUserId(String userId) {
        this.userId = userId;
        if (!TextUtils.isEmpty(userId))
            authType = AuthType.AUTH;
        return this;
    }

    /**
     * Writes the given value into the Parcel.
     * @param dest Destination Parcel
     * @param flags Optional flags to adapt the marshalling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(clientId);
        dest.writeString(sessionId);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(userId);
        dest.writeStringList(certificateKeys);
        dest.writeInt(authType.ordinal());
    }

    /**
     * Reads back a representation of the specified Parcel
     */
    protected LPAuthenticationParams(Parcel in) {
        accountId = in.readString();
        clientId = in.readString();
        sessionId = in.readString();
        enabled = in.readByte() != 0;
        userId = in.readString();
        certificateKeys = in.createStringArrayList();

        int authTypeIndex = in.readInt();
        if (authTypeIndex != -1) {
            authType = AuthType.values()[authTypeIndex];
        }
    }

    /**
     * Provides an instance of the Parcelable class.
     */
    public static final Parcelable.Creator<LPAuthenticationParams> CREATOR = new Parcelable.Creator<LPAuthenticationParams>() {

        /**
         * Create a new instance of the Parcelable class, instantiating it
         * @param source Parcel to read the Parcelable's data from
         */
        @Override
        public LPAuthenticationParams createFromParcel(Parcel source) {
            return new LPAuthenticationParams(source);
        }

        /**
         * Create a new array of the Parcelable class.
         * @param size  Size of the array.
         */
        @Override
        public LPAuthenticationParams[] newArray(int size) {
            return new LPAuthenticationParams[size];
        }
    };
}
