/*
 * Lists where the support flow can lead. The interface is a Parcelable sealed interface, so a
 * destination can travel as an Intent extra. Help alone carries data: the HelpDestination section
 * to open.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SupportDestination : Parcelable {

    @Parcelize
    object ContactUs : SupportDestination

    @Parcelize
    object Faq : SupportDestination

    @Parcelize
    class Help(val endpoint: HelpDestination) : SupportDestination {
        /**
         * Each section keeps a plain string key, not a resource id. ROOT is the section the
         * support list opens.
         */
        enum class HelpDestination(val key: String) {
            ROOT(
                key = "support_help_title"
            ),
            TASKS(
                key = "support_help_tasks_group"
            ),
            CHECKING_COMPLETED_TASKS(
                key = "support_help_review_tasks_group"
            ),
            PROFILE(
                key = "support_help_settings_profile_group"
            ),
            SKILLS(
                key = "support_help_skills_title"
            ),
            MONEY_WITHDRAW(
                key = "support_help_withdraw_money_group"
            ),
            MESSAGES(
                key = "support_help_messages_title"
            )
        }
    }

    @Parcelize
    object SendEmail : SupportDestination

    @Parcelize
    object Forum : SupportDestination
}
