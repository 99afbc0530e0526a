package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.settings.RoutingPreference
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.RoutingViewModel

/**
 * Shows one notification setting as a routing row and reports taps on it together with the bound
 * Notification.
 */
class ItemViewHolder(
        private val view: RoutingPreference,
        private val userInteractionListener: (Notification) -> Unit
) : BaseViewHolder(view) {
    /**
     * Summary entries are string resource ids. They are resolved and joined with ", ", so ids for
     * "Push" and "Email" give "Push, Email", and an empty list gives an empty summary.
     */
    fun bind(
            notification: Notification,
            @StringRes titleRes: Int,
            summary: List<Int>,
            attentionDotEnabled: Boolean
    ) {
        with(view) {
            bind(
                    context.getString(titleRes),
                    summary.joinToString(", ") { context.getString(it) },
                    attentionDotEnabled,
                    RoutingViewModel.Style.NORMAL
            )

            // The listener is replaced on every bind, so a recycled holder reports the
            // notification it currently shows.
            setOnClickListener {
                userInteractionListener(notification)
            }
        }
    }
}
