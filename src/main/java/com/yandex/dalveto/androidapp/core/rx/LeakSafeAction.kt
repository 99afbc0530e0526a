package com.yandex.dalveto.androidapp.core.rx

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Holds the context weakly so a pending action does not keep it alive; once it is collected, run
 * does nothing.
 */
class LeakSafeAction<T : Any> private constructor(
    private val contextRef: WeakReference<T>,
    private val consumer: Consumer<T>
) : Action {

    /** Uses context and original consumer to do some work */
    constructor(context: T, consumer: (T) -> Unit) : this(context, Consumer { consumer(it) })
    /** Uses context and original consumer to do some work */
    constructor(context: T, consumer: Consumer<T>) : this(WeakReference(context), consumer)

    /** Passes the context to the consumer if it has not been collected yet */
    @Throws(Exception::class)
    override fun run() {
        contextRef.get()?.let { consumer.accept(it) }
    }
}
