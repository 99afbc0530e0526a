/*
 * Shows notification settings as a RecyclerView list of category headers and notification rows,
 * with an optional banner row at the top when backend notifications are unavailable. A caller
 * supplies the notifications and a click callback through setSettings. Clicking a row stores it as
 * pending, so a later updatePendingPreference can swap in its replacement. Each change to the
 * notification list or to the banner flag rebuilds the list through updateList, which looks up
 * string resources by name and drops entries that have none. updateList reads the binding and
 * adapter set in onViewCreated, so it can only run while the view exists.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.databinding.FragmentNotificationSettingsBinding
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.GeoPushNotification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.NetworkNotification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.list.CategoryItem
import com.yandex.dalveto.androidapp.settings.presentation.notifications.list.DisabledPushItem
import com.yandex.dalveto.androidapp.settings.presentation.notifications.list.NotificationItem
import com.yandex.dalveto.androidapp.settings.presentation.notifications.list.NotificationSettingsAdapter
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.TransportType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.util.Locale
import javax.inject.Inject

class NotificationsFragment : BaseWorkerFragment() {

    @Inject
    lateinit var dalvetoNotificationManger: DalvetoNotificationManger

    /**
     * Current notifications, compared by equality so that an identical list does not trigger a
     * rebuild.
     */
    private var notifications: List<Notification> = emptyList()
    /**
     * Does nothing until setSettings replaces it.
     */
    private var onNotificationClickedCallback: (Notification) -> Unit = {}
    /**
     * Starts false, so no banner is shown until updateDisabledPush detects that backend
     * notifications are unavailable.
     */
    private var showDisabledPush: Boolean = false
    /**
     * Last clicked notification. updatePendingPreference replaces the entries equal to it, and
     * nothing clears it afterwards.
     */
    private var pendingNotification: Notification? = null
    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Throws before onViewCreated and after onDestroyView, when _binding is null.
     */
    private val binding: FragmentNotificationSettingsBinding
        get() = _binding ?: throw IllegalStateException("Required value was null.")
    private lateinit var adapter: NotificationSettingsAdapter

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        // Injection runs here, so dalvetoNotificationManger is set before any view callback calls
        // updateList.
        setupWithInjections(injector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The binding is created from this view in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNotificationSettingsBinding.bind(view)

        // The first handler records the clicked row as pending before forwarding it. The second
        // handler opens the backend notification settings.
        adapter = NotificationSettingsAdapter(
            { notification ->
                pendingNotification = notification
                onNotificationClickedCallback(notification)
            },
            {
                val context = requireContext()
                NotificationSettingsRequester.goToBackendNotificationSettings(context)
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun onResume() {
        super.onResume()
        // Availability is checked again on every resume, so the banner reflects changes made while
        // the fragment was not resumed.
        updateDisabledPush()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the next onViewCreated.
        _binding = null
    }

    private fun updateDisabledPush() {
        val context = requireContext()
        val needShowDisabledPush = !NotificationSettingsRequester.areBackendNotificationsAvailable(context)
        // The list is rebuilt only when the banner flag actually flips.
        if (showDisabledPush != needShowDisabledPush) {
            showDisabledPush = needShowDisabledPush
            updateList()
        }
    }

    fun setSettings(
        notifications: List<Notification>,
        onNotificationClickedCallback: (Notification) -> Unit
    ) {
        this.onNotificationClickedCallback = onNotificationClickedCallback
        updateNotifications(notifications)
    }

    fun updatePendingPreference(newNotification: Notification) {
        // Every entry equal to the pending one is replaced. If nothing is pending or no entry
        // matches, the mapped list equals the old one and updateNotifications skips the rebuild.
        val updatedPreferences = notifications.map {
            if (it == pendingNotification) {
                newNotification
            } else {
                it
            }
        }
        updateNotifications(updatedPreferences)
    }

    private fun updateNotifications(networkNotifications: List<Notification>) {
        if (notifications != networkNotifications) {
            notifications = networkNotifications
            updateList()
        }
    }

    /**
     * getIdentifier returns 0 for a missing resource, and that 0 is turned into null so callers
     * can skip the entry.
     */
    private fun buildStringRes(name: String) =
        requireContext().resources.getIdentifier(
            /* name = */ name,
            /* defType = */
            "string",
            /* defPackage = */
            requireContext().packageName
        )
            .let { if (it != 0) it else null }

    /**
     * Returns the string resource ids shown under a row. For example, a NetworkNotification with
     * EMAIL and MOBILE enabled, while notifications are disabled on the device, yields only the id
     * named notification_transport_email_short.
     */
    private fun buildSummaryItems(
        notification: Notification,
        areNotificationsEnabled: Boolean
    ): List<Int> {
        val notDefinedId = R.string.notification_transports_disabled
        return when (notification) {
            is NetworkNotification -> {
                notification.transports
                    .filter {
                        if (areNotificationsEnabled) {
                            it.enabled
                        } else {
                            // With device notifications off, MOBILE is not listed. valueOf runs
                            // only for enabled transports, and it throws IllegalArgumentException
                            // for a name that is not a TransportType constant.
                            it.enabled && TransportType.valueOf(it.transport) != TransportType.MOBILE
                        }
                    }
                    .map {
                        "notification_transport_${it.transport.lowercase(Locale.ENGLISH)}_short"
                    }
                    .mapNotNull { key ->
                        buildStringRes(key) ?: run {
                            // A transport with no matching string is reported and then left out of
                            // the summary.
                            ErrorReporter.report(
                                ErrorEvent(
                                    SandboxErrorCode.NOTIFICATION_TRANSPORT_STRING_NOT_FOUND,
                                    ErrorCategory.STRING_RESOURCE_NOT_FOUND_ERROR,
                                    IllegalStateException("String identifier not found: $key")
                                )
                            )
                            // If no transport survives the filtering, the summary falls back to
                            // the single disabled label.
                            null
                        }
                    }
                    .takeIf { it.isNotEmpty() }
                    ?: listOf(notDefinedId)
            }
            is GeoPushNotification -> when (notification.notificationProperties.notificationType) {
                // Here the disabled label means the geo push notification has no notification type
                // set.
                NotificationType.NO_NOTIFICATION -> listOf(notDefinedId)
                NotificationType.NOTIFY_BOOKMARKED -> listOf(R.string.geopush_notification_notify_bookmarked)
                NotificationType.NOTIFY_ALL -> listOf(R.string.geopush_notification_notify_all)
            }
        }
    }

    private fun updateList() {

        val areNotificationsEnabled = dalvetoNotificationManger.areNotificationsEnabled()
        // The key is false for TASKS, and false sorts first, so TASKS comes first. The sort is
        // stable and groupBy keeps first-seen order. For example, categories [OTHER a, TASKS b,
        // OTHER c] become TASKS [b] followed by OTHER [a, c]. A category with no title string is
        // dropped, as is any notification with no title string.
        val categories = notifications.sortedWith(compareBy({ it.category != "TASKS" }))
            .groupBy { it.category }.map { (categoryTitle, notifications) ->
                buildStringRes("CATEGORY_$categoryTitle")?.let { categoryTitleId ->
                    val items = notifications.map { notification ->
                        buildStringRes("NOTIFICATION_${notification.notification}")
                            ?.let { notificationTitle ->
                                NotificationItem(
                                    notification = notification,
                                    titleRes = notificationTitle,
                                    summaryResItems = buildSummaryItems(
                                        notification = notification,
                                        areNotificationsEnabled = areNotificationsEnabled
                                    ),
                                    attentionDotEnabled = notification is GeoPushNotification
                                )
                            }
                    }.filterIsInstance<NotificationItem>()
                    // A category header is emitted only when at least one of its rows survives, so
                    // empty categories leave no orphan header.
                    sequence {
                        if (items.isNotEmpty()) {
                            yield(CategoryItem(titleRes = categoryTitleId))
                            yieldAll(items)
                        }
                    }
                } ?: emptySequence()
            }.flatMap {
                it
            }.toMutableList()

        // Visibility depends only on the category and notification rows. The banner added below
        // does not count toward it.
        binding.recyclerView.updateVisibility(VISIBLE_GONE_TRANSFORMER(categories.isNotEmpty()))

        if (showDisabledPush) {
            // The banner always goes first, ahead of every category.
            categories.add(0, DisabledPushItem())
        }
        adapter.submitList(categories)
    }
}
