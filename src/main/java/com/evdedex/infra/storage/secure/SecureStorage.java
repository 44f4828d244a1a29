/*
 * Stores authenticated and unauthenticated tokens per account in one private SharedPreferences
 * file. Each value is encrypted with Encryptor VERSION_1 on write and decrypted on read. One
 * instance, built from the first caller's application context, serves the process. Keys join a
 * kind prefix and the account id, so the two token kinds of one account never share a key.
 */
package com.evdedex.infra.storage.secure;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.utils.EncryptionVersion;

/**
 * Keeps the IDP tokens of each account in private preferences, encrypted.
 */
public final class SecureStorage {

    private static final String FILE = "evdedex_secure_storage";
    private static SecureStorage instance;

    private final SharedPreferences preferences;

    private SecureStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SecureStorage getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context; the application context of the first caller is
            // kept.
            instance = new SecureStorage(context);
        }
        return instance;
    }

    public void setAuthToken(String accountId, String token) {
        put("auth_token_" + accountId, token);
    }

    public String getAuthToken(String accountId, String defaultValue) {
        return get("auth_token_" + accountId, defaultValue);
    }

    public void setUnAuthToken(String accountId, String token) {
        put("unauth_token_" + accountId, token);
    }

    public String getUnAuthToken(String accountId, String defaultValue) {
        return get("unauth_token_" + accountId, defaultValue);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, Encryptor.encrypt(EncryptionVersion.VERSION_1, value)).apply();
    }

    private String get(String key, String defaultValue) {
        // A missing key returns the caller's default without decrypting anything; only stored
        // values go through decryption.
        String stored = preferences.getString(key, null);
        return stored == null ? defaultValue : Encryptor.decrypt(EncryptionVersion.VERSION_1, stored);
    }
}
