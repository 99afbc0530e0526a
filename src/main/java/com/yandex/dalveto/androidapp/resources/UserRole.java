package com.yandex.dalveto.androidapp.resources;

public enum UserRole {
    ANONYMOUS,
    GUEST,
    WORKER,
    DELETED_WORKER,
    REQUESTER,
    DELETED_REQUESTER,
    ADMIN,
    UNKNOWN;

    // Falls back to UNKNOWN for names that match no role.
    public static UserRole valueOfSafe(String name) {
        for (UserRole role : values()) {
            // The match is case-sensitive. A null name matches nothing and gives UNKNOWN rather
            // than throwing.
            if (role.name().equals(name)) {
                return role;
            }
        }
        return UNKNOWN;
    }
}
