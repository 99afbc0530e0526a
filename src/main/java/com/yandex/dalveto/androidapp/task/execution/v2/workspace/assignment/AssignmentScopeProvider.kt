/*
 * Gives one assignment a countdown stream and an AutoDispose scope that share a single subject.
 * attach starts a one-second timer that publishes the time remaining until expiration, and the
 * scope ends when that subject completes. Before any attach, and after detach, the subject is
 * already completed, so the scope ends at once.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.uber.autodispose.ScopeProvider
import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.util.concurrent.TimeUnit
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * One scope for one assignment.
 */
class AssignmentScopeProvider(
    private val dateTimeProvider: DateTimeProvider,
) : ScopeProvider {

    companion object {
        private const val TIMER_INITIAL_DELAY = 0L
        private const val TIMER_PERIOD = 1L
    }

    private var timerDisposable: Disposable = Disposables.disposed()

    private var timerSubject: Subject<Long> = ReplaySubject.create<Long>()
        .apply { onComplete() }

    @SuppressLint("AutoDispose")
    @Synchronized
    fun attach(assignment: AssignmentExecution) {
        // The subject replays only the latest remaining value to late subscribers. It is
        // serialized because the interval emits on the computation scheduler.
        val subject = ReplaySubject.createWithSize<Long>(1)
            .toSerialized()

        val timerObservable = Observable.defer {
            // An assignment that is not ACTIVE gets an empty timer, so the subject completes right
            // away and the scope ends.
            when (assignment.status) {
                AssignmentExecution.Status.ACTIVE -> Observable.interval(
                    TIMER_INITIAL_DELAY,
                    TIMER_PERIOD,
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )
                else -> Observable.empty()
            }
        }

        val disposable = timerObservable
            .map { (assignment.localExpirationTime - dateTimeProvider.now()).coerceAtLeast(0L) }
            .takeUntil { term -> term == 0L }
            .subscribe(
                { subject.onNext(it) },
                { subject.onError(it) },
                { subject.onComplete() },
            )

        timerDisposable = disposable
        timerSubject = subject
    }

    @Synchronized
    fun detach() {
        timerDisposable.dispose()

        timerSubject.onComplete()
    }

    @Synchronized
    fun millisLeft(): Observable<Long> {
        // Returns the subject current at the time of the call, so a caller that subscribes before
        // attach keeps the previous subject.
        return timerSubject.hide()
    }

    @Synchronized
    override fun requestScope(): CompletableSource {
        return timerSubject.ignoreElements()
    }
}
