package messaging.conversation.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The participants of a conversation or dialog, grouped by role.
 */
public class Participants {

    public enum Role {
        CONSUMER,
        AGENT,
        ASSIGNED_AGENT,
        MANAGER,
        READER,
        CONTROLLER;

        /** Exact (upper-case) role name; null when unknown. */
        public static Role parse(String name) {
            for (Role role : values()) {
                if (role.name().equals(name)) {
                    return role;
                }
            }
            return null;
        }

        /** Role name in any case; null when unknown. */
        public static Role getParticipantRole(String name) {
            return name == null ? null : parse(name.toUpperCase());
        }
    }

    private final Map<Role, Set<String>> byRole = new EnumMap<>(Role.class);

    public void addParticipants(List<String> ids, Role role) {
        Set<String> set = byRole.get(role);
        if (set == null) {
            set = new LinkedHashSet<>();
            byRole.put(role, set);
        }
        set.addAll(ids);
    }

    public void addParticipants(String[] ids, Role role) {
        addParticipants(Arrays.asList(ids), role);
    }

    public String[] getParticipantIds() {
        List<String> ids = new ArrayList<>();
        for (Set<String> set : byRole.values()) {
            ids.addAll(set);
        }
        return ids.toArray(new String[0]);
    }

    /** Ids of the given role, in the order they were added. */
    public String[] getParticipantIds(Role role) {
        Set<String> set = byRole.get(role);
        return set == null ? new String[0] : set.toArray(new String[0]);
    }
}
