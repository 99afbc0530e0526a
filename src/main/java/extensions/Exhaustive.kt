package extensions

/**
 * Makes a when used as a statement exhaustive: the compiler then asks for every case.
 */
val <T> T.exhaustive: T
    get() = this

fun <T> T.exhaustive(): T = this
