package com.yandex.dalveto.androidapp.auth.keycloak.errors

/**
 * Kinds of auth error, whose names also serve as config tags through getTag.
 */
enum class AuthErrorType {
    ACCOUNT_WAS_BANNED,
    PHONE_DUPLICATION,
    PHONE_ALREADY_CONNECTED,
    SMS_LIMIT_EXCEEDED,
    SMS_REFRESH_INVALID,
    NO_CONNECTION,
    UNKNOWN
}
