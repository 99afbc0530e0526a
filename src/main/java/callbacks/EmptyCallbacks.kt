package callbacks

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Callbacks that do nothing, for subscriptions and listeners whose results are not needed.
 */
object EmptyCallbacks {

    @JvmField
    val EMPTY_RUNNABLE = Runnable { }

    @JvmField
    val EMPTY_ACTION = Action { }

    @JvmStatic
    fun <T> emptyConsumer(): Consumer<T> = Consumer { }

    @JvmStatic
    fun <T> create(): Consumer<T> = emptyConsumer()
}
