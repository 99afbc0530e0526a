package com.yandex.dalveto.androidapp.core.rx

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Holds the context weakly so a pending subscription does not keep it alive; values arriving after
 * collection are silently dropped.
 */
class LeakSafeConsumer<T : Any, V> private constructor(
    private val contextRef: WeakReference<T>,
    private val consumer: BiConsumer<T, V>
) : Consumer<V> {

    /** Uses context and original consumer to do some work */
    constructor(context: T, consumer: (T, V) -> Unit) : this(context, BiConsumer { t, v -> consumer(t, v) })
    /** Uses context and original consumer to do some work */
    constructor(context: T, consumer: BiConsumer<T, V>) : this(WeakReference(context), consumer)

    /** Passes the context and the value to the consumer if the context has not been collected yet */
    @Throws(Exception::class)
    override fun accept(value: V) {
        contextRef.get()?.let { consumer.accept(it, value) }
    }
}
