package com.evdedex.infra.utils;

/**
 * How a stored value was encrypted; the ordinal is what the tables keep (encryptVer).
 */
public enum EncryptionVersion {
    NONE,
    VERSION_1;

    public static EncryptionVersion fromInt(int value) {
        EncryptionVersion[] values = values();
        return (value >= 0 && value < values.length) ? values[value] : NONE;
    }
}
