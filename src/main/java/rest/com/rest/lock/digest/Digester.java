/*
 * Turns a string into a lowercase hex digest with SHA-256 or SHA-1: hash gets a MessageDigest from
 * getMessageDigest, digests the string's bytes and passes the result to toHexString.
 */
package rest.com.rest.lock.digest;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

import rest.com.rest.lock.model.HashAlgorithm;

/**
 * {@link Digester} creates a hex digest of a string using a {@link HashAlgorithm}.
 */
public class Digester {

    private static String toHexString(byte[] bytes) {
        String digest = "";
        String hexToAppend = "";

        final int no_of_bytes = bytes.length;
        if (no_of_bytes > 0) {
            for (byte b : bytes) {
                // Masking with 0xFF treats the byte as unsigned, and a one-digit result gets a
                // leading zero, so each byte gives two characters: -1 becomes ff and 10 becomes
                // 0a.
                hexToAppend = Integer.toHexString(b & 0xFF);
                if (hexToAppend.length() == 1) {
                    digest = digest.concat("0");
                    digest = digest.concat(hexToAppend);
                } else {
                    digest = digest.concat(hexToAppend);
                }
            }
        }

        return digest.toLowerCase(Locale.ENGLISH);
    }

    public static String hash(String plaintext, HashAlgorithm hashAlgorithm) {
        // Null or empty input returns an empty string, while an unavailable digest returns null.
        if (TextUtils.isEmpty(plaintext)) {
            return "";
        }

        final MessageDigest messageDigest = getMessageDigest(hashAlgorithm);
        String hash = null;
        if (messageDigest != null) {
            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on it.
            final byte[] plaintextBytes = plaintext.getBytes();
            messageDigest.update(plaintextBytes, 0, plaintextBytes.length);
            hash = toHexString(messageDigest.digest());
        }

        return hash;
    }

    private static MessageDigest getMessageDigest(HashAlgorithm hashAlgorithm) {
        MessageDigest messageDigest;
        switch (hashAlgorithm) {
            case SHA256:
                // If SHA-256 is unavailable this falls back to SHA-1, and to null if neither
                // exists.
                try {
                    messageDigest = MessageDigest.getInstance("SHA-256");
                } catch (Exception e) {
                    try {
                        messageDigest = MessageDigest.getInstance("SHA-1");
                    } catch (Exception e1) {
                        messageDigest = null;
                    }
                }
                break;
            case SHA1:
            default:
                try {
                    messageDigest = MessageDigest.getInstance("SHA-1");
                } catch (Exception e) {
                    messageDigest = null;
                }
                break;
        }

        return messageDigest;
    }
}
