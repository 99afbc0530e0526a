/*
 * Bridges the map offline-cache manager's listener callbacks into RxJava streams for a map screen.
 * Camera positions are thinned, combined with the live region list, reduced to the closest region
 * near enough to the target, and then switched to a stream of that region's download state and
 * progress. Every stream registers its listener on subscribe, and only while the emitter is not
 * yet disposed. It removes that listener on dispose, with both steps pinned to the Android main
 * thread. Download start and stop are wrapped as Completables, and completed downloads are
 * surfaced as region ids, with some of these paths logging a named event through ErrorReporter.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.offline_cache.OfflineCacheManager.ErrorListener;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListUpdatesListener;
import com.yandex.mapkit.offline_cache.RegionListener;
import com.yandex.mapkit.offline_cache.RegionState;
import com.yandex.runtime.Error;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import reporting.ErrorReporter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

@WorkerScope
public final class OfflineCacheInteractorImpl implements OfflineCacheInteractor {
    public static final Companion Companion;
    /**
     * A new camera position replaces the retained one only once its target is at least this far
     * from it, as measured by the DistanceCalculator.
     */
    private static final double DISTANCE_THRESHOLD = 10000.0;
    private static final double MAX_DISTANCE = 1000000.0;
    /**
     * Camera zoom at or above this level pairs the target with the actual region list in
     * findNearestRegion.
     */
    private static final float MIN_ZOOM = 10.0f;

    private final DistanceCalculator distanceCalculator;
    /**
     * Package-visible and shared by every stream below, whose anonymous listeners and Cancellables
     * all register on and unregister from this one manager.
     */
    final OfflineCacheManager offlineCacheManager;

    static {
        Companion = new Companion();
    }

    public OfflineCacheInteractorImpl(final OfflineCacheManager offlineCacheManager,
                                      final DistanceCalculator distanceCalculator) {
        this.offlineCacheManager = offlineCacheManager;
        this.distanceCalculator = distanceCalculator;
    }

    /**
     * Yields the status of one region, re-reading state and progress from the manager whenever any
     * region's progress or state callback fires.
     */
    private final Observable<RegionOutput> observeRegionStatus(final Region region) {
        final Observable<RegionOutput> observable =
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public final void subscribe(final ObservableEmitter<Integer> emitter) {
                        final RegionListener listener = new RegionListener() {
                            @Override
                            public void onRegionProgress(final int regionId) {
                                emitter.onNext(regionId);
                            }

                            @Override
                            public void onRegionStateChanged(final int regionId) {
                                emitter.onNext(regionId);
                            }
                        };

                        // Emits the region's own id at once, so a subscriber receives the current
                        // status without waiting for the first manager callback.
                        emitter.onNext(region.getId());

                        // The listener is added only while the subscriber is still attached, and
                        // the Cancellable ties its removal to disposal, so no listener is left
                        // registered after unsubscribe.
                        if (!emitter.isDisposed()) {
                            OfflineCacheInteractorImpl.this.offlineCacheManager.addRegionListener(listener);
                            emitter.setCancellable(new Cancellable() {
                                @Override
                                public final void cancel() {
                                    OfflineCacheInteractorImpl.this.offlineCacheManager.removeRegionListener(listener);
                                }
                            });
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Integer>() {
                            // The manager calls this listener for every region, so ids of other
                            // regions are dropped here.
                            @Override
                            public final boolean test(final Integer it) {
                                int id = region.getId();
                                return it.intValue() == id;
                            }
                        }).map(new Function<Integer, RegionOutput>() {
                    @Override
                    public final RegionOutput apply(final Integer id) {
                        RegionState state = OfflineCacheInteractorImpl.this.offlineCacheManager.getState(id);

                        // Progress is only reported while the region is downloading or paused
                        int progressPercent;
                        // Any other state yields 0 percent even if the manager still holds a
                        // progress value.
                        switch (state) {
                            case DOWNLOADING:
                            case PAUSED:
                                // Multiplying the progress by 100 and casting truncates rather
                                // than rounds, so 0.457 becomes 45 and 0.999 becomes 99.
                                progressPercent = (int) (OfflineCacheInteractorImpl.this.offlineCacheManager.getProgress(id) * 100);
                                break;
                            default:
                                progressPercent = 0;
                                break;
                        }

                        // The Integer id is unboxed for the RegionOutput constructor, while the
                        // name and the size text come from the Region captured at subscribe time.
                        int intValue = id;
                        String name = region.getName();
                        LocalizedValue size = region.getSize();
                        String text = size.getText();
                        return new RegionOutput(intValue, name, text, state, progressPercent);
                    }
                });
        return observable;
    }

    /**
     * Produces the manager's current region list on subscribe, then a fresh list each time the
     * manager reports that the list was updated.
     */
    private final Observable<List<Region>> observeRegions() {
        final Observable<List<Region>> observable =
                Observable.create(new ObservableOnSubscribe<List<Region>>() {
                    @Override
                    public final void subscribe(final ObservableEmitter<List<Region>> emitter) {
                        final RegionListUpdatesListener listener = new RegionListUpdatesListener() {
                            public final void onListUpdated() {
                                final ObservableEmitter<List<Region>> observableEmitter
                                        = emitter;
                                observableEmitter.onNext(OfflineCacheInteractorImpl.this.offlineCacheManager
                                        .regions());
                            }
                        };

                        emitter.onNext(OfflineCacheInteractorImpl.this.offlineCacheManager.regions());

                        if (!emitter.isDisposed()) {
                            OfflineCacheInteractorImpl.this.offlineCacheManager.addRegionListUpdatesListener(listener);
                            emitter.setCancellable(new Cancellable() {
                                @Override
                                public final void cancel() {
                                    OfflineCacheInteractorImpl.this.offlineCacheManager
                                            .removeRegionListUpdatesListener(listener);
                                }
                            });
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    // Keeps the previous position until the zoom changes or the target moves far enough
    private final Observable<CameraPosition> shrinkCameraPositionEmission(final Observable<CameraPosition> observable) {
        // scan carries forward the retained position. With the zoom unchanged and the target
        // within DISTANCE_THRESHOLD, it returns the old position again. Distance is measured from
        // the retained position, so small moves add up until the total reaches the threshold.
        // Example at zoom 12: A, then B 3000 from A keeps A; then C 12000 from A emits C.
        Observable<CameraPosition> observable2 = observable.scan(new BiFunction<CameraPosition, CameraPosition, CameraPosition>() {
            @Override
            public final CameraPosition apply(final CameraPosition previous, final CameraPosition current) {
                return (previous.getZoom() == current.getZoom() && !(distanceCalculator.calculate(previous.getTarget(),
                        current.getTarget()) >= DISTANCE_THRESHOLD)) ? previous : current;
            }
        }).distinctUntilChanged(new BiPredicate<CameraPosition, CameraPosition>() {
            @Override
            public final boolean test(final CameraPosition previous, final CameraPosition current) {
                return previous.getZoom() == current.getZoom()
                        && previous.getTarget().getLatitude() == current.getTarget().getLatitude()
                        && previous.getTarget().getLongitude() == current.getTarget().getLongitude();
            }
        });
        return observable2;
    }

    @Override
    public Observable<Optional<RegionOutput>> findNearestRegion(final Observable<CameraPosition> cameraPosition) {
        final Observable<Optional<RegionOutput>> observable2 = Observable.combineLatest(
                this.shrinkCameraPositionEmission(cameraPosition),
                this.observeRegions(),
                new BiFunction<CameraPosition, List<? extends Region>, Pair<? extends Point, ? extends List<? extends Region>>>() {
                    public final Pair<? extends Point, ? extends List<? extends Region>> apply(final CameraPosition position,
                            final List<? extends Region> regions) {
                        // The zoom check is done here, before the computation-thread hop. Only at
                        // zoom 10 or more does the pair carry the real region list.
                        return (position.getZoom() >= OfflineCacheInteractorImpl.MIN_ZOOM) ? TuplesKt.to(
                                position.getTarget(), regions) : TuplesKt.to(position.getTarget(), CollectionsKt.f());
                    }
                }).observeOn(Schedulers.computation()).map(
                    new Function<Pair<? extends Point, ? extends List<? extends Region>>, Optional<Region>>() {
                        @Override
                        public final Optional<Region> apply(final Pair<? extends Point, ? extends List<? extends Region>> it) {
                            OfflineCacheInteractorImpl offlineCacheInteractor = OfflineCacheInteractorImpl.this;
                            Point point = it.getFirst();
                            // A null result, meaning no regions or the nearest one lies too far
                            // away, becomes an empty Optional rather than an error.
                            return Optional.ofNullable(offlineCacheInteractor.findNearestRegion(point, it.d()));
                        }
                    }).distinctUntilChanged().switchMap(new Function<Optional<Region>, ObservableSource<? extends Optional<RegionOutput>>>() {
            @Override
            public final Observable<? extends Optional<RegionOutput>> apply(final Optional<Region> region) {
                Observable<? extends Optional<RegionOutput>> observable;
                if (region.isPresent()) {
                    OfflineCacheInteractorImpl interactor = OfflineCacheInteractorImpl.this;
                    Region it = region.get();
                    observable = interactor.observeRegionStatus(it).map(new Function<RegionOutput, Optional<RegionOutput>>() {
                        @Override
                        public final Optional<RegionOutput> apply(final RegionOutput it) {
                            return Optional.of(it);
                        }
                    });
                } else {
                    // An empty Optional is emitted once and completes, so no listener is
                    // registered while no region is selected.
                    observable = Observable.just(Optional.empty());
                }
                return observable;
            }
        });
        return observable2;
    }

    @Override
    public Observable<Error> getErrors() {
        final Observable<Error> observable = Observable.create(new ObservableOnSubscribe<Error>() {
            @Override
            public final void subscribe(final ObservableEmitter<Error> emitter) {
                final ErrorListener listener = new ErrorListener() {
                    @Override
                    public void onError(final Error error) {
                        emitter.onNext(error);
                    }

                    @Override
                    public void onRegionError(final Error error, final int regionId) {
                        emitter.onNext(error);
                    }
                };

                if (!emitter.isDisposed()) {
                    OfflineCacheInteractorImpl.this.offlineCacheManager.addErrorListener(listener);
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public final void cancel() {
                            OfflineCacheInteractorImpl.this.offlineCacheManager.removeErrorListener(listener);
                        }
                    });
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    @Override
    public Observable<Integer> getSuccessDownloads() {
        final Observable<Integer> observable =
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public final void subscribe(final ObservableEmitter<Integer> emitter) {
                        final RegionListener listener = new RegionListener() {
                            public void onRegionProgress(final int regionId) {
                            }

                            public void onRegionStateChanged(final int regionId) {
                                RegionState state = OfflineCacheInteractorImpl.this.offlineCacheManager
                                        .getState(regionId);
                                // The state is read back from the manager because the callback
                                // only carries an id. A region that reaches COMPLETED more than
                                // once is emitted each time.
                                if (state == RegionState.COMPLETED) {
                                    emitter.onNext(regionId);
                                }
                            }
                        };

                        if (!emitter.isDisposed()) {
                            OfflineCacheInteractorImpl.this.offlineCacheManager.addRegionListener(listener);
                            emitter.setCancellable(new Cancellable() {
                                @Override
                                public final void cancel() {
                                    OfflineCacheInteractorImpl.this.offlineCacheManager.removeRegionListener(listener);
                                }
                            });
                        }
                    }
                }).doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(final Integer integer) {
                        // Every completed id emitted is logged under the event name
                        // download_offline_map with its id as a string, once per subscriber, since
                        // the side effect sits inside this cold stream.
                        ErrorReporter.report("download_offline_map", MapsKt.mapOf(TuplesKt.to("region_id",
                                String.valueOf(integer.intValue()))));
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    @Override
    public Completable startDownload(final int regionId, final String regionName) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The manager call runs from within the Action, so returning the Completable alone
                // starts no download.
                OfflineCacheInteractorImpl.this.offlineCacheManager.startDownload(regionId);
            }
        }).x(new Action() {
            @Override
            public final void run() {
                // Logs the same event name that getSuccessDownloads uses, here with both the
                // region id and the region name.
                ErrorReporter.report("download_offline_map",
                        MapsKt.i(TuplesKt.to("region_id", String.valueOf(regionId)), TuplesKt.to("region_name", regionName)));
            }
        }).R(AndroidSchedulers.mainThread());
        return completable;
    }

    @Override
    public Completable stopDownload(final int regionId, final String regionName) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                OfflineCacheInteractorImpl.this.offlineCacheManager.stopDownload(regionId);
            }
        }).x(new Action() {
            @Override
            public final void run() {
                ErrorReporter.report("download_offline_map_cancelled", MapsKt.i(TuplesKt.to("region_id",
                        String.valueOf(regionId)), TuplesKt.to("region_name", regionName)));
            }
        }).R(AndroidSchedulers.mainThread());
        return completable;
    }

    // Returns the region whose center is closest to the point, or null if it is farther than the maximum distance
    private final Region findNearestRegion(final Point point, final List<? extends Region> regionList) {
        // Linear minimum search: the first region is the candidate, and each later one replaces it
        // only if strictly closer.
        Iterator<? extends Region> iterator = regionList.iterator();
        Object minKey = null;
        if (iterator.hasNext()) {
            Object minElem = iterator.next();
            // With exactly one region no distance is computed in the loop. That region becomes the
            // candidate and is still checked against the cutoff below.
            if (iterator.hasNext()) {
                double minValue = this.distanceCalculator.calculate(point, ((Region)minElem).getCenter());
                do {
                    Object e = iterator.next();
                    double v = this.distanceCalculator.calculate(point, ((Region)e).getCenter());
                    // A strict comparison keeps the earlier region on ties. With distances 5000,
                    // 2000, 2000, the second region wins.
                    if (Double.compare(minValue, v) > 0) {
                        minElem = e;
                        minValue = v;
                    }
                } while (iterator.hasNext());
            }

            // For an empty list this assignment is skipped, minKey stays null, and the method
            // returns null.
            minKey = (Object) minElem;
        }

        Region nearestRegion = (Region)minKey;
        Object o3 = null;
        if (nearestRegion != null) {
            // The winner's distance is computed again here rather than reused, so a single-element
            // list is measured as well.
            double distance = this.distanceCalculator.calculate(point, nearestRegion.getCenter());
            Region region;
            // A region exactly at 1000000.0 is accepted, while a lone region at 2000000.0 yields
            // null even though it is the nearest.
            if (distance <= 1000000.0) {
                region = nearestRegion;
            } else {
                region = null;
            }
            o3 = region;
        }
        return (Region)o3;
    }

    /**
     * Holds no members of its own. The static Companion instance is created once in the class
     * initializer.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
