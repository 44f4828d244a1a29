/*
 * Holds the "data" string at the innermost level of the download reply, reached through
 * DownloadResponse and then PDFResponse.
 */
package rest.com.rest.statement.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PDFDownloadResponse {

    @JsonProperty(value = "data")
    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
