/*
 * Binds one transport row, with a title looked up by resource name and a switch whose changes go
 * to the supplied callback with the transport's name. Tapping anywhere on the row toggles the
 * switch. Turning on the MOBILE switch while backend notifications are unavailable opens a dialog,
 * and every way of leaving it turns the switch back off, which fires the callback again with
 * false. bind() must run before any change, because the listener reads the lateinit transport.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport
import views.setEnabledState
import java.util.Locale

internal class TransportViewHolder(
    view: View,
    private val switchValueChangedListener: (String, Boolean) -> Unit
) : BaseViewHolder(view) {

    private lateinit var transport: String

    // Set while bind() updates the switch, so the change listener ignores that update
    private var swithcesAreBinding: Boolean = false

    private val title = view.findViewById<TextView>(android.R.id.title)
    private val switchView = view.findViewById<SwitchCompat>(android.R.id.toggle)

    init {
        view.setOnClickListener { switchView.toggle() }

        val context = view.context
        // Programmatic isChecked changes also land here, so the binding flag is what separates
        // them from user changes.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            if (!swithcesAreBinding) {
                switchValueChangedListener.invoke(transport, isChecked)
                if (transport == TransportType.MOBILE.fieldName && isChecked) {
                    val areBackendNotificationsAvailable = NotificationSettingsRequester.areBackendNotificationsAvailable(context)
                    if (!areBackendNotificationsAvailable) {
                        DalvetoDialog.Builder()
                            .setTitle(R.string.dialog_disabled_notification_title)
                            .setContent(R.string.dialog_disabled_notification_description)
                            .setPositiveButton(R.string.dialog_disabled_notification_positive_button) { _, _ ->
                                NotificationSettingsRequester.goToBackendNotificationSettings(context)
                                // Resetting the switch reaches the listener as an ordinary change,
                                // reporting false for MOBILE.
                                switchView.isChecked = false
                            }
                            .setNegativeButton(R.string.dialog_disabled_notification_negative_button) { _, _ -> switchView.isChecked = false }
                            .setOnCancelListener { switchView.isChecked = false }
                            .setCancelable(true)
                            .build(context)
                            .show()
                    }
                }
            }
        }
    }

    fun bind(transport: NotificationTransport) {
        swithcesAreBinding = true
        val context = itemView.context
        this.transport = transport.transport

        // The resource is named from the lowercased transport, so EMAIL gives
        // notification_transport_email_long. When no such resource exists, getIdentifier returns 0
        // and getString then throws.
        title.text = context.getString(context.resources.getIdentifier("notification_transport_${transport.transport.lowercase(Locale.ENGLISH)}_long", "string", context.packageName))

        itemView.setEnabledState(transport.mutable)

        // MOBILE shows as on only when it is enabled and backend notifications are available. For
        // example, enabled=true while unavailable shows off without notifying the callback.
        val isSwitchOn = if (transport.transport == TransportType.MOBILE.fieldName) {
            NotificationSettingsRequester.areBackendNotificationsAvailable(context) && transport.enabled
        } else {
            transport.enabled
        }
        switchView.isChecked = isSwitchOn

        swithcesAreBinding = false
    }
}
