/*
 * A public key and value string pair, both set by the constructor.
 */
package rest.com.rest.model;

public class Expression {

    public String key;
    public String value;

    public Expression(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
