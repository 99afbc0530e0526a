package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Runs its tasks one after another on a background thread of its own, in the order they come.
 */
class BackgroundScheduler : Scheduler() {

    private val delegate = Schedulers.from(Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "BackgroundScheduler").apply { isDaemon = true }
    })

    override fun createWorker(): Worker = delegate.createWorker()
}
