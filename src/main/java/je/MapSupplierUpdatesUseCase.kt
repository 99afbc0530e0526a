package je

import io.reactivex.Observable
import ve.MapSupplier

/** The map supplier the worker's settings choose, each time the settings are emitted. */
interface MapSupplierUpdatesUseCase {
    fun get(): Observable<MapSupplier>
}
