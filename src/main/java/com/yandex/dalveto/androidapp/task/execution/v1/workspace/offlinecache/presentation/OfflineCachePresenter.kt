/*
 * Drives the offline map-cache panel as an MVI presenter: user wishes and interactor results both
 * flow into the shared `actions` stream, `reduce` folds them into `OfflineCacheState`, and
 * download outcomes also become one-shot `events`. `onConnect` feeds camera-position and
 * map-supplier wishes into two relays. Every interactor stream is keyed on the latest map supplier
 * and restarts when it changes. Connection status is cached in an `AtomicReference` so click
 * handling can read it synchronously. Because `withLatestFrom` needs a map supplier, download
 * wishes are dropped until a `MapSupplierChanged` has arrived.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

import ac.a_2 as NetworkManager
import io.reactivex.Scheduler
import io.reactivex.Maybe
import io.reactivex.Observable
import bc.a_2 as ConnectionStatus
import bi.a_2 as Relay
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors.OfflineCacheInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCacheAction.Effect
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCacheAction.Effect.DownloadFinishedWithError
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCacheAction.Effect.DownloadFinishedWithSuccess
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCacheAction.Effect.RegionChanged
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCacheAction.Wish
import dh.b_2 as CompositeDisposable
import dh.c_2 as Disposable
import fe.b_2 as NotEnoughSpaceError
import fe.c_2 as DownloadError
import fe.f_2 as NoConnectionError
import fe.j_2 as RegionState
import java.util.concurrent.atomic.AtomicReference
import mb.c_2 as ErrorCode
import mb.j_2 as ErrorInfo
import oa.g as reportError
import sb.f_2 as Optional
import ve.MapSupplier
import zh.a as addTo

internal class OfflineCachePresenter(
    private val offlineCacheInteractor: OfflineCacheInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val networkManager: NetworkManager,
    mainScheduler: Scheduler
) : MviPresenter<OfflineCacheAction, OfflineCacheState, OfflineCacheEvent>(mainScheduler) {

    /**
     * Latest camera position, fed from `ChangeCameraPosition` wishes in `onConnect` and passed
     * whole to the nearest-region lookup.
     */
    private val cameraPosition = Relay.create<CameraPosition>()
    private val mapSupplierUpdatesRelay = Relay.create<MapSupplier>()

    /**
     * Read-only view of the supplier relay, so the derived streams can observe suppliers but only
     * `onConnect` pushes them.
     */
    private val mapSupplierUpdates = mapSupplierUpdatesRelay.hide()
    /**
     * Starts as OFFLINE, so download clicks are ignored until the first status arrives. That
     * status is written only while `observeRegionChanges` is subscribed.
     */
    private val connectionStatus = AtomicReference<ConnectionStatus>(ConnectionStatus.OFFLINE)

    /**
     * Seeds an initial state so `withLatestFrom(states)` has a value for the very first click.
     */
    init {
        states.onNext(OfflineCacheState())
    }

    /**
     * Only emits real status changes. Each one is cached as a side effect for the synchronous read
     * in `wireButtonClicks`.
     */
    private fun observeConnectionStatus() = networkManager
        .connectionStatus
        .distinctUntilChanged()
        .doOnNext { connectionStatus.set(it) }

    /**
     * `switchMap` drops the error stream of the previous supplier when a new supplier arrives, so
     * stale errors are not reported.
     */
    private fun observeErrors() = mapSupplierUpdates
        .switchMap { mapSupplier ->
            offlineCacheInteractor.getErrors(mapSupplier)
                .doOnNext {
                    // Reports every download error before it is mapped, tagging it with the
                    // error's class name.
                    reportError(
                        ErrorInfo(ErrorCode.ON_REGION_DOWNLOAD_ERROR,
                            ErrorCategory.OFFLINE_CACHE_ERROR,
                            RuntimeException(it.javaClass.simpleName)
                        )
                    )
                }
                .map { error: DownloadError ->
                    val type = when(error) {
                        is NoConnectionError -> NotificationType.NO_CONNECTION
                        is NotEnoughSpaceError -> NotificationType.NOT_ENOUGH_SPACE
                        else -> NotificationType.DOWNLOAD_FAILED
                    }
                    // The mapped effect re-enters `actions` and is turned into a notification by
                    // `observeRegionDownloadFailedEvents`.
                    DownloadFinishedWithError(type)
                }
        }

    /**
     * The lookup runs only while the suggest setting is on and the device is not offline. For
     * example, setting true and WIFI starts the search; a switch to OFFLINE cancels it and emits
     * `RegionChanged(null)`, which clears the region.
     */
    private fun observeRegionChanges() = Observable
        .combineLatest(observeSuggestSetting(), observeConnectionStatus()) { enabled, status ->
            enabled && status != ConnectionStatus.OFFLINE
        }
        .switchMap { lookingForNearestRegion ->
            if (lookingForNearestRegion) {
                // Nested `switchMap` restarts the nearest-region search for each new map supplier
                // and cancels the old one.
                mapSupplierUpdates.switchMap { mapSupplier ->
                    offlineCacheInteractor.findNearestRegion(mapSupplier, cameraPosition)
                }
            } else {
                // An empty value is emitted instead of nothing, so the reducer actively clears any
                // previously suggested region.
                Observable.just(Optional.empty())
            }
        }
        .map {
            RegionChanged(it.toNullable() as RegionOutput?)
        }

    /**
     * Turns failure effects, which the reducer leaves as no-ops, into user-facing notifications
     * carrying the mapped type.
     */
    private fun observeRegionDownloadFailedEvents(): Observable<OfflineCacheEvent.Notification> = actions
        .ofType(OfflineCacheAction.Effect.DownloadFinishedWithError::class.java)
        .map {
            OfflineCacheEvent.Notification(it.type)
        }

    /**
     * Any success effect yields the fixed DOWNLOAD_SUCCESS notification.
     */
    private fun observeRegionDownloadSuccessEvents(): Observable<OfflineCacheEvent.Notification> = actions
        .ofType(OfflineCacheAction.Effect.DownloadFinishedWithSuccess::class.java)
        .map {
            OfflineCacheEvent.Notification(NotificationType.DOWNLOAD_SUCCESS)
        }

    /**
     * Each success from the current supplier becomes the single `DownloadFinishedWithSuccess`
     * effect, which carries no data.
     */
    private fun observeSuccessDownloads() = mapSupplierUpdates
        .switchMap { mapSupplier ->
            offlineCacheInteractor.getSuccessDownloads(mapSupplier)
                .map {
                    DownloadFinishedWithSuccess
                }
        }

    private fun observeSuggestSetting() = settingsInteractor.appSettings
        .distinctUntilChanged()
        .map { it.isSuggestDownloadMap }

    /**
     * Checks in order: an active download always asks to stop, whatever the network. Otherwise
     * WIFI asks for a plain start and any other non-offline status asks for the cellular variant.
     */
    private fun resolveConfirmationType(
            regionState: RegionState,
            connectionStatus: ConnectionStatus
    ): ConfirmationType = when {
        regionState == RegionState.DOWNLOADING -> ConfirmationType.STOP_DOWNLOAD
        connectionStatus == ConnectionStatus.WIFI -> ConfirmationType.START_DOWNLOAD_WIFI
        else -> ConfirmationType.START_DOWNLOAD_CELLULAR
    }

    /**
     * `concatMapMaybe` handles clicks one at a time in order. A click yields a confirmation effect
     * or nothing.
     */
    private fun wireButtonClicks() = actions
        .ofType(OfflineCacheAction.Wish.DownloadRegion::class.java)
        .withLatestFrom(states) { _, state ->
            Pair(state.region, connectionStatus.get())
        }.concatMapMaybe { (region, status) ->
            Maybe.create { emitter ->
                if (region == null || region.state == RegionState.COMPLETED || status == ConnectionStatus.OFFLINE) {
                    emitter.onComplete()
                } else {
                    val confirmationType = resolveConfirmationType(region.state, status!!)
                    emitter.onSuccess(OfflineCacheAction.Effect.ConfirmationNeeded(confirmationType, region))
                }
            }
        }

    /**
     * Uses the region currently in state, not the one in the confirmation model. Whatever the
     * interactor returns is fed back into `actions`.
     */
    private fun wireStartDownload() = actions
        .ofType(OfflineCacheAction.Wish.ConfirmDownloadStart::class.java)
        .withLatestFrom(states, mapSupplierUpdates) { _, state, mapSupplier ->
            Pair(state, mapSupplier)
        }.concatMapMaybe { (state, mapSupplier) ->
            state.region?.let {
                offlineCacheInteractor.startDownload(mapSupplier,
                        regionId = it.id,
                        regionFriendlyName = it.name).toMaybe()
            } ?: Maybe.empty()
        }

    /**
     * Mirrors `wireStartDownload` for stopping, with the same dependence on a map supplier having
     * arrived.
     */
    private fun wireStopDownload() = actions
        .ofType(OfflineCacheAction.Wish.ConfirmDownloadStop::class.java)
        .withLatestFrom(states, mapSupplierUpdates) { _, state, mapSupplier ->
            Pair(state, mapSupplier)
        }.concatMapMaybe { (state, mapSupplier) ->
            state.region?.let {
                offlineCacheInteractor.stopDownload(mapSupplier,
                        regionId = it.id,
                        regionFriendlyName = it.name).toMaybe()
            } ?: Maybe.empty()
        }

    /**
     * Wraps the base subscription so disposing the result tears down every stream below together
     * with it.
     */
    override fun onConnect(): Disposable = CompositeDisposable(
        super.onConnect()
    )
            .apply {
        // Camera wishes also pass through `reduce` unchanged. This side path only updates the
        // relay.
        actions
                .ofType(OfflineCacheAction.Wish.ChangeCameraPosition::class.java)
                .subscribe { cameraPosition.onNext(it.cameraPosition) }
                .addTo(this)

        actions
                .ofType(OfflineCacheAction.Wish.MapSupplierChanged::class.java)
                .subscribe { mapSupplierUpdatesRelay.onNext(it.mapSupplier) }
                .addTo(this)

        // Event streams read from `actions`, so they see effects produced by the merge below.
        Observable
                .merge(
                        observeRegionDownloadSuccessEvents(),
                        observeRegionDownloadFailedEvents()
                )
                .subscribe(events::onNext)
                .addTo(this)

        // Each derived stream feeds its results back into `actions`, where `reduce` and the event
        // streams pick them up.
        Observable
                .merge(
                    observeErrors(),
                    observeSuccessDownloads(),
                    observeRegionChanges(),
                    wireStartDownload(),
                    wireStopDownload(),
                    wireButtonClicks()
                )
                .subscribe(actions::onNext)
                .addTo(this)
    }

    /**
     * The `when` is exhaustive over the action types, so a new action type must be placed here.
     */
    override fun reduce(
            action: OfflineCacheAction,
            state: OfflineCacheState
    ): OfflineCacheState = when (action) {
        // Any confirm or reject answer closes the confirmation dialog. Starting or stopping the
        // download is handled separately in the wire streams.
        Wish.ConfirmDownloadStart,
        Wish.RejectDownloadStart,
        Wish.ConfirmDownloadStop,
        Wish.RejectDownloadStop -> state.copy(confirmation = null)
        is RegionChanged -> state.copy(
            region = action.region
        )
        is Effect.ConfirmationNeeded -> state.copy(
                confirmation = ConfirmationViewModel(action.type, action.region)
        )
        is Wish.ChangeCameraPosition,
        is Wish.MapSupplierChanged,
        Wish.DownloadRegion,
        DownloadFinishedWithSuccess,
        is DownloadFinishedWithError -> state
    }

}
