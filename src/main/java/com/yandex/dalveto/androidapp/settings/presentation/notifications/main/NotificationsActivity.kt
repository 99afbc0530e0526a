/*
 * Hosts the notification settings screen. It owns the views, embeds NotificationsFragment for the
 * list and forwards user actions and lifecycle events to a NotificationsPresenter, which calls
 * back through the NotificationsView methods. Tapping a notification opens the transports screen
 * for a result. An OK result carries the edited Notification back into the fragment, while a
 * cancel tells the presenter whether pending changes should be submitted. The presenter is created
 * last in onCreate, after the views and fragment it drives already exist.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsActivity

class NotificationsActivity : BaseWorkerActivity(), NotificationsView {

    override lateinit var loadingViewSwitcher: LoadingViewSwitcher
    /**
     * This is assigned only in setupWithInjections, so reading it before onCreate has finished
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: NotificationsPresenter
    private lateinit var emptyNotificationsScreen: SwipeRefreshLayout
    private lateinit var notificationFragment: NotificationsFragment

    /**
     * Streams converted with this are disposed at the lifecycle event that mirrors the one they
     * were subscribed in. For example, a stream subscribed in onResume is disposed in onPause.
     */
    override fun <T> bindToLifecycle(): AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))

    private fun onNotificationClicked(notification: Notification) {
        // The presenter is told about the tap first, and then the transports screen opens for this
        // notification. Its answer comes back through onActivityResult.
        presenter.onNotificationClicked(notification)
        startActivityForResultWithAnimation(
            NotificationTransportsActivity.getStartIntent(this, notification),
            REQUEST_CODE_MODIFY_TRANSPORTS
        )
    }

    override fun hideNoConnection() {
        emptyNotificationsScreen.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On RESULT_OK, a Notification found under NOTIFICATION_EXTRA updates the fragment's
        // pending preference, and a missing intent or extra makes this a no-op. On
        // RESULT_CANCELED, a null intent counts as submitPending being false.
        when (resultCode) {
            RESULT_OK ->
                data?.getParcelableExtra<Notification>(NOTIFICATION_EXTRA)
                    ?.let(notificationFragment::updatePendingPreference)

            RESULT_CANCELED -> {
                val needSubmitPending =
                    data?.getBooleanExtra(SUBMIT_PENDING_EXTRA, false) ?: false
                presenter.onTransportViewCanceled(needSubmitPending)
            }
        }
    }

    override fun onCreate(bundle: Bundle?, injector: WorkerComponent) {
        super.onCreate(bundle, injector)

        setContentView(R.layout.activity_notifications)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingViewSwitcher = LoadingViewSwitcher(findViewById(R.id.loading_view))
        emptyNotificationsScreen = findViewById(R.id.no_connection_container)
        // The lambda reads presenter only when a refresh fires, and by then setupWithInjections
        // below has assigned it.
        emptyNotificationsScreen.setOnRefreshListener {
            presenter.onRefresh()
        }
        // Using replace leaves a single fragment in the container. The direct reference is kept
        // for setSettings and updatePendingPreference.
        notificationFragment = NotificationsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.notifications_fragment_container, notificationFragment)
            .commit()
        setupWithInjections(injector)
    }

    override fun onNewNotificationsSettings(notifications: List<Notification>) {
        notificationFragment.setSettings(notifications, this::onNotificationClicked)
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        presenter = NotificationsPresenterImpl(this, injector)
    }

    override fun showNoConnection() {
        emptyNotificationsScreen.visibility = View.VISIBLE
    }

    companion object {
        private const val REQUEST_CODE_MODIFY_TRANSPORTS = 1
        const val NOTIFICATION_EXTRA = "notification"
        const val SUBMIT_PENDING_EXTRA = "submitPending"
    }

    /**
     * Built once, on first access.
     */
    override val standardErrorsView: StandardErrorsView by lazy {
        SimpleStandardErrorsView.createNotNull(this)
    }
}
