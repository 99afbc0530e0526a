/*
 * Background work that refreshes the registered geofences through the geo notifications
 * interactor. The interactor is lateinit and is injected in setupWithInjections, so injection must
 * run before the work chain is built. The start, completion and failure of the work are reported
 * to the work tracker under one tag.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android

import android.content.Context
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.services.WorkTracker
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import db.SchedulerType
import javax.inject.Inject

class GeoNotificationsWork constructor(context: Context, params: WorkerParameters) : WorkerScopeJob(context, params) {

    @Inject
    lateinit var interactor: GeoNotificationsInteractor

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    /**
     * The completable becomes a Single that yields success once the refresh completes, and an
     * error is passed on after it is reported.
     */
    override fun getWorkSingleForSettedDependencies() =
        interactor.refreshGeofences()
            .subscribeOn(SchedulerType.GEO_NOTIFICATIONS_TRACK.scheduler())
            .doOnSubscribe { WorkTracker.reportWorkStarted(TAG) }
            .doOnComplete { WorkTracker.reportWorkCompleted(TAG) }
            .doOnError { WorkTracker.reportWorkFailed(TAG) }
            .toSingleDefault(Result.success())

    companion object {
        const val TAG = "GeoNotificationsWork"
    }
}
