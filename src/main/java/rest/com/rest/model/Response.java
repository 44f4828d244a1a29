/*
 * Holds an HTTP code as a public string, not a number.
 */
package rest.com.rest.model;

public class Response {

    public String http_code;

    public Response(String http_code) {
        this.http_code = http_code;
    }

}
