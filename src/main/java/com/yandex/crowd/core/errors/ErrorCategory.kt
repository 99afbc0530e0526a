/*
 * Sorts errors into categories, each with two flags: isExpected and isIgnored. Both default to
 * false, and every constant shown that sets isIgnored also sets isExpected, so an ignored category
 * is always an expected one. The companion object groups the categories for reaching the server
 * into nested sets: CONNECTION_ERRORS, then NETWORK_ERRORS built on it, which RETRYABLE_CATEGORIES
 * and NON_FATAL reuse as the same set. isNotExpected and isNotIgnored give the negated flags, and
 * the type aliases let the enum be named as an error type or terminal code.
 */
package com.yandex.crowd.core.errors

/**
 * A constant written with empty parentheses, or with none as STOPPED_CHAIN_ERROR, takes both
 * defaults and is neither expected nor ignored; for example NOT_FOUND is neither, while
 * DOES_NOT_EXIST is both.
 */
enum class ErrorCategory(val isExpected: Boolean = false, val isIgnored: Boolean = false) {
    /**
     * These first three are both expected and ignored, and together they make CONNECTION_ERRORS
     * below.
     */
    NO_CONNECTION(isExpected = true, isIgnored = true),
    NO_SECURITY_CONNECTION(isExpected = true, isIgnored = true),
    NO_SERVER_CONNECTION(isExpected = true, isIgnored = true),
    /**
     * Unlike the three above, SERVER_UNAVAILABLE is neither expected nor ignored. It still joins
     * NETWORK_ERRORS, and so RETRYABLE_CATEGORIES and NON_FATAL, which hold the same set.
     */
    SERVER_UNAVAILABLE(),
    REQUEST_CANCELLED(isExpected = true, isIgnored = true),

    PASSPORT_UNKNOWN(isExpected = true),
    PASSPORT_NOT_AUTHORIZED(isExpected = true),
    PASSPORT_AUTOLOGIN_DISABLED(isExpected = true),
    PASSPORT_ACCOUNT_ACCOUNT_NOT_FOUND(isExpected = true),
    PASSPORT_AUTOLOGIN_INTENT_REQUIRED(isExpected = true),
    PASSPORT_ACTION_CANCELLED(isExpected = true),
    PASSPORT_ACTION_FORBIDDEN(isExpected = true),

    PDD_USER(isExpected = true),
    UNSUPPORTED_USER_ROLE(isExpected = true),

    OFFLINE_CACHE_ERROR(isExpected = true),
    WEBVIEW_COOKIES(isExpected = true),
    WEBVIEW_READ_ASSETS(isExpected = true),

    ACCESS_DENIED(isExpected = true, isIgnored = true),
    NOT_FOUND(),
    DOES_NOT_EXIST(isExpected = true, isIgnored = true),
    VALIDATION_ERROR(),
    CONFLICT_STATE(isExpected = true),

    UNSUPPORTED_REGION(isExpected = true, isIgnored = true),
    USER_ALREADY_REGISTERED(),
    INVALID_REFERRAL_CODE(),
    NEED_PHONE_CONFIRMATION(isExpected = true),
    SECURE_PHONE_MISSING(isExpected = true),
    SECURE_PHONE_DUPLICATION(isExpected = true),
    SECURE_PHONE_WAS_CHANGED(isExpected = true),
    FNS_PHONE_MISSING(isExpected = true),
    ACCOUNT_IS_UNDER_VALIDATION(isExpected = true),
    SMS_LIMIT_EXCEEDED(isExpected = true),
    NEED_CAPTCHA_CONFIRMATION(isExpected = true),
    CAPTCHA_LIMIT_EXCEEDED(isExpected = true),

    TASK_VALIDATION_ERROR(isExpected = true, isIgnored = true),
    CAPTCHA_REQUIRED(isExpected = true, isIgnored = true),
    TOO_MANY_ACTIVE_ASSIGNMENTS(isExpected = true, isIgnored = true),
    ALL_ASSIGNMENTS_EXHAUSTED(isExpected = true, isIgnored = true),
    POOL_ASSIGNMENTS_EXHAUSTED(isExpected = true, isIgnored = true),
    NO_NEXT_ASSIGNMENT_FOR_MAP_POOL(isExpected = true, isIgnored = true),
    MAP_TASK_DELAYED_SUBMIT(isExpected = true, isIgnored = true),
    ATTACHMENT_INVALID(isExpected = true, isIgnored = true),
    ACTUALIZE_OLD_ASSIGNMENTS(isExpected = true),
    DATA_POLICY_AGREEMENT_REQUIRED(isExpected = true, isIgnored = true),

    ACCOUNT_ALREADY_USED(isExpected = true),
    NOT_ENOUGH_BALANCE(isExpected = true),
    PAYPAL_AUTH_CODE_INVALID(isExpected = true),
    PAYPAL_UNVERIFIED_USER(isExpected = true),
    PAYPAL_WEB_VIEW_ERROR(isExpected = true),

    WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED(isExpected = true),
    WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT(isExpected = true),
    ACCOUNT_MUST_BE_IDENTIFIED(isExpected = true),

    ENV_EXPERIMENT_MISSING(isExpected = true),
    REGISTRATION_DEFAULT_EMAIL(isExpected = true),

    SAVED_PHONE_REQUIRES_CONFIRMATION(isExpected = true),
    SECURE_PHONE_DUPLICATION_FOR_SIGNUP(isExpected = true),
    NEED_PHONE_CONFIRMATION_FOR_SIGNUP(isExpected = true),
    NEED_PHONE_CONFIRMATION_FOR_CHANGING(isExpected = true),
    HAS_ANOTHER_SECURE_PHONE(isExpected = true),
    MISSING_SAVED_PHONE_TO_SECURE(isExpected = true),
    SAME_PHONE_FOR_CHANGING(isExpected = true),

    UNACCEPTABLE_USER_ROLE(isExpected = true),
    WORKER_BLOCKED(isExpected = true),
    WORKER_HAS_SYSTEM_BAN(isExpected = true),
    ANONYMOUS_ACCESS(isExpected = true),
    /**
     * WIFI_ONLY_ERROR is expected but not ignored. It is in CONNECTIVITY_ERRORS, but not in
     * NETWORK_ERRORS.
     */
    WIFI_ONLY_ERROR(isExpected = true),

    RECAPTCHA(),

    FILE_SERVICE_FLOW_ERROR(),
    GEOLOCATION_WATCHER_INTERRUPTED(),
    LOCAL_ASSIGNMENT_NOT_FOUND(),

    GLIDE_ERROR(isExpected = true),
    WORKMANAGER_ERROR(isExpected = true),
    BRANCH_ERROR(isExpected = true),
    DEFFERED_DEEPLINK_APPMETRICA_ERROR(isExpected = true),
    INSTALL_REFERRER_ERROR(isExpected = true),
    LRU_CACHE_ERROR(isExpected = true),
    ANDROID_LIFECYCLE_ERROR(isExpected = true),
    RX_SUBSCRIPTION_CANCELLED(isExpected = true, isIgnored = true),
    PAYONEER_ACCOUNT_ALREADY_ACTIVE(isExpected = true),
    AGREEMENTS_ERROR(isExpected = true),

    TASK_SUIT_POOLS_BATCH_ERROR(isExpected = true),

    JSON_ERROR(),
    RESPONSE_PARSE_ERROR(),
    LANGUAGES_MISSING_ERROR(),
    MAIN_SMART_ROUTER_ERROR(),
    STRING_RESOURCE_NOT_FOUND_ERROR(),
    TOOLTIP_ITEM_VIEW_HOLDER_ERROR(),
    FILE_REQUEST_PROCESSOR_SUBMIT_ERROR(),
    AVAILABILITY_HINT_ERROR(),
    OFFTHREAD_VIEW_CREATOR_ERROR(),
    ASSIGNMENT_MANAGER_SERVICE_ERROR(),
    STORAGE_UTILS_ERROR(),
    ACHIEVEMENT_DETAILS_FRAGMENT_ERROR(),
    COMPLEX_WALLET_WALLET_ERROR(),

    LANGUAGE_TRANSLATION_NOT_FOUND(isExpected = true),

    GDPR_VIEW_DOES_NOT_ATTACHED_TO_FRAGMENT_ACTIVITY(),
    GDPR_NOT_ACCEPTED(isExpected = true),

    DATABASE_IS_FULL(isExpected = true),

    OUT_OF_MEMORY(isExpected = true),

    LOCALIZED_LANGUAGES_DOES_NOT_CONTAIN_REQUIRED_KEY_ERROR(isExpected = true),

    WIDGET_NOT_FOUND(),

    WORKSPACE_WRONG_EVENT_TYPE(isExpected = true),

    TASK_WORKFLOW_ERROR(),

    BRANCH_DEEPLINK_PARSE_ERROR(),
    APPS_FLYER_DEEPLINK_REQUEST_ERROR(),
    APPS_FLYER_DEEPLINK_PARSE_ERROR(),
    APPS_FLYER_ATTRIBUTION_ERROR(isExpected = true),
    APPS_FLYER_START_ERROR(),
    APPS_FLYER_EXPECTED_START_ERROR(isExpected = true),
    /**
     * Of the start errors, only this one is ignored. The three differ only in their flags:
     * APPS_FLYER_START_ERROR has neither, the expected one has isExpected, and this one has both.
     */
    APPS_FLYER_IGNORED_START_ERROR(isExpected = true, isIgnored = true),
    APPMETRICA_DEFFERED_DEEPLINK_PARSE_ERROR(),

    MESSAGING_SERVICE_ERROR(isExpected = true),

    GEOFENCING_SERVICE_ERROR(isExpected = true),

    // Cache initializer
    NO_CONNECTION_DURING_CACHE_INITIALIZATION(),
    NO_SERVER_CONNECTION_DURING_CACHE_INITIALIZATION(),

    // Keycloak
    UNSUPPORTED_CAPTCHA_TYPE(),
    KEYCLOAK_UNEXPECTED_PHONE_CONFIRMATION_REQUIRED(),
    KEYCLOAK_UNEXPECTED_SMS_LIMIT_EXCEEDED(),
    KEYCLOAK_IDENTITY_PROVIDER_PARSING_ERROR(),
    KEYCLOAK_SMS_DATA_PARSING_ERROR(),

    STOPPED_CHAIN_ERROR,

    /**
     * Takes the default flags, so it is neither expected nor ignored.
     */
    UNKNOWN_ERROR();

    companion object {
        /**
         * Six categories: the four of NETWORK_ERRORS plus WIFI_ONLY_ERROR and REQUEST_CANCELLED.
         * That makes it the widest set in this companion.
         */
        @JvmField
        val CONNECTIVITY_ERRORS = setOf(
            NO_CONNECTION,
            WIFI_ONLY_ERROR,
            NO_SECURITY_CONNECTION,
            NO_SERVER_CONNECTION,
            SERVER_UNAVAILABLE,
            REQUEST_CANCELLED
        )

        /**
         * The device could not reach the server at all.
         */
        @JvmField
        val CONNECTION_ERRORS: Set<ErrorCategory> = setOf(NO_CONNECTION, NO_SECURITY_CONNECTION, NO_SERVER_CONNECTION)

        /**
         * The same set object as CONNECTION_ERRORS, so it must stay declared after it. Companion
         * properties initialize in source order, and a read of one not yet initialized gives null.
         */
        @JvmField
        val connectionErrorCodes: Set<ErrorCategory> = CONNECTION_ERRORS

        /**
         * The request did not get an answer from a working server, so the same request may succeed
         * later.
         */
        @JvmField
        val NETWORK_ERRORS: Set<ErrorCategory> = CONNECTION_ERRORS + SERVER_UNAVAILABLE

        /**
         * Exactly NETWORK_ERRORS: NO_CONNECTION, NO_SECURITY_CONNECTION, NO_SERVER_CONNECTION and
         * SERVER_UNAVAILABLE. REQUEST_CANCELLED and WIFI_ONLY_ERROR are not in it.
         */
        @JvmField
        val RETRYABLE_CATEGORIES: Set<ErrorCategory> = NETWORK_ERRORS

        /**
         * Errors after which a screen keeps what it has and goes on.
         */
        @JvmField
        val NON_FATAL: Set<ErrorCategory> = NETWORK_ERRORS
    }

    /**
     * For SERVER_UNAVAILABLE both negations are true; for NO_CONNECTION both are false.
     */
    val isNotExpected: Boolean get() = !isExpected
    val isNotIgnored: Boolean get() = !isIgnored
}

/**
 * Each alias names the same enum, so a value written under any of them is an ErrorCategory and
 * compares equal to it.
 */
typealias TerminalErrorCode = ErrorCategory

typealias ErrorType = ErrorCategory

typealias CrowdErrorType = ErrorCategory
