/*
 * Public recipient name and email; the constructor takes email first, then name.
 */
package rest.com.rest.model;

public class MobileDataTo {

    public String name;
    public String email;

    public MobileDataTo(String email, String name) {
        this.name = name;
        this.email = email;
    }
}
