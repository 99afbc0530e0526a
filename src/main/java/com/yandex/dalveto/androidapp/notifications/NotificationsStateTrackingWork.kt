/*
 * A WorkManager job that runs notification status tracking once per request. Its dependencies are
 * injected from mainComponent in init, before doWork can run. enqueue builds an unconstrained
 * one-shot request and passes it to BackgroundWorkRequest under the job's tag with the REPLACE
 * policy.
 */
package com.yandex.dalveto.androidapp.notifications

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractor
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.BaseJob
import javax.inject.Inject

class NotificationsStateTrackingWork(context: Context, parameters: WorkerParameters) : BaseJob(context, parameters) {

    @Inject
    lateinit var notificationsStatusTrackingInteractor: NotificationsStatusTrackingInteractor

    init {
        DalvetoApplication.getInjectManager().mainComponent.inject(this)
    }

    /**
     * Reports success once track() returns, with no retry path here.
     */
    override fun doWork(): Result {
        notificationsStatusTrackingInteractor.track()
        return Result.success()
    }

    companion object {
        private const val TAG = "notifications_state_tracking_work"

        @JvmStatic
        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(NotificationsStateTrackingWork::class.java)
                .setConstraints(Constraints.NONE)
                .addTag(TAG)
                .build()
        }

        @JvmStatic
        fun enqueue() {
            // TAG serves both as the request tag and as the unique name given to enqueueUnique.
            // REPLACE is WorkManager's policy for replacing existing work under the same unique
            // name.
            BackgroundWorkRequest.enqueueUnique(TAG, ExistingWorkPolicy.REPLACE, createWorkRequest())
        }
    }
}
