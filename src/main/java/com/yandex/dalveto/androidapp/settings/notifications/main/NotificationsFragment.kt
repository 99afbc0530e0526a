/*
 * Builds a notification settings screen with a push-disabled banner at the top, then one
 * preference per notification grouped under category headers. initSettings must supply the
 * notifications and click callback before the preferences are created; otherwise only the banner
 * is shown. Clicking a notification remembers its preference and hands the notification to the
 * callback. The caller later passes an edited copy back through updatePendingPreference, which
 * routes it through that preference's change listener to refresh the summary and rebind the click.
 * The banner's visibility is rechecked on creation, on its own change events and on every resume.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main

import android.os.Bundle
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceCategory
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.PreferenceScreen
import android.support.v7.preference.PreferenceViewHolder
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.PreferenceAdapter
import com.yandex.dalveto.androidapp.settings.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport
import com.yandex.dalveto.androidapp.settings.notifications.preferences.NotificationPreference
import com.yandex.dalveto.androidapp.settings.notifications.preferences.NotificationsCategory
import com.yandex.dalveto.androidapp.settings.notifications.preferences.PushDisabledPreference
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils
import java.util.LinkedHashMap
import java.util.Locale

class NotificationsFragment : PreferenceFragmentCompat() {

    private lateinit var pushDisabledPreference: PushDisabledPreference
    private var notifications: Iterable<Notification> = emptyList()
    /**
     * Last notification preference clicked; updatePendingPreference targets it, and it stays null
     * until the first click.
     */
    private var pendingPreference: Preference? = null
    private var onNotificationClickedCallback: (Notification) -> Unit = {}

    /**
     * Lists short labels of the enabled transports only. For example, enabled SMS and EMAIL with
     * MOBILE off give the keys notification_transport_sms_short and
     * notification_transport_email_short, and their labels are joined with a comma and a space.
     * With nothing enabled, the transports-disabled string is returned instead.
     */
    private fun buildSummary(transports: List<NotificationTransport>): CharSequence {
        val shortKeys: List<String> = transports.
                filter(NotificationTransport::enabled).
                map { "notification_transport_" + it.transport.toLowerCase(Locale.ENGLISH) + "_short" }
        val summaries = shortKeys.map {
            this.context.let { context -> DalvetoTextUtils.fromIdentifier(context, it)!! }
        }
        return if (summaries.isEmpty())
            context!!.getString(R.string.notification_transports_disabled)
        else
            TextUtils.join(", ", summaries)
    }

    /**
     * Each listener captures one notification snapshot, so it is replaced whenever the
     * notification is updated. The click is recorded as pending before the callback runs and is
     * reported as handled.
     */
    private fun createClickListener(notification: Notification) =
            Preference.OnPreferenceClickListener { preference ->
                pendingPreference = preference
                onNotificationClickedCallback(notification)
                true
            }

    fun initSettings(notifications: Iterable<Notification>,
                     onNotificationClickedCallback: (Notification) -> Unit) {
        this.notifications = notifications
        this.onNotificationClickedCallback = onNotificationClickedCallback
    }

    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<PreferenceViewHolder> {
        return PreferenceAdapter(preferenceScreen)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(activity)

        pushDisabledPreference = PushDisabledPreference(activity)
        pushDisabledPreference.setOnPreferenceChangeListener { _, _ ->
            resolvePushSettingsState()
            true
        }
        resolvePushSettingsState()
        preferenceScreen.addPreference(pushDisabledPreference)

        // Keyed by raw category name so each header is created and added to the screen once, when
        // its first displayable notification is met.
        val categories: MutableMap<String, PreferenceCategory> = LinkedHashMap()
        for (notification in notifications) {
            val title = DalvetoTextUtils.fromIdentifier(context, "NOTIFICATION_" + notification.notification)
            // Notifications whose title lookup returns null are left off the screen; the same
            // happens further down when the category title lookup returns null.
            if (title == null) continue
            val notificationPreference = NotificationPreference(activity)
            notificationPreference.title = title
            notificationPreference.summary = buildSummary(notification.transports)
            notificationPreference.onPreferenceClickListener = createClickListener(notification)
            // Fired by updatePendingPreference, so newValue is the edited Notification rather than
            // a boolean. The summary and click listener are rebuilt from it so the next click
            // passes the latest copy.
            notificationPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val updatedNotification = newValue as Notification
                notificationPreference.summary = buildSummary(updatedNotification.transports)
                notificationPreference.onPreferenceClickListener = createClickListener(updatedNotification)
                true
            }
            val categoryTitle = DalvetoTextUtils.fromIdentifier(context, "CATEGORY_" + notification.category)
            if (categoryTitle == null) continue

            var category: PreferenceCategory? = categories[notification.category]
            if (category == null) {
                category = NotificationsCategory(activity)
                category.title = categoryTitle
                preferenceScreen.addPreference(category)
                categories[notification.category] = category
            }
            category.addPreference(notificationPreference)
        }
    }

    private fun resolvePushSettingsState() {
        // The banner shows only while backend notifications are unavailable. It is also run from
        // onResume, so a change made while the screen was paused is picked up on return.
        pushDisabledPreference.isVisible = !NotificationSettingsRequester.areBackendNotificationsAvailable(context!!)
    }

    override fun onResume() {
        super.onResume()
        resolvePushSettingsState()
    }

    fun updatePendingPreference(notification: Notification) {
        // Does nothing if no notification has been clicked yet.
        pendingPreference?.callChangeListener(notification)
    }

}
