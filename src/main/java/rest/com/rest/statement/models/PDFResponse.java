/*
 * Middle level of the download reply: maps the "downloadDocumentResponse" JSON object onto a
 * PDFDownloadResponse, which DownloadResponse reaches through its "resource" field.
 */
package rest.com.rest.statement.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PDFResponse {

    @JsonProperty(value = "downloadDocumentResponse")
    private PDFDownloadResponse mPDFDownloadResponse;

    public PDFDownloadResponse getPDFDownloadResponse() {
        return mPDFDownloadResponse;
    }

    public void setPDFDownloadResponse(PDFDownloadResponse PDFDownloadResponse) {
        mPDFDownloadResponse = PDFDownloadResponse;
    }

}
