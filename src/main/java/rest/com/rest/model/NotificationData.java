/*
 * Wraps one Notitification in a public field named data.
 */
package rest.com.rest.model;

public class NotificationData {

    public Notitification data;

    public NotificationData(Notitification data) {
        this.data = data;
    }
}
