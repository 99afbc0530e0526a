/*
 * Models the offline cache screen as actions. Wish subclasses are inputs from the user or the map,
 * such as a new map supplier, a camera move or the answer to a prompt. Effect subclasses are
 * outcomes: a region change, a needed confirmation or the end of a download.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput
import com.yandex.mapkit.map.CameraPosition as b_2
import ve.MapSupplier as a_2

sealed class OfflineCacheAction {

    sealed class Wish : OfflineCacheAction() {

        class MapSupplierChanged(
            val mapSupplier: a_2,
        ) : Wish()

        class ChangeCameraPosition(
            val cameraPosition: b_2,
        ) : Wish()

        object DownloadRegion : Wish()

        /**
         * The confirm and reject wishes carry no payload, so they can only answer the confirmation
         * that is currently pending.
         */
        object ConfirmDownloadStart : Wish()

        object ConfirmDownloadStop : Wish()

        object RejectDownloadStart : Wish()

        object RejectDownloadStop : Wish()
    }

    sealed class Effect : OfflineCacheAction() {

        /**
         * The region is nullable, like OfflineCacheState.region, so this effect can also clear the
         * current region.
         */
        class RegionChanged(
            val region: RegionOutput?,
        ) : Effect()

        /**
         * Carries the same pair of fields as ConfirmationViewModel.
         */
        class ConfirmationNeeded(
            val type: ConfirmationType,
            val region: RegionOutput,
        ) : Effect()

        class DownloadFinishedWithError(
            val type: NotificationType,
        ) : Effect()

        object DownloadFinishedWithSuccess : Effect()
    }
}
