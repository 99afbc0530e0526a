/*
 * Lets the user toggle the delivery transports of one notification, using switches from an XML
 * resource keyed by lowercase transport names. Each user toggle is written into switchStates under
 * the transport's original name, so the map holds only transports touched here. The MOBILE switch
 * is tied to backend notification availability: it starts unchecked when they are unavailable, and
 * switching it on then opens a dialog whose every exit turns it back off. The notification comes
 * from initNotification or, after recreation, from the saved instance state.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.PreferenceScreen
import android.support.v7.preference.PreferenceViewHolder
import android.support.v7.preference.SwitchPreferenceCompat
import android.support.v7.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.settings.PreferenceAdapter
import com.yandex.dalveto.androidapp.settings.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils
import java.util.LinkedHashMap
import java.util.Locale

class NotificationTransportsFragment : PreferenceFragmentCompat() {

    private var notification: Notification? = null
    /**
     * An absent key means that switch was not toggled. Setting isChecked in code does not go
     * through the change listeners, so code that unchecks a switch writes its entry itself.
     */
    val switchStates: MutableMap<String, Boolean?> = LinkedHashMap()

    fun initNotification(notification: Notification) {
        this.notification = notification
    }

    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<PreferenceViewHolder> {
        return PreferenceAdapter(preferenceScreen)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A notification set through initNotification takes precedence over the saved copy.
        if (notification == null) notification = savedInstanceState?.getParcelable(NOTIFICATION_EXTRA)
        addPreferencesFromResource(R.xml.transports)

        for (transport in notification!!.transports) {
            val transportKey = transport.transport.toLowerCase(Locale.ENGLISH)
            // Transports with no matching key in the resource get no switch handling.
            val switchPreference = findPreference(transportKey) as SwitchPreferenceCompat?

            if (switchPreference != null) {
                switchPreference.title = DalvetoTextUtils.fromIdentifier(context, "notification_transport_" + transportKey + "_long")
                // Immutable transports stay hidden but still get their checked state set below.
                switchPreference.isVisible = transport.mutable

                if ("MOBILE" == transport.transport) {
                    switchPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                        val newState = newValue as Boolean
                        switchStates[transport.transport] = newState
                        // The dialog opens while the listener still returns true, so the switch
                        // turns on first and is unchecked only when the user answers.
                        if (newState && !NotificationSettingsRequester.areBackendNotificationsAvailable(context!!)) {
                            showDisabledPushDialog(switchPreference)
                        }
                        true
                    }
                    // Shown as off while backend notifications are unavailable, even if the
                    // transport is enabled.
                    switchPreference.isChecked = NotificationSettingsRequester.areBackendNotificationsAvailable(context!!) && transport.enabled
                } else {
                    switchPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                        switchStates[transport.transport] = newValue as Boolean
                        true
                    }
                    switchPreference.isChecked = transport.enabled
                }
            }
        }
    }

    private fun showDisabledPushDialog(switchPreference: SwitchPreferenceCompat) {
        val dialog = DalvetoDialog.Builder()
                .setTitle(R.string.dialog_disabled_notification_title)
                .setContent(R.string.dialog_disabled_notification_description)
                .setPositiveButton(R.string.dialog_disabled_notification_positive_button, DialogInterface.OnClickListener { _, _ ->
                    NotificationSettingsRequester.goToBackendNotificationSettings(context!!)
                    // Unchecking in code bypasses the change listener, so MOBILE is recorded as
                    // false directly; the other two exits do the same.
                    switchPreference.isChecked = false
                    switchStates["MOBILE"] = false
                })
                .setNegativeButton(R.string.dialog_disabled_notification_negative_button, DialogInterface.OnClickListener { _, _ ->
                    switchPreference.isChecked = false
                    switchStates["MOBILE"] = false
                })
                .setOnCancelListener {
                    switchPreference.isChecked = false
                    switchStates["MOBILE"] = false
                }
                .setCancelable(true)
                .build(context)
        dialog.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreatePreferences under the same key.
        outState.putParcelable(NOTIFICATION_EXTRA, notification)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private val NOTIFICATION_EXTRA = "notification-extra"
    }

}
