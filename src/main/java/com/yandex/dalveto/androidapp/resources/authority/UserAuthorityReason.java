/*
 * Lists why an account may lack an authority. It converts server strings to constants, with a
 * fallback to UNKNOWN, and maps each constant to the label sent to analytics.
 */
package com.yandex.dalveto.androidapp.resources.authority;

public enum UserAuthorityReason {
    /**
     * Account is not trusted
     */
    NOT_TRUSTED,
    /**
     * Account is blocked
     */
    BLOCKED,

    /**
     * Reason is unknown
     */
    UNKNOWN;

    /**
     * Matches names exactly and case-sensitively. Null or unknown names return UNKNOWN instead of
     * throwing.
     */
    public static UserAuthorityReason valueOfSafe(String reasonName) {
        for (UserAuthorityReason reason : UserAuthorityReason.values()) {
            if (reason.name().equals(reasonName)) {
                return reason;
            }
        }

        return UNKNOWN;
    }


    /**
     * The analytics labels do not always match the constant names: BLOCKED is sent as "RESTRICTED"
     * and UNKNOWN as "UNDEFINED".
     */
    public String getAnalyticsValue() {
        switch (this) {
            case NOT_TRUSTED:
                return "NOT_TRUSTED";
            case BLOCKED:
                return "RESTRICTED";
            default:
                return "UNDEFINED";
        }
    }
}
