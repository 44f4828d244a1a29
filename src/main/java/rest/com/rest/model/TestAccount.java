/*
 * Gson-mapped test account record with id, name, date of birth, postcode and description.
 */
package rest.com.rest.model;

import com.google.gson.annotations.SerializedName;

public class TestAccount {

    /**
     * Only name is public and non-final; the other fields are final, set once in the constructor
     * and read through getters.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("postcode")
    private final String postcode;

    @SerializedName("description")
    private final String description;

    @SerializedName("id")
    private final Long id;

    /**
     * Gson uses the key "dateOfBirth" for this field, so the Java name dob never appears in JSON.
     */
    @SerializedName("dateOfBirth")
    private final String dob;

    public TestAccount(Long id, String name, String dob, String postcode, String description) {
        this.id = id;
        this.name = name;
        this.dob = dob;
        this.postcode = postcode;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getDob() {
        return dob;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPostcode() {
        return postcode;
    }

}
