package com.yandex.dalveto.androidapp.auth.keycloak.errors

/**
 * Screens an auth error can come from, each with a lowercase analytics string, while parcels carry
 * the constant name.
 */
enum class AuthFeedbackSource(val analyticsValue: String) {
    AUTH_OPTIONS("auth_options"),
    SOCIAL_AUTH("social_auth"),
    AUTH_PHONE("auth_phone"),
    AUTH_MIGRATION("auth_migration")
}
