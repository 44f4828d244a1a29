/*
 * Holds the profile fields read from the response body, and each is an empty string when its key
 * is missing. The role is not read from the body and stays null until setRole is called.
 */
package messaging.conversation.model;

import org.json.JSONObject;

/**
 * A user profile as the server's userprofile.GetUserProfile response gives it.
 */
public class UserProfile {

    public enum UserRole {
        CONSUMER,
        AGENT,
        CONTROLLER
    }

    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String nickname;
    private final String avatarUrl;
    /**
     * The only field that is not final, because it is set after construction.
     */
    private UserRole role;

    public UserProfile(JSONObject body) {
        // optString also turns a value that is not a string, such as a numeric id, into its text.
        this.userId = body.optString("userId");
        this.firstName = body.optString("firstName");
        this.lastName = body.optString("lastName");
        this.nickname = body.optString("nickname");
        this.avatarUrl = body.optString("avatarUrl");
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public UserRole getRole() {
        return role;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }
}
