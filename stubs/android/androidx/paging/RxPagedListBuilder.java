// Replacement for paging-rxjava2's RxPagedListBuilder (the library is not served): builds a PagedList from a
// DataSource.Factory on the fetch scheduler and emits a new list each time its data source is invalidated.
package androidx.paging;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    /**
     * In paging-rxjava2, the default fetch scheduler wraps the architecture components' IO
     * executor; this stub defaults to RxJava's io scheduler instead.
     */
    private Scheduler fetchScheduler = Schedulers.io();
    private Scheduler notifyScheduler = AndroidSchedulers.mainThread();

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        notifyScheduler = scheduler;
        return this;
    }

    /**
     * Unlike paging-rxjava2, this stub has no buildFlowable, initial load key or boundary
     * callback, so every list is built without them.
     */
    public Observable<PagedList<Value>> buildObservable() {
        final Scheduler fetch = fetchScheduler;
        final Scheduler notify = notifyScheduler;
        final Executor fetchExecutor = fetch::scheduleDirect;
        final Executor notifyExecutor = notify::scheduleDirect;
        return Observable.<PagedList<Value>>create(emitter -> {
            final DataSource<?, ?>[] current = new DataSource<?, ?>[1];
            final DataSource.InvalidatedCallback[] onInvalidated = new DataSource.InvalidatedCallback[1];
            final Runnable emitList = new Runnable() {
                @Override
                public void run() {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    DataSource<Key, Value> dataSource = dataSourceFactory.create();
                    current[0] = dataSource;
                    dataSource.addInvalidatedCallback(onInvalidated[0]);
                    emitter.onNext(new PagedList.Builder<>(dataSource, config)
                            .setFetchExecutor(fetchExecutor)
                            .setNotifyExecutor(notifyExecutor)
                            .build());
                }
            };
            onInvalidated[0] = () -> {
                current[0].removeInvalidatedCallback(onInvalidated[0]);
                fetch.scheduleDirect(emitList);
            };
            emitter.setCancellable(() -> {
                if (current[0] != null) {
                    current[0].removeInvalidatedCallback(onInvalidated[0]);
                }
            });
            emitList.run();
        }).subscribeOn(fetch).observeOn(notify);
    }
}
