/*
 * Reads and replaces ratings charts in RatingsChartTable through RxJava types that do their
 * database work on the IO scheduler. load defers the table lookup for one chart type until
 * subscription and routes failures through a DatabaseError wrapper; update runs replace as an
 * Action with its own wrapper and returns a Single built around the chart that was passed in.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.rating.RatingsChart;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import io.reactivex.functions.Action;

@WorkerScope
public final class RatingsChartRepository {
    private final RatingsChartTable ratingsChartTable;

    public RatingsChartRepository(RatingsChartTable ratingsChartTable) {
        Intrinsics.checkParameterIsNotNull(ratingsChartTable, "ratingsChartTable");
        this.ratingsChartTable = ratingsChartTable;
    }

    /**
     * The type is checked for null at once, before any subscription, while the table read itself
     * waits for one.
     */
    public final Single<RatingsChart> load(final RatingsChart.Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return Single.fromCallable((Callable) new Callable<RatingsChart>() {
            @Override
            public RatingsChart call() {
                return ratingsChartTable.load(type);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.LOAD_RATINGS_CHART_BY_TYPE_ERROR.wrapSingle());
    }

    /**
     * The chart handed to Single.just is the caller's own instance, not one read back from the
     * table.
     */
    public final Single<RatingsChart> update(final RatingsChart ratingsChart) {
        Intrinsics.checkParameterIsNotNull(ratingsChart, "ratingsChart");
        return Completable.a((Action) new Action() {
            @Override
            public void run() {
                ratingsChartTable.replace(ratingsChart);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.UPDATE_RATINGS_CHART_ERROR.wrapCompletable()).a((SingleSource) Single.just(ratingsChart));
    }
}
