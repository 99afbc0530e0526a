/*
 * Enumerates build environments and parses a name into one, giving UNKNOWN for any unrecognised
 * name.
 */
package com.yandex.dalveto.androidapp.utils.environment

enum class Environment {
    DEVELOP,
    TEST,
    TEST2,
    SANDBOX,
    PRODUCTION,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive: "PRODUCTION" gives PRODUCTION, but "production"
         * gives UNKNOWN.
         */
        fun valueOfSafe(value: String): Environment =
            try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
    }
}
