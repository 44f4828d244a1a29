/*
 * Provides Bundle extensions keyed "MEMBER" and "TOKEN". saveSession copies the member and access
 * token from MemberSessionManager into the Bundle. restoreSession pushes them back into
 * MemberSessionManager and then refreshes the authorization header.
 */
package rest.com.rest.util

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import rest.com.rest.MemberSessionManager
import rest.com.rest.login.MemberAuthenticator
import rest.com.rest.network.model.member.Member

/**
 * Saves the member session to a Bundle and restores it from one.
 */
object SessionBundleHelper {
    /**
     * Uses the class-typed lookup on Android 13 and later, and the untyped one on earlier
     * versions.
     */
    @SuppressLint("ParcelClassLoader")
    fun Bundle.getMemberFromBundle(): Member? {
        return if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU)
            getParcelable("MEMBER", Member::class.java)
        else getParcelable("MEMBER")
    }
    
    fun Bundle.restoreSession() {
        val member = getMemberFromBundle()
        val tok = getString("TOKEN")
        // Without a member nothing is restored, even if a token is stored. A missing token is
        // passed on as null.
        if (member != null) {
            MemberSessionManager.getInstance().setMember(member)
            MemberSessionManager.getInstance().setAccessToken(tok)
            MemberAuthenticator.updateAuthorizationHeader()
        }
    }
    
    fun Bundle.saveSession() {
        val member = MemberSessionManager.getInstance().member
        val tok = MemberSessionManager.getInstance().getAccessToken()
        putParcelable("MEMBER", member)
        putString("TOKEN", tok)
    }
}
