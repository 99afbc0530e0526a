package invalidation

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import io.reactivex.Observable

/**
 * Emits once on subscribe and then on every change of one of the given tables or keys.
 */
fun DataSourceInvalidationTracker.createObservable(vararg sources: String): Observable<Any> =
    RxAdapter.createObservable(this, *sources)

fun DataSourceInvalidationTracker.observe(vararg sources: String): Observable<Any> = createObservable(*sources)

fun DataSourceInvalidationTracker.observeTable(vararg tables: String): Observable<Any> = createObservable(*tables)
