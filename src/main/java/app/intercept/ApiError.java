package app.intercept;

/**
 * Outcome of one HTTP exchange as filled by HttpRequestExecutor: the status code, the raw response
 * body and, on a transport failure, a message. Callbacks receive it in didFail.
 */
public class ApiError {

    private int statusCode;

    private String message;

    private String responseBody;

    public int getStatusCode() {
        return statusCode;
    }

    public int statusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String errorMessage() {
        return message;
    }

    public String getDisplayMessage() {
        return message;
    }

    /**
     * Never null: the message, else an empty string.
     */
    public String getDescription() {
        return message != null ? message : "";
    }

    public int getError() {
        return statusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getErrorBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * 2xx status codes count as success.
     */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
