/*
 * A WorkManager worker that runs the database tracking interactor once. enqueue submits the
 * request from createWorkRequest under the unique name TRACK_STATISTIC_WORK with REPLACE, so a
 * newer enqueue replaces one that is still pending. The request has no constraints and carries a
 * separate tag from that unique name.
 */
package com.yandex.dalveto.androidapp.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Single

class DatabaseTrackingWork(context: Context, params: WorkerParameters)
    : WorkerScopeJob(context, params) {

    companion object {
        private const val ONE_TIME_WORK_REQUEST_TAG = "one_time_database_tracking_work"
        private const val TRACK_STATISTIC_WORK = "track_statistic_work"

        @JvmStatic
        fun enqueue() {
            BackgroundWorkRequest.enqueueUnique(
                TRACK_STATISTIC_WORK,
                ExistingWorkPolicy.REPLACE,
                createWorkRequest()
            )
        }

        @JvmStatic
        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(DatabaseTrackingWork::class.java)
                .setConstraints(Constraints.NONE)
                .addTag(ONE_TIME_WORK_REQUEST_TAG)
                .build()
        }
    }

    lateinit var databaseTrackingInteractor : DatabaseTrackingInteractor

    /**
     * Errors from execute are replaced by the completable from
     * SandboxErrorCode.DATABASE_TRACKING_EXECUTE.wrapCompletable(). A success result is produced
     * only if that chain completes.
     */
    override fun getWorkSingleForSettedDependencies(): Single<Result> {
        return databaseTrackingInteractor
            .execute()
            .onErrorResumeNext(SandboxErrorCode.DATABASE_TRACKING_EXECUTE.wrapCompletable())
            .toSingleDefault(Result.success())
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }
}
