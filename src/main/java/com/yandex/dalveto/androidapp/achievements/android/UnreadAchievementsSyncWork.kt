/*
 * Background worker that asks the interactor for unread achievements with the cache bypassed, then
 * reports success. setupWithInjections must inject achievementsInteractor before
 * getWorkSingleForSettedDependencies runs, because fetchUnread reads that lateinit field and
 * throws if it is unset.
 */
package com.yandex.dalveto.androidapp.achievements.android

import io.reactivex.Completable
import io.reactivex.Single

import android.content.Context

import androidx.work.WorkerParameters
import androidx.work.ListenableWorker

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob

import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError

class UnreadAchievementsSyncWork(
    context: Context,
    params: WorkerParameters
) : WorkerScopeJob(context, params) {

    lateinit var achievementsInteractor: AchievementsInteractor

    /**
     * firstElement takes only the first emission, so a stream that keeps emitting is disposed
     * after one value. A stream that completes without emitting also completes here, with nothing
     * fetched.
     */
    private fun fetchUnread(): Completable {
        // The result is reduced to a Completable, so the fetched achievements are discarded here; the call
        // matters only for its side effects.
        return achievementsInteractor.getUnreadAchievements(CachePolicy.NO_CACHE)
            .firstElement()
            .ignoreElement()
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    /**
     * Any fetch failure is handed to the SYNC_UNREAD_ACHIEVEMENTS_ERROR wrapper. Result.success is
     * emitted only once that Completable completes.
     */
    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> = fetchUnread()
        .onErrorResumeNext(BackgroundWorkError.SYNC_UNREAD_ACHIEVEMENTS_ERROR.wrapCompletable())
        .andThen(Single.just(ListenableWorker.Result.success()))
}
