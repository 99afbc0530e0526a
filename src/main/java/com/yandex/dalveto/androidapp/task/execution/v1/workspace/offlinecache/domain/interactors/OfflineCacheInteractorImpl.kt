/*
 * Wraps an offline map cache manager in RxJava streams. It tracks which downloadable region lies
 * nearest the camera and reports that region's download state and progress. It also exposes cache
 * errors and finished downloads, and starts or stops downloads. Each manager listener is bridged
 * with Observable.create: it is registered on subscription and removed through setCancellable, on
 * the io scheduler. Errors for an unavailable cache path are replaced by the outcome of moving the
 * cache to the file store's default location.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput

@WorkerScope
class OfflineCacheInteractorImpl(
    private val offlineCacheManager: OfflineCacheManager,
    private val distanceCalculator: DistanceCalculator,
    private val fileStore: FileStore
) : OfflineCacheInteractor {
    companion object {
        /**
         * Smallest shift of the camera center, in distanceCalculator's units, that counts as a
         * move while the zoom stays the same.
         */
        private const val DISTANCE_THRESHOLD = 10_000.0
        /**
         * The nearest region is dropped, and no region is offered, when it is farther than this
         * from the camera center.
         */
        private const val MAX_DISTANCE = 1_000_000.0
        /**
         * Below this zoom the region list is swapped for an empty one, so no nearest region is
         * offered.
         */
        private const val MIN_ZOOM = 10f
    }

    /**
     * Emits an Optional holding the nearest region's status, or an empty Optional. combineLatest
     * emits nothing until both the camera stream and the region stream have produced a value.
     */
    override fun findNearestRegion(
        mapSupplier: MapSupplier,
        cameraPosition: Observable<CameraPosition>
    ): Observable<RegionResult> {
        val cameraPositionF = cameraPosition
            .shrinkCameraPositionEmission()

        val regionsF = observeRegions(mapSupplier)

        return Observable.combineLatest(
            cameraPositionF,
            regionsF,
            BiFunction<CameraPosition, List<Region>, Pair<GeoPoint, List<Region>>> { cameraPosition, regions ->
                if (cameraPosition.zoom >= MIN_ZOOM) {
                    cameraPosition.center to regions
                } else {
                    cameraPosition.center to emptyList()
                }
            }
        )
            .observeOn(uiScheduler())
            .map { (centerPoint, regions) -> findNearestRegion(centerPoint, regions).toOptional() }
            .distinctUntilChanged()
            .switchMap { nearestRegion ->
                if (nearestRegion.hasValue()) {
                    val region = nearestRegion.value()
                    observeRegionStatus(mapSupplier, region)
                        .map<RegionResult> { Optional.of(it) }
                } else {
                    Observable.just(Optional.empty())
                }
            }
    }

    /**
     * Region-specific errors are emitted like general ones, and their region id is dropped.
     */
    override fun getErrors(mapSupplier: MapSupplier): Observable<OfflineCacheError> {
        return Observable.create<OfflineCacheError> { emitter ->
            val listener = object : OfflineCacheErrorListener {
                override fun onError(error: OfflineCacheError) {
                    emitter.onNext(error)
                }

                override fun onRegionError(error: OfflineCacheError, regionId: Int) {
                    emitter.onNext(error)
                }
            }

            // Skips registering the listener if the subscriber disposed before this block ran,
            // since no cancellable would ever remove it.
            if (!emitter.isDisposed) {
                offlineCacheManager.addErrorListener(mapSupplier, listener)
                emitter.setCancellable { offlineCacheManager.removeErrorListener(mapSupplier, listener) }
            }
        }
            .compose(tryToRecoverFromCachePathUnavailableError())
            .subscribeOn(ioScheduler())
            .unsubscribeOn(ioScheduler())
    }

    /**
     * Emits a region id each time a state change finds that region COMPLETED. Progress callbacks
     * are ignored.
     */
    override fun getSuccessDownloads(mapSupplier: MapSupplier): Observable<Int> {
        return Observable.create<Int> { emitter ->
            val listener = object : RegionStateListener {
                override fun onRegionStateChanged(regionId: Int) {
                    if (offlineCacheManager.getRegionState(mapSupplier, regionId) == RegionState.COMPLETED) {
                        emitter.onNext(regionId)
                    }
                }

                override fun onRegionProgress(regionId: Int) {
                }
            }

            if (!emitter.isDisposed) {
                offlineCacheManager.addRegionStateListener(mapSupplier, listener)
                emitter.setCancellable { offlineCacheManager.removeRegionStateListener(mapSupplier, listener) }
            }
        }
            .doOnNext { regionId ->
                Analytics.trackEvent(
                    "download_offline_map",
                    mapOf("region_id" to regionId.toString())
                )
            }
            .subscribeOn(ioScheduler())
            .unsubscribeOn(ioScheduler())
    }

    /**
     * Nothing runs until subscription, and the analytics event is sent only if the manager call
     * returns without throwing.
     */
    override fun startDownload(mapSupplier: MapSupplier, regionId: Int, regionName: String): Completable {
        return Completable.fromAction { offlineCacheManager.startDownload(mapSupplier, regionId) }
            .doOnComplete {
                Analytics.trackEvent(
                    "download_offline_map",
                    mapOf("region_id" to regionId.toString(), "region_name" to regionName)
                )
            }
            .subscribeOn(ioScheduler())
    }

    /**
     * Same shape as startDownload, but it logs the cancellation event.
     */
    override fun stopDownload(mapSupplier: MapSupplier, regionId: Int, regionName: String): Completable {
        return Completable.fromAction { offlineCacheManager.stopDownload(mapSupplier, regionId) }
            .doOnComplete {
                Analytics.trackEvent(
                    "download_offline_map_cancelled",
                    mapOf("region_id" to regionId.toString(), "region_name" to regionName)
                )
            }
            .subscribeOn(ioScheduler())
    }

    /**
     * The manager's listener fires for every region, so the filter keeps only this region's ids.
     * Each id that passes is turned into a fresh snapshot read from the manager.
     */
    private fun observeRegionStatus(
        mapSupplier: MapSupplier,
        region: Region
    ): Observable<RegionOutput> {
        return Observable.create<Int> { emitter ->
            val listener = object : RegionStateListener {
                override fun onRegionProgress(regionId: Int) {
                    emitter.onNext(regionId)
                }

                override fun onRegionStateChanged(regionId: Int) {
                    emitter.onNext(regionId)
                }
            }

            // Seeds the stream with the region's own id, so a status snapshot is emitted before
            // any callback arrives.
            emitter.onNext(region.id())

            if (!emitter.isDisposed) {
                offlineCacheManager.addRegionStateListener(mapSupplier, listener)
                emitter.setCancellable { offlineCacheManager.removeRegionStateListener(mapSupplier, listener) }
            }
        }
            .subscribeOn(ioScheduler())
            .unsubscribeOn(ioScheduler())
            .filter { regionId -> regionId == region.id() }
            .map { regionId ->
                val downloadState = offlineCacheManager.getRegionState(mapSupplier, regionId)
                // The fraction is scaled and truncated, so 0.456 becomes 45. Any other state
                // reports 0.
                val downloadProgress = when (downloadState) {
                    RegionState.DOWNLOADING, RegionState.PAUSED -> {
                        (offlineCacheManager.getRegionProgress(mapSupplier, regionId) * 100).toInt()
                    }
                    else -> 0
                }
                RegionOutput(
                    regionId,
                    region.c(),
                    region.d().a(),
                    downloadState,
                    downloadProgress
                )
            }
    }

    /**
     * Emits the current region list once on subscription, then a freshly fetched full list on each
     * change callback.
     */
    private fun observeRegions(mapSupplier: MapSupplier): Observable<List<Region>> {
        return Observable.create<List<Region>> { emitter ->
            val listener = RegionsListener {
                val regions = offlineCacheManager.getRegions(mapSupplier)
                emitter.onNext(regions)
            }

            emitter.onNext(offlineCacheManager.getRegions(mapSupplier))

            if (!emitter.isDisposed) {
                offlineCacheManager.addRegionsListener(mapSupplier, listener)
                emitter.setCancellable { offlineCacheManager.removeRegionsListener(mapSupplier, listener) }
            }
        }
            .subscribeOn(ioScheduler())
            .unsubscribeOn(ioScheduler())
    }

    /**
     * Points the cache at fileStore.defaultLocation(). A CacheLocationUnavailableException becomes
     * its value() as an emitted error, and any other failure is passed on as an error.
     */
    private fun setDeviceInternalStorateAsCacheLocation(): Single<OfflineCacheError> {
        return Single.fromCallable { fileStore.defaultLocation() }
            .flatMap { cacheLocation ->
                offlineCacheManager.setCacheLocation(cacheLocation)
                    .toSingle()
                    .onErrorResumeNext { exception ->
                        when (exception) {
                            is CacheLocationUnavailableException -> Single.just(exception.value())
                            else -> Single.error(exception)
                        }
                    }
            }
    }

    // Passes a new camera position on only when the zoom changes or the center moves far enough
    private fun Observable<CameraPosition>.shrinkCameraPositionEmission(): Observable<CameraPosition> {
        // scan compares each new position with the last accepted one, not the previous raw one, so
        // small drifts add up. For example, with a threshold of 10000, two moves of 6000 in one
        // direction give 6000, which is rejected, then about 12000, which is accepted.
        return this
            .scan { oldCameraPosition, newCameraPosition ->
                if (oldCameraPosition.zoom != newCameraPosition.zoom ||
                    distanceCalculator.distance(
                        oldCameraPosition.center,
                        newCameraPosition.center
                    ) >= DISTANCE_THRESHOLD
                ) {
                    newCameraPosition
                } else {
                    oldCameraPosition
                }
            }
            .distinctUntilChanged { previous, current ->
                previous.zoom == current.zoom &&
                    previous.center.lat() == current.center.lat() &&
                    previous.center.lon() == current.center.lon()
            }
    }

    /**
     * Each CachePathUnavailableError is replaced by whatever the relocation Single yields. Because
     * of flatMapSingle, a failing relocation ends the whole error stream with that failure.
     */
    private fun tryToRecoverFromCachePathUnavailableError(): ObservableTransformer<OfflineCacheError, OfflineCacheError> {
        return ObservableTransformer { errorObservable ->
            errorObservable.flatMapSingle { error ->
                when (error) {
                    is CachePathUnavailableError -> setDeviceInternalStorateAsCacheLocation()
                    else -> Single.just(error)
                }
            }
        }
    }

    /**
     * Returns null for an empty list, or when the closest region is more than MAX_DISTANCE away.
     * The winner's distance is computed a second time for that check.
     */
    private fun findNearestRegion(point: GeoPoint, regions: List<Region>): Region? {
        return regions
            .minByOrNull { region -> distanceCalculator.distance(point, region.point()) }
            ?.takeIf { nearest -> distanceCalculator.distance(point, nearest.point()) <= MAX_DISTANCE }
    }
}
