/*
 * Enumerates four phone-entry flows. Each one pairs a numeric id with the title, subtitle,
 * send-button text, back icon and log-out dialog resources a screen needs. The id lets a flow
 * travel as a plain Int, and getPhoneScenarioById turns it back into a constant. mustChangePhone
 * marks the two flows that carry their own log-out dialog texts and a close icon instead of a back
 * arrow.
 */
package com.yandex.dalveto.androidapp.phone

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R

/**
 * Each id must stay unique, because lookup returns the first constant whose id matches.
 */
enum class PhoneScenario(
    val id: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val sendButtonTextRes: Int,
    @DrawableRes val backButtonIconRes: Int,
    @StringRes val logOutTitleRes: Int,
    @StringRes val logOutDescriptionRes: Int,
    @StringRes val logOutNegativeButtonRes: Int,
    @StringRes val logOutPositiveButtonRes: Int,
) {
    /**
     * ADD and CHANGE point all four log-out fields at one shared placeholder resource, while
     * MISSING and DUPLICATION give them distinct texts.
     */
    ADD(
        id = 1,
        titleRes = R.string.key_cloak_auth_input_phone_title,
        subtitleRes = R.string.key_cloak_auth_input_phone_subtitle,
        sendButtonTextRes = R.string.key_cloak_auth_input_phone_send_code,
        backButtonIconRes = R.drawable.navigation_arrow,
        logOutTitleRes = R.string.empty,
        logOutDescriptionRes = R.string.empty,
        logOutNegativeButtonRes = R.string.empty,
        logOutPositiveButtonRes = R.string.empty
    ),
    CHANGE(
        id = 2,
        titleRes = R.string.support_help_settings_profile_edit_phone_title,
        subtitleRes = R.string.change_phone_description,
        sendButtonTextRes = R.string.button_continue,
        backButtonIconRes = R.drawable.navigation_arrow,
        logOutTitleRes = R.string.empty,
        logOutDescriptionRes = R.string.empty,
        logOutNegativeButtonRes = R.string.empty,
        logOutPositiveButtonRes = R.string.empty
    ),
    MISSING(
        id = 3,
        titleRes = R.string.key_cloak_auth_input_phone_title,
        subtitleRes = R.string.key_cloak_auth_input_phone_subtitle,
        sendButtonTextRes = R.string.key_cloak_auth_input_phone_send_code,
        backButtonIconRes = R.drawable.ic_close,
        logOutTitleRes = R.string.profile_missing_phone,
        logOutDescriptionRes = R.string.non_existent_phone_desc,
        logOutNegativeButtonRes = R.string.logout_dialog_positive,
        logOutPositiveButtonRes = R.string.button_add
    ),
    DUPLICATION(
        id = 4,
        titleRes = R.string.support_help_settings_profile_edit_phone_title,
        subtitleRes = R.string.change_phone_description,
        sendButtonTextRes = R.string.button_continue,
        backButtonIconRes = R.drawable.ic_close,
        logOutTitleRes = R.string.auth_phone_duplicated_phone_error_alert_title,
        logOutDescriptionRes = R.string.auth_phone_duplicated_phone_error_alert_message,
        logOutNegativeButtonRes = R.string.try_another_account,
        logOutPositiveButtonRes = R.string.profile_info_phone_try_another_number
    );

    /**
     * True only for MISSING and DUPLICATION; for example, CHANGE with id 2 returns false.
     */
    fun mustChangePhone() = this == MISSING || this == DUPLICATION

    companion object {
        /**
         * Linear search over entries. An id outside 1 to 4 finds no match, so first throws
         * NoSuchElementException rather than returning null.
         */
        fun getPhoneScenarioById(id: Int): PhoneScenario = entries.first { it.id == id }
    }
}
