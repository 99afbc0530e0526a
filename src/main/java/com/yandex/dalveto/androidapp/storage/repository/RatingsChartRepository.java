package com.yandex.dalveto.androidapp.storage.repository;

import c.e.b.h;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.rating.RatingsChart;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;

import io.b.aa;
import io.b.af;
import io.b.b_2;
import io.b.i.a_2;

import java.util.concurrent.Callable;

@WorkerScope
public final class RatingsChartRepository {
    private final RatingsChartTable ratingsChartTable;

    public RatingsChartRepository(RatingsChartTable ratingsChartTable) {
        h.b(ratingsChartTable, "ratingsChartTable");
        this.ratingsChartTable = ratingsChartTable;
    }

    /**
     * The lookup by type runs inside the Callable, so it happens only when that Callable is
     * invoked.
     */
    public final aa<RatingsChart> load(final RatingsChart.Type type) {
        h.b(type, "type");
        return aa.c((Callable) new Callable<RatingsChart>() {
            @Override
            public RatingsChart call() {
                return ratingsChartTable.load(type);
            }
        }).b(a_2.b()).f(DatabaseError.LOAD_RATINGS_CHART_BY_TYPE_ERROR.wrapSingle());
    }

    /**
     * The chart is written with replace. The result is the same ratingsChart object that was
     * passed in, not a fresh read from the table.
     */
    public final aa<RatingsChart> update(final RatingsChart ratingsChart) {
        h.b(ratingsChart, "ratingsChart");
        return b_2.a((io.b.d.a_2) new io.b.d.a_2() {
            @Override
            public void run() {
                ratingsChartTable.replace(ratingsChart);
            }
        }).b(a_2.b()).a(DatabaseError.UPDATE_RATINGS_CHART_ERROR.wrapCompletable()).a((af) aa.b(ratingsChart));
    }
}
