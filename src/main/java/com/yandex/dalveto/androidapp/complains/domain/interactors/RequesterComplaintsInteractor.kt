package com.yandex.dalveto.androidapp.complains.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface RequesterComplaintsInteractor {
    fun complaintsTilesUpdates(): Observable<*>
    fun saveDialogShown(projectId: Long): Completable
    /**
     * Emits false while any dialog was shown within the global lifespan.
     */
    fun shouldShowComplaintDialogOnExit(projectId: Long): Single<Boolean>
}
