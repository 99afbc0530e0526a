/*
 * Lists where contact-us is opened from, each with its analytics source string;
 * FeedbackTrackerImpl may add the self-employment status only for the first four.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

enum class ContactUsSource(val analyticsValue: String) {

    SELF_EMPLOYMENT_MONEY("self_employment_money"),
    VERIFIED_PROFILE("verified_profile"),
    SELF_EMPLOYMENT_SETTINGS("self_employment_settings"),
    SELF_EMPLOYMENT_TASKS_LIST("self_employment_tasks_list"),
    APP_FEEDBACK_MENU("app_feedback_menu"),
    MONEY("money"),
    MONEY_ERROR("money_error"),
    SETTINGS("settings"),
    SUPPORT("support"),
    AUTH_ERROR("auth_error"),
    AUTH_OPTIONS("auth_options")

}
