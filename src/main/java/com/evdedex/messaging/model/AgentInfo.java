package com.evdedex.messaging.model;

import messaging.conversation.model.UserProfile;

/**
 * An agent's profile as the users table keeps it (a MessagingUserProfile seen from the agent's side).
 */
public class AgentInfo extends MessagingUserProfile {

    public AgentInfo(String firstName, String lastName, UserProfile.UserRole role) {
        super(firstName, lastName, role);
    }

    public AgentInfo(UserProfile profile) {
        super(profile);
    }

    public String getAgentId() {
        return getOriginatorId();
    }

    public void setAgentId(String agentId) {
        setOriginatorId(agentId);
    }

    public String getAvatarUrl() {
        return getProfileImage();
    }

    public String getNickName() {
        return getNickname();
    }

    /**
     * The employee id of the agent as the server describes it (kept in the description column).
     */
    public String getEmployeeId() {
        return getDescription();
    }

    /**
     * A placeholder agent whose details still have to be fetched.
     */
    public boolean needsUpdate() {
        return isEmptyUser();
    }
}
