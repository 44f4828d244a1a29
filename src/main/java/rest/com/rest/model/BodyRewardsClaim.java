/*
 * Wraps one email string, set through the constructor and held package-private.
 */
package rest.com.rest.model;

public class BodyRewardsClaim {

    String email;

    public BodyRewardsClaim(String email) {
        this.email = email;
    }
}
