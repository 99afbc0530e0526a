/*
 * Presents offline map downloads: it keeps the current camera position and network status, looks
 * up the nearest region while download suggestions are enabled and the device is online, asks the
 * user to confirm before a download starts or stops, and turns download results into
 * notifications. onConnect subscribes the internal streams, and every Effect they produce, plus
 * the start and stop results, is pushed back into actions. reduce then folds each action into
 * OfflineCacheState, while the download-finished effects also become Notification events. The
 * cameraPosition relay and the connectionStatus reference carry state between streams that do not
 * share a chain.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.crowd.core.mvi.Presenter
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.offline_cache.RegionState
import com.yandex.runtime.DiskFullError
import com.yandex.runtime.network.NetworkError
import com.yandex.dalveto.androidapp.ConnectionStatus
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors.OfflineCacheInteractor
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCacheAction.Effect
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCacheEvent.Notification
import h.g.a.b.b.a
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.atomic.AtomicReference

class OfflineCachePresenter(
    private val offlineCacheInteractor: OfflineCacheInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val networkManager: NetworkManager,
    mainScheduler: Scheduler
) : Presenter<OfflineCacheAction, OfflineCacheState, OfflineCacheEvent>(mainScheduler) {

    // NOTE: нужно для определения ближайшего региона
    private val cameraPosition = BehaviorRelay.create<CameraPosition>()

    // NOTE: нужно для отображения корректного диалога при старте/остановке загрузки
    private val connectionStatus = AtomicReference(ConnectionStatus.OFFLINE)

    /**
     * Seeding states matters because every withLatestFrom(states) below drops its action until
     * states has emitted at least once.
     */
    init {
        states.onNext(OfflineCacheState())
    }

    private fun observeSuccessDownloads(): Observable<OfflineCacheAction> =
        offlineCacheInteractor.successDownloads
            .map { Effect.DownloadFinishedWithSuccess.INSTANCE }

    /**
     * Each error is wrapped, with only its class simple name, in a DalvetoAppException and passed
     * to a.h. It is then mapped to a notification type, so a NetworkError yields NO_CONNECTION, a
     * DiskFullError yields NOT_ENOUGH_SPACE, and anything else yields DOWNLOAD_FAILED.
     */
    private fun observeErrors(): Observable<OfflineCacheAction> =
        offlineCacheInteractor.errors
            .doOnNext { a.h(
                DalvetoAppException(
                    BackgroundWorkError.ON_REGION_DOWNLOAD_ERROR,
                    TerminalErrorCode.OFFLINE_CACHE_ERROR,
                    RuntimeException(it.javaClass.simpleName)
                )
            ) }
            .map { errors ->
                val error = when (errors) {
                    is NetworkError -> NotificationType.NO_CONNECTION
                    is DiskFullError -> NotificationType.NOT_ENOUGH_SPACE
                    else -> NotificationType.DOWNLOAD_FAILED
                }
                return@map Effect.DownloadFinishedWithError(error)
            }

    /**
     * retry() resubscribes after any error with no limit, so a settings failure never ends the
     * combined region stream.
     */
    private fun observeSuggestSetting(): Observable<Boolean> =
        settingsInteractor.appSettings
            .retry()
            .map { it.isSuggestDownloadMap }

    /**
     * The latest status is also stored for wireButtonClicks to read synchronously. It is only
     * updated while observeRegionChanges is subscribed, and until the first emission it stays
     * OFFLINE, so clicks made before then do nothing.
     */
    private fun observeConnectionStatus(): Observable<ConnectionStatus> =
        networkManager.connectionStatus
            .retry()
            .doOnNext { connectionStatus.set(it) }

    /**
     * combineLatest waits until both the setting and the status have emitted. For example, a
     * setting of true with WIFI gives true and starts a region search. A later OFFLINE gives
     * false, and switchMap then drops that search and emits an empty Optional, so
     * RegionChanged(null) clears the region.
     */
    private fun observeRegionChanges(): Observable<OfflineCacheAction> =
        Observable.combineLatest(
            observeSuggestSetting(),
            observeConnectionStatus()
        ) { suggestDownloadMapSettingEnabled, status ->
            suggestDownloadMapSettingEnabled && status != ConnectionStatus.OFFLINE
        }
            .switchMap { shouldFindRegion ->
                return@switchMap if (shouldFindRegion) {
                    offlineCacheInteractor.findNearestRegion(cameraPosition)
                } else {
                    Observable.just<Optional<RegionOutput>>(Optional.empty<RegionOutput>())
                }
            }
            .map { Effect.RegionChanged(it.orElse(null)) }

    /**
     * Each click is paired with the region from the latest state and with the stored status.
     * concatMapMaybe handles clicks one after another in order.
     */
    private fun wireButtonClicks(): Observable<OfflineCacheAction> =
        actions.ofType(OfflineCacheAction.Wish.DownloadRegion::class.java)
            .withLatestFrom(states) { _, state ->
                      state.region to connectionStatus.get()
            }
            .concatMapMaybe { (region, status) ->
                return@concatMapMaybe Maybe.create<OfflineCacheAction> {
                    // Nothing is emitted when there is no region, when the region is already
                    // COMPLETED, or when the device is offline. In those cases no dialog is shown.
                    if (region == null ||
                        region.state == RegionState.COMPLETED ||
                        status == ConnectionStatus.OFFLINE
                    ) {
                        it.onComplete()
                    } else {
                        val state = region.state
                        val t = resolveConfirmationType(state, status)
                        it.onSuccess(Effect.ConfirmationNeeded(t, region))
                    }
                }
            }

    /**
     * DOWNLOADING is checked first, so it gives STOP_DOWNLOAD whatever the network. Otherwise WIFI
     * gives START_DOWNLOAD_WIFI, and any other status gives START_DOWNLOAD_CELLULAR. That includes
     * OFFLINE, although wireButtonClicks never calls this while offline.
     */
    fun resolveConfirmationType(state: RegionState, status: ConnectionStatus): ConfirmationType =
        if (state == RegionState.DOWNLOADING) ConfirmationType.STOP_DOWNLOAD
        else if (status == ConnectionStatus.WIFI) ConfirmationType.START_DOWNLOAD_WIFI
        else ConfirmationType.START_DOWNLOAD_CELLULAR

    /**
     * The region is taken from the state at confirm time. reduce clears only the confirmation, so
     * the region is still present. Confirms arriving with no region are dropped through
     * Maybe.empty.
     */
    private fun wireStartDownload(): Observable<OfflineCacheAction> =
        actions
            .ofType(OfflineCacheAction.Wish.ConfirmDownloadStart::class.java)
            .withLatestFrom(states) { _, state -> state }
            .concatMapMaybe { state ->
                if (state.region != null) {
                    offlineCacheInteractor
                        .startDownload(state.region.id, state.region.name)
                        .V()
                } else {
                    Maybe.empty()
                }
            }

    /**
     * This mirrors wireStartDownload but calls stopDownload with the same region id and name.
     */
    private fun wireStopDownload(): Observable<OfflineCacheAction> =
        actions
            .ofType(OfflineCacheAction.Wish.ConfirmDownloadStop::class.java)
            .withLatestFrom(states) { _, state -> state }
            .concatMapMaybe { state ->
                if (state.region != null) {
                    offlineCacheInteractor
                        .stopDownload(state.region.id, state.region.name)
                        .V()
                } else {
                    Maybe.empty()
                }
            }

    /**
     * Both event streams read the Effects that onConnect feeds back into actions, so a
     * notification only appears while that feedback subscription is active.
     */
    private fun observeRegionDownloadSuccessEvents(): Observable<OfflineCacheEvent> =
        actions
            .ofType(Effect.DownloadFinishedWithSuccess::class.java)
            .map { Notification(NotificationType.DOWNLOAD_SUCCESS) }

    private fun observeRegionDownloadFailedEvents(): Observable<OfflineCacheEvent> =
        actions
            .ofType(Effect.DownloadFinishedWithError::class.java)
            .map { Notification(it.type) }

    /**
     * Every subscription, and the base presenter's own disposable, goes into one
     * CompositeDisposable. Disposing the returned value therefore stops them all together.
     */
    override fun onConnect(): Disposable {
        val combined = CompositeDisposable(super.onConnect())

        // Camera moves only update the relay, and findNearestRegion reads that relay. reduce
        // leaves the state unchanged for these actions.
        actions
            .ofType(OfflineCacheAction.Wish.ChangeCameraPosition::class.java)
            .subscribe { cameraPosition.accept(it.cameraPosition) }
            .addTo(combined)

        Observable.mergeArray(
            observeRegionDownloadSuccessEvents(),
            observeRegionDownloadFailedEvents()
        )
            .subscribe(events::onNext)
            .addTo(combined)

        // Outputs are sent back into actions so that reduce and the event streams see them as
        // ordinary actions.
        Observable.mergeArray(
            observeErrors(),
            observeSuccessDownloads(),
            observeRegionChanges(),
            wireStartDownload(),
            wireStopDownload(),
            wireButtonClicks(),
        )
            .subscribe(actions::onNext)
            .addTo(combined)

        return combined
    }

    /**
     * The four confirm and reject wishes close the dialog by nulling confirmation. RegionChanged
     * replaces the region, and ConfirmationNeeded opens a dialog for its type and region. Every
     * other action leaves the state as it is.
     */
    override fun reduce(action: OfflineCacheAction, state: OfflineCacheState): OfflineCacheState =
        when (action) {
            OfflineCacheAction.Wish.ConfirmDownloadStart.INSTANCE,
            OfflineCacheAction.Wish.RejectDownloadStart.INSTANCE,
            OfflineCacheAction.Wish.ConfirmDownloadStop.INSTANCE,
            OfflineCacheAction.Wish.RejectDownloadStop.INSTANCE ->
                state.copy(confirmation = null)
            is Effect.RegionChanged -> state.copy(region = action.region)
            is Effect.ConfirmationNeeded -> state.copy(confirmation =
                ConfirmationViewModel(action.type, action.region)
            )
            is OfflineCacheAction.Wish.ChangeCameraPosition,
            OfflineCacheAction.Wish.DownloadRegion.INSTANCE,
            OfflineCacheAction.Effect.DownloadFinishedWithSuccess.INSTANCE,
            is OfflineCacheAction.Effect.DownloadFinishedWithError ->
                state
            else -> state
        }
}
