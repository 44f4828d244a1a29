/*
 * Models a download reply whose JSON "resource" object becomes a PDFResponse, which wraps the
 * PDFDownloadResponse holding the "data" string.
 */
package rest.com.rest.statement.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DownloadResponse extends BaseViewModel {

    @JsonProperty(value = "resource")
    private PDFResponse mPDFResponse;

    public PDFResponse getPDFResponse() {
        return mPDFResponse;
    }

    @Override
    public boolean isValid() {
        // Only "resource" is checked, so a reply with an empty nested object still passes.
        return mPDFResponse != null;
    }

    public void setPDFResponse(PDFResponse PDFResponse) {
        mPDFResponse = PDFResponse;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}
