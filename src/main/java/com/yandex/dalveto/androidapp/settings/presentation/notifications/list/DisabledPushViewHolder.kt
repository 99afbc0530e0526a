/*
 * Wires the disabled-push row's button to a callback once, when the holder is created.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import android.view.View
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.databinding.PreferenceDisabledPushBinding

class DisabledPushViewHolder(
        view: View,
        buttonClickListener: () -> Unit
) : BaseViewHolder(view) {

    /**
     * The listener is attached in init because bind has no data to update, so recycling the holder
     * keeps the same callback.
     */
    init {
        PreferenceDisabledPushBinding.bind(view).apply {
            openNotificationSettings.setOnClickListener { buttonClickListener() }
        }
    }

    fun bind() { }
}
