/*
 * Stores the general and reward notification flags with a lastUpdated string, all package-private
 * and fixed by the constructor.
 */
package rest.com.rest.model;

public class Notitification {

    boolean generalNotifications;
    boolean rewardNotifications;
    String lastUpdated;

    public Notitification(boolean generalNotifications, boolean rewardNotifications, String lastUpdated) {
        this.generalNotifications = generalNotifications;
        this.rewardNotifications = rewardNotifications;
        this.lastUpdated = lastUpdated;
    }
}
