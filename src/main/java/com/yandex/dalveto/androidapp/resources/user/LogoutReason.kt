/*
 * Enumerates why a user session ends. Each constant carries the fixed string that
 * UserLifecycleTracker.loggedOut sends as the "reason" attribute. The tracker sends only
 * analyticsValue and not the constant name, so changing a string changes the reported value.
 */
package com.yandex.dalveto.androidapp.resources.user

enum class LogoutReason(val analyticsValue: String) {
    MANUAL(analyticsValue = "manual"),
    LOGIN_FAILED(analyticsValue = "login_failed"),
    /**
     * Constant names and analytics strings do not match one to one. This value records that the
     * user rejected a phone update.
     */
    INVALID_PHONE(analyticsValue = "phone_update_rejected_by_user"),
    INVALID_EMAIL(analyticsValue = "email_update_rejected_by_user"),
    ABORTED_REGISTRATION(analyticsValue = "registration_aborted_by_user"),
    ABORTED_ACCOUNT_SELECT(analyticsValue = "aborted_account_selection"),
    UNSUPPORTED_ROLE(analyticsValue = "unsupported_role"),
    TOKEN_UPDATE_ERROR(analyticsValue = "oauth_token_update_failed"),
    CSRF_TOKEN_REJECTED(analyticsValue = "csrf_token_rejected"),
    ACCOUNT_DELETED(analyticsValue = "successful_account_deletion"),
    APPLICATION_SETUP_ERROR(analyticsValue = "application_setup_failed"),
    APPLICATION_SETUP_MANUAL(analyticsValue = "application_setup_manual"),
    LOGGED_IN_WITH_DUPLICATED_PHONE(analyticsValue = "logged_in_with_duplicated_phone"),
}
