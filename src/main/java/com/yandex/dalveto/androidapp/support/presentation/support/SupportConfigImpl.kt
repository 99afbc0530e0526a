/*
 * Gives a fixed list of four support entries. Each pairs a string resource title with the
 * SupportDestination it leads to: FAQ, help opened at its root section, feedback through contact
 * us, and error reporting by email.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.support.presentation.support.list.SupportViewModel

class SupportConfigImpl : SupportConfig {
    /**
     * Callers get the entries in this order; Help always starts at ROOT here.
     */
    override val items = listOf(
        SupportViewModel(
            titleRes = R.string.support_faq_title,
            action = SupportDestination.Faq
        ),
        SupportViewModel(
            titleRes = R.string.support_help_title,
            action = SupportDestination.Help(SupportDestination.Help.HelpDestination.ROOT)
        ),
        SupportViewModel(
            titleRes = R.string.support_feedback,
            action = SupportDestination.ContactUs
        ),
        SupportViewModel(
            titleRes = R.string.support_report_error,
            action = SupportDestination.SendEmail
        )
    )
}
