/*
 * Public sender name and email address id; the constructor takes the email address id first.
 */
package rest.com.rest.model;

public class MobileDataFrom {

    public String name;
    public String email_address_id;

    public MobileDataFrom(String email_address_id, String name) {
        this.name = name;
        this.email_address_id = email_address_id;
    }
}
