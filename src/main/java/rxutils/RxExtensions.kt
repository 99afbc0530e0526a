package rxutils

import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptionalSingle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Runs the completable that the value gives, then passes the value on; the completable's error
 * ends the stream.
 */
fun <T : Any> Single<T>.flatMapCompletableKeeping(action: (T) -> Completable): Single<T> =
    flatMap { value -> action(value).toSingleDefault(value) }

fun <T : Any> Maybe<T>.flatMapCompletableKeeping(action: (T) -> Completable): Maybe<T> =
    flatMap { value -> action(value).andThen(Maybe.just(value)) }

fun <T : Any> Observable<T>.flatMapCompletableKeeping(action: (T) -> Completable): Observable<T> =
    concatMap { value -> action(value).andThen(Observable.just(value)) }

/**
 * Passes each value on once the completable that it waits for completes, in their order.
 */
fun <T : Any> Observable<T>.delayUntilComplete(wait: () -> Completable): Observable<T> =
    concatMap { value -> wait().andThen(Observable.just(value)) }

fun Disposable.disposeIn(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }

object OptionalSingles {

    /**
     * The Maybe's value, or an empty optional when it completes empty.
     */
    @JvmStatic
    fun <T : Any> from(maybe: Maybe<T>): Single<Optional<T>> = maybe.toOptionalSingle()
}
