/*
 * Hosts one settings fragment for a single Notification passed in through the start intent. The
 * notification is restored from saved state on recreation and saved again in onSaveInstanceState.
 * onCreate reads the notification, finishing at once if it is absent, then binds the toolbar,
 * attaches or reuses the fragment that matches the notification subtype, and sets a title looked
 * up by name. Back presses and activity results go to the fragment first. finishWithCancel and
 * finishWithResult let the fragment's view close the screen with a result for the caller.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.utils.SavedStateUtils

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import reporting.ErrorReporter

import strings.ResourceStrings

class NotificationTransportsActivity : BaseWorkerActivity() {

    /**
     * Set in onCreate before any setup step reads it.
     */
    private lateinit var notification: Notification

    /**
     * Either the fragment restored by the fragment manager or a newly added one; back presses and
     * activity results are forwarded to it.
     */
    private lateinit var fragment: Fragment

    private lateinit var toolbar: Toolbar

    private fun getFragmentBackPressListener(): BackPressHandler? {
        return fragment as? BackPressHandler
    }

    private fun injectViews() {
        toolbar = findViewById(R.id.toolbar)
    }

    private fun setupFragment() {

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created only on first launch, which avoids stacking duplicates.
        var fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.notification_transports_fragment_container)

        if (fragment == null) {
            // As an expression this when must cover every Notification subtype, so adding a
            // subtype needs a branch here. The explicit casts are required because a lateinit var
            // property cannot be smart-cast.
            fragment = when (notification) {
                is Notification.NetworkNotification -> {
                    NotificationTransportsFragment.getNewInstance(notification as Notification.NetworkNotification)
                }
                is Notification.GeoPushNotification -> {
                    NotificationGeoPushFragment.getNewInstance(notification as Notification.GeoPushNotification)
                }
            }

            supportFragmentManager.beginTransaction()
                    .add(R.id.notification_transports_fragment_container, fragment)
                    .commit()
        }

        this.fragment = fragment
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The title resource is looked up by a name built from the notification's notification
        // field with the prefix NOTIFICATION_.
        val titleTemplate = "NOTIFICATION_${notification.notification}"
        val title = ResourceStrings.getStringByName(this, titleTemplate)

        // A missing string is reported but not fatal. setTitle then gets null.
        if (title == null) {
            ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.NOTIFICATION_STRING_NOT_FOUND,
                    ErrorCategory.STRING_RESOURCE_NOT_FOUND_ERROR,
                    IllegalStateException("String value not found for identifier: $titleTemplate")
                )
            )
        }

        setTitle(title)
    }

    fun finishWithCancel(withPendingSubmission: Boolean) {
        // The caller reads the submitPending extra to see whether a submission is still
        // outstanding.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("submitPending", withPendingSubmission))
        finish()
    }

    fun finishWithResult(notification: Notification) {
        setResult(Activity.RESULT_OK, Intent().putExtra(NOTIFICATION_EXTRA, notification))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        setContentView(R.layout.activity_notification_transports)

        // Taken from the saved state or the launch intent, so a recreated activity keeps the
        // notification it was given.
        val receivedNotification: Notification? = SavedStateUtils.getParcelableArg(
            intent,
            savedInstanceState,
            NOTIFICATION_EXTRA,
            null
        )

        // Without a notification there is nothing to show. Returning here skips all setup, leaving
        // the lateinit fields unset.
        if(receivedNotification == null) {
            finish()
            return
        }

        notification = receivedNotification
        injectViews()
        setupWithInjections(injector)
        setupFragment()
        setupViews()
    }

    /**
     * Nothing to inject here; the override only satisfies the base activity.
     */
    override fun setupWithInjections(injector: WorkerComponent) = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key as the intent extra, so onCreate restores it the same way.
        outState.putParcelable(NOTIFICATION_EXTRA, notification)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // The fragment may consume the press, for example to save changes and finish with a
        // result; the default back handling runs only if it does not.
        val handledByFragment = getFragmentBackPressListener()?.handleOnBackPressed() ?: false

        if (!handledByFragment) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the hosted fragment can react to activities it started.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * One key is shared by the start intent, the saved state and the result intent.
         */
        private const val NOTIFICATION_EXTRA = "notification"

        fun getStartIntent(context: Context, notification: Notification): Intent {
            return Intent(context, NotificationTransportsActivity::class.java)
                .putExtra(NOTIFICATION_EXTRA, notification)
        }
    }
}
