/*
 * Maps stored codes to hash algorithms: "1" is SHA1 and "2" is SHA256.
 */
package rest.com.rest.lock.model;

/**
 * Supported hashing algorithms.
 */
public enum HashAlgorithm {
    SHA1("1"),
    SHA256("2");

    private String mValue;

    HashAlgorithm(String value) {
        mValue = value;
    }

    /**
     * Any other value, including null, falls back to SHA1.
     */
    public static HashAlgorithm getFromText(String val) {
        for (HashAlgorithm h : HashAlgorithm.values()) {
            if (h.getValue().equals(val))
                return h;
        }

        return SHA1;
    }

    public String getValue() {
        return mValue;
    }

}
