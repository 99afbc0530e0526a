package rxkey

/**
 * The name of an operation, so that callers who run the same operation at the same time meet in one
 * run. Keys are equal when they name the same operation.
 */
interface RxKey

/**
 * What a call does when an operation under its key is running: SHARE and KEEP join the running one
 * and get its result; REPLACE cancels it (its callers get a CancellationException) and runs anew.
 */
enum class RxKeyMode {
    SHARE,
    KEEP,
    REPLACE
}

/**
 * Where a run works: DEFAULT on the thread of the call that starts it, IO on the io scheduler.
 */
enum class RxKeyPolicy {
    DEFAULT,
    IO
}
