package relay

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Passes each accepted value to the observers subscribed at that moment, like a PublishRelay;
 * onComplete ends the subscriptions still open, after which values are dropped.
 */
class ActionRelay<T : Any> private constructor() : Relay<T>() {

    private val subject = PublishSubject.create<T>().toSerialized()

    override fun accept(value: T) = subject.onNext(value)

    fun onNext(value: T) = accept(value)

    fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {

        @JvmStatic
        fun <T : Any> create(): ActionRelay<T> = ActionRelay()
    }
}
