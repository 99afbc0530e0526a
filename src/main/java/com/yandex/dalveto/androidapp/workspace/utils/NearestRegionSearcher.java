/*
 * Picks, from a list of offline map regions, the one whose centre lies closest to a given point,
 * provided it is less than THOUSAND_KILOMETERS away, and returns it as a Maybe. Each region is
 * first wrapped together with its centre, then the wrappers are scanned with Geo.distance. An
 * empty list, or a list with no region in range, gives an empty Maybe.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.offline_cache.Region;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NearestRegionSearcher {
    /**
     * The cutoff is 1000 * 1000 = 1,000,000, compared directly with Geo.distance results, and the
     * name reads this as a thousand kilometres.
     */
    private static final double THOUSAND_KILOMETERS = 1000 * 1000;

    private NearestRegionSearcher() {
    }

    public static Maybe<Region> findNearest(List<Region> regions, final Point center) {
        return Observable.a(regions)
                .observeOn(AndroidSchedulers.mainThread())
                .f(region -> new RegionWrapper(region.getRegionId(), region.getCenter(), region))
                .observeOn(Schedulers.computation())
                .l().b(regionWrappers -> {
                    if (regionWrappers.isEmpty()) {
                        return Maybe.empty();
                    }

                    RegionWrapper minRegion = null;

                    for (RegionWrapper rw : regionWrappers) {
                        double distance = Geo.distance(center, rw.mCenter);
                        // The strict < keeps the first of two equally distant regions, and the
                        // distance to the current minimum is recomputed on every pass rather than
                        // stored.
                        if (notTooFar(distance) && (minRegion == null || distance < Geo.distance(center, minRegion.mCenter))) {
                            minRegion = rw;
                        }
                    }

                    if (minRegion == null) {
                        return Maybe.empty();
                    }

                    return Maybe.just(minRegion.mRegion);
                });
    }

    private static boolean notTooFar(double distance) {
        return distance < THOUSAND_KILOMETERS;
    }

    private static class RegionWrapper {
        int mRegionId;
        Point mCenter;
        Region mRegion;

        public RegionWrapper(int regionId, Point center, Region region) {
            mRegionId = regionId;
            mCenter = center;
            mRegion = region;
        }
    }
}
