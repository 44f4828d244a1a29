/*
 * Key/value content entry with a numeric version, bound through Gson SerializedName names rather
 * than Jackson annotations, so it maps only when parsed with Gson. The getters pass null through
 * unchanged.
 */
package rest.com.rest.investment.model;

import com.google.gson.annotations.SerializedName;

public class GeneralContentWithVersion {

    @SerializedName("key")
    private String mKey;

    @SerializedName("value")
    private String mValue;

    @SerializedName("version")
    private Long mVersion;

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public Long getVersion() {
        return mVersion;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public void setVersion(Long version) {
        this.mVersion = version;
    }
}
