/*
 * Describes one statement entry read from JSON, with its uri, description, size, record type and
 * two timestamps. It also turns the archived timestamp into a display date through
 * Util.convertDate.
 */
package rest.com.rest.statement.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.util.Util;

public class Statement {

    /**
     * Fields start as empty strings or 0.0, so a key missing from the JSON leaves a non-null
     * default.
     */
    @JsonProperty(value = "uri")
    private String mUri = "";
    @JsonProperty(value = "description")
    private String mDescription = "";
    @JsonProperty(value = "size")
    private Double mSize = 0.0;
    @JsonProperty(value = "archivedDateTime")
    private String mArchivedDateTime = "";
    @JsonProperty(value = "createDateTime")
    private String mCreateDateTime = "";
    @JsonProperty(value = "recordType")
    private String mRecordType = "";

    public String getArchivedDateTime() {
        return mArchivedDateTime;
    }

    public String getCreateDateTime() {
        return mCreateDateTime;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getRecordType() {
        return mRecordType;
    }

    public Double getSize() {
        return mSize;
    }

    /**
     * Takes the archived date time and converts it to the statement date
     *
     * @return Statement date with the format dd-MM-yyyy instead of
     * the yyyy-MM-dd format used by the archived date time
     */
    public String getStatementDate() {
        // The two patterns move the year from first to last. Nothing is cached, so after
        // setArchivedDateTime the next call converts the new value.
        return Util.convertDate(mArchivedDateTime, "yyyy-MM-dd", "dd-MM-yyyy");
    }

    public String getUri() {
        return mUri;
    }

    public void setArchivedDateTime(String archivedDateTime) {
        mArchivedDateTime = archivedDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        mCreateDateTime = createDateTime;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setRecordType(String recordType) {
        mRecordType = recordType;
    }

    /**
     * Setters accept null, which replaces the non-null defaults; getSize can then return null
     * instead of 0.0.
     */
    public void setSize(Double size) {
        mSize = size;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

}
