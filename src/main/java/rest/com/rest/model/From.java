/*
 * Public sender name and email address id. The constructor takes name first, the reverse of
 * MobileDataFrom, and two lowercase setters replace either value.
 */
package rest.com.rest.model;

public class  From {

    public String email_address_id;
    public String name;

    public From(String name, String email_address_id) {
        this.name = name;
        this.email_address_id = email_address_id;
    }

    public void setemail_address_id(String email_address_id) {
        this.email_address_id = email_address_id;
    }

    public void setname(String name) {
        this.name = name;
    }

}
