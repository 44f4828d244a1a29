/*
 * Encrypts and decrypts short strings with AES-GCM when the version is VERSION_1, and passes them
 * through unchanged for any other version. Each value gets a fresh 12-byte random IV, and the
 * output is Base64 (no line breaks) of the IV followed by the ciphertext with its 16-byte tag. One
 * key serves all values: getKey loads it from private preferences, or generates and saves a new
 * one, then caches it in memory until resetKey drops both copies. Failures are logged and become a
 * null result rather than an exception.
 */
package com.evdedex.infra.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the chat data kept on the device (names, contact details, ids in preferences).
 * VERSION_1 is AES-GCM with a random 256-bit key kept in the app's private preferences; each value
 * is stored as Base64(iv + ciphertext). NONE keeps the text as it is. null stays null.
 */
public final class Encryptor {

    private static final String TAG = "Encryptor";
    private static final String PREFS = "lp_messaging_encryption";
    private static final String KEY_NAME = "data_key";
    /**
     * Twelve bytes is the IV size given to GCMParameterSpec on both sides, and decrypt reads
     * exactly this many leading bytes back as the IV.
     */
    private static final int IV_LENGTH = 12;

    /**
     * Cached key, read and written only inside the synchronized getKey and resetKey.
     */
    private static SecretKey key;

    private Encryptor() {
    }

    public static String encrypt(EncryptionVersion version, String plainText) {
        if (plainText == null || version != EncryptionVersion.VERSION_1) {
            return plainText;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            // Example: "abc" is 3 UTF-8 bytes, giving 3 + 16 tag bytes = 19, so out is 31 bytes
            // and the Base64 string is 44 characters.
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LPLogger.INSTANCE.warning(TAG, "encrypt failed: " + e.getMessage());
            return null;
        }
    }

    public static String decrypt(EncryptionVersion version, String encrypted) {
        // Empty input is returned as is. Decoded input shorter than the 12-byte IV, a different
        // key or altered bytes all fail and yield null.
        if (encrypted == null || encrypted.isEmpty() || version != EncryptionVersion.VERSION_1) {
            return encrypted;
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LPLogger.INSTANCE.warning(TAG, "decrypt failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Forgets the key, so data encrypted before can no longer be read (used when local data is wiped).
     */
    public static synchronized void resetKey() {
        // After this, the next getKey finds no stored key and makes a new one, so values written
        // earlier decrypt to null.
        key = null;
        prefs().edit().remove(KEY_NAME).apply();
    }

    private static synchronized SecretKey getKey() throws Exception {
        if (key == null) {
            SharedPreferences prefs = prefs();
            String stored = prefs.getString(KEY_NAME, null);
            if (stored != null) {
                key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            }
        }
        return key;
    }

    private static SharedPreferences prefs() {
        return ContextProvider.instance.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
