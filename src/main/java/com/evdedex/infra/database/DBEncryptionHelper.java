package com.evdedex.infra.database;

import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.utils.EncryptionVersion;

/**
 * Decrypts values stored by the messaging store (e.g. cached push messages); see Encryptor.
 */
public final class DBEncryptionHelper {

    private DBEncryptionHelper() {
    }

    public static String encrypt(EncryptionVersion version, String plainText) {
        return Encryptor.encrypt(version, plainText);
    }

    public static String decrypt(EncryptionVersion version, String encrypted) {
        return Encryptor.decrypt(version, encrypted);
    }
}
