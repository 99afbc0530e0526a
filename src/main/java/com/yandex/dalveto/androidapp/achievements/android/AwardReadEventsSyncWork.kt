/*
 * Background worker that sends any pending award read marks to the server and then reports
 * success. setupWithInjections must fill achievementsInteractor before the work single is built,
 * because syncReadMarks reads that lateinit field.
 */
package com.yandex.dalveto.androidapp.achievements.android

import io.reactivex.Completable
import io.reactivex.Single

import android.content.Context

import androidx.work.WorkerParameters
import androidx.work.ListenableWorker

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob

import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError

class AwardReadEventsSyncWork(
    context: Context,
    params: WorkerParameters
) : WorkerScopeJob(context, params) {

    lateinit var achievementsInteractor: AchievementsInteractor

    private fun syncReadMarks(): Completable {
        // takeWhile ends the stream at the first count of zero. So sendReadMarks runs once for
        // each nonzero count emitted before that point, and not at all when the first count is
        // zero.
        return achievementsInteractor.getPendingReadEventsCount()
            .takeWhile { it != 0 }
            .flatMapCompletable { achievementsInteractor.sendReadMarks() }
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    /**
     * A failure anywhere in the sync goes to the SYNC_AWARD_READ_EVENTS_ERROR wrapper.
     * Result.success is emitted only after the resulting Completable completes.
     */
    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> = syncReadMarks()
        .onErrorResumeNext(BackgroundWorkError.SYNC_AWARD_READ_EVENTS_ERROR.wrapCompletable())
        .andThen(Single.just(ListenableWorker.Result.success()))
}
