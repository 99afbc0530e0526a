/*
 * Contract for the complaint flow: stream complaint tiles, record that a project's dialog was
 * shown, and answer whether to show that dialog on exit.
 */
package com.yandex.dalveto.androidapp.complains.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import io.reactivex.Observable

interface RequesterComplaintsInteractor {
    fun complaintsTilesUpdates(): Observable<List<ComplaintTile>>
    fun saveDialogShown(projectId: Long): Completable
    fun shouldShowComplaintDialogOnExit(projectId: Long): Single<Boolean>
}
