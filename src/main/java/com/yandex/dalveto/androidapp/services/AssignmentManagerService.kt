package com.yandex.dalveto.androidapp.services

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory
import javax.inject.Inject

/**
 * Started in the foreground when pending assignments may be submitted now (by the service
 * manager, or when Wi-Fi only is turned off). It hands the submit on to AssignmentManagerWork
 * through the assignment manager's sync, under the connection the pending assignments need, and
 * stops.
 */
class AssignmentManagerService : WorkerService() {

    @Inject
    lateinit var assignmentManager: AssignmentManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService requires the service to enter the foreground, even for a moment.
        startForeground(
            FOREGROUND_NOTIFICATION_ID,
            NotificationBuilderFactory.getAssignmentBuilder(this)
                .setContentTitle(getString(R.string.app_name_full))
                .setContentText(getString(R.string.tasks_submit_in_progress))
                .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
                .build()
        )
        if (setupDependencies()) {
            assignmentManager.scheduleSync(false)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun setupWithInjections(component: WorkerComponent) {
        component.inject(this)
    }

    companion object {

        /**
         * The id AssignmentManagerWork's progress notification uses, so the work's notification
         * takes its place.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 10000

        @JvmStatic
        fun start(context: Context) {
            ServicesTracker.reportWorkEnqueued("AssignmentManagerService")
            ContextCompat.startForegroundService(context, Intent(context, AssignmentManagerService::class.java))
        }
    }
}
