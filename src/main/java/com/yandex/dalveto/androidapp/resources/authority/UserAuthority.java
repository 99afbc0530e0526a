/*
 * Lists the permissions an account can hold, with a lookup that maps unrecognised names to
 * UNKNOWN.
 */
package com.yandex.dalveto.androidapp.resources.authority;

/**
 * Describes current account permissions to perform an operation
 */
public enum UserAuthority {
    U_ASSIGNMENTS_VIEW,
    U_ASSIGNMENTS_UNDERTAKE,
    U_ASSIGNMENTS_HISTORY,
    U_PROFILE_VIEW,
    U_PROFILE_EDIT,
    U_TRANSACTIONS_VIEW,
    U_TRANSACTIONS_CREATE,
    U_WALLETS_EDIT,
    U_MESSAGES_VIEW,
    U_MESSAGES_CREATE,

    UNKNOWN;


    /**
     * Matches constant names exactly and case-sensitively. Null, unmatched or lowercase input
     * returns UNKNOWN instead of throwing, unlike valueOf.
     */
    public static UserAuthority valueOfSafe(String authority) {
        for (UserAuthority auth: values()) {
            if (auth.name().equals(authority)) {
                return auth;
            }
        }

        return UNKNOWN;
    }

}
