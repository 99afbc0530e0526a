/*
 * A WorkManager worker that runs TrackSelectedLanguagesUseCase once and reports success when the
 * use case completes. enqueue uses the class's simple name as the unique work name, with REPLACE
 * and no constraints, so repeated calls leave only the latest request queued.
 */
package com.yandex.dalveto.androidapp.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.profile.domain.interactors.TrackSelectedLanguagesUseCase
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import io.reactivex.Single

class SelectedLanguagesTrackingWork(
    context: Context,
    params: WorkerParameters
) :
    WorkerScopeJob(context, params) {

    companion object {

        @JvmStatic
        fun enqueue() {
            BackgroundWorkRequest.enqueueUnique(
                SelectedLanguagesTrackingWork::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(SelectedLanguagesTrackingWork::class.java)
                    .setConstraints(Constraints.NONE)
                    .build()
            )
        }
    }

    lateinit var trackLanaguagesCountUseCase: TrackSelectedLanguagesUseCase

    /**
     * No error mapping happens here: an error from execute fails the returned Single instead of
     * producing a success result.
     */
    override fun getWorkSingleForSettedDependencies(): Single<Result> {
        return trackLanaguagesCountUseCase
            .execute()
            .toSingleDefault(Result.success())
    }

    override fun setupWithInjections(injector: WorkerComponent) = injector.inject(this)
}
