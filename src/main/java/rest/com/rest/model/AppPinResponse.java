/*
 * Holds a single public status string, with no accessors or checks.
 */
package rest.com.rest.model;

public class AppPinResponse {

    public String status;


}
