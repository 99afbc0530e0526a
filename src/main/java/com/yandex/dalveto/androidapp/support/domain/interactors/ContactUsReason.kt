package com.yandex.dalveto.androidapp.support.domain.interactors

/**
 * analyticsValue is the string sent as the feedback event's reason.
 */
enum class ContactUsReason(val analyticsValue: String) {

    COMMON("generic"), // Any kind of issue, user want to just contact us.
    APP_ERROR("app_error") // User faced an app error and want to contact us about it.

}
