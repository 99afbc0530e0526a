package ib

/**
 * Whether an error request still waits to be shown: ACTIVE until the user puts it aside without an
 * answer, then STOPPED.
 */
enum class RequestState {
    ACTIVE,
    STOPPED
}
