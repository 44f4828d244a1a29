package com.evdedex.infra.encryption;

import com.evdedex.infra.utils.EncryptionVersion;

/**
 * Encryption of user-profile fields in the users table (see Encryptor).
 */
public final class EncryptionHelper {

    private EncryptionHelper() {
    }

    public static String encrypt(EncryptionVersion version, String plainText) {
        return Encryptor.encrypt(version, plainText);
    }

    public static String decrypt(EncryptionVersion version, String encrypted) {
        return Encryptor.decrypt(version, encrypted);
    }
}
