package db

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler that each kind of background work runs on.
 */
enum class SchedulerType {
    GEO_NOTIFICATIONS_TRACK;

    fun scheduler(): Scheduler = Schedulers.io()
}
