package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import aa.v_2
import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.util.concurrent.TimeUnit
import wf.g_2
import wf.t_2
import wg.a_2
import xg.e_2
import xg.h_2
import zf.c_2
import zf.d_2

/**
 * One scope for one assignment.
 */
internal class AssignmentScopeProvider(
    private val dateTimeProvider: DateTimeProvider,
) : v_2 {

    companion object {
        /**
         * The timer emits right away and then once per second.
         */
        private const val TIMER_INITIAL_DELAY = 0L
        private const val TIMER_PERIOD = 1L
    }

    private var timerDisposable: c_2 = d_2.a()

    /**
     * Starts out completed, so any call made before the first attach sees a timer that has already
     * finished.
     */
    private var timerSubject: h_2<Long> = e_2.e2<Long>()
        .apply { onComplete() }

    /**
     * Synchronized so that attach, detach and the readers never see the disposable and subject
     * from different attachments.
     */
    @SuppressLint("AutoDispose")
    @Synchronized
    fun attach(assignment: AssignmentExecution) {
        val subject = e_2.f2<Long>(1)
            .c2()

        val timerObservable = t_2.X {
            when (assignment.status) {
                AssignmentExecution.Status.ACTIVE -> t_2.P0(
                    TIMER_INITIAL_DELAY,
                    TIMER_PERIOD,
                    TimeUnit.SECONDS,
                    a_2.a()
                )
                else -> t_2.r0()
            }
        }

        val disposable = timerObservable
            .X0 { (assignment.localExpirationTime - dateTimeProvider.now()).coerceAtLeast(0L) }
            .L1 { term -> term == 0L }
            .a(
                { subject.e(it) },
                { subject.onError(it) },
                { subject.onComplete() },
            )

        timerDisposable = disposable
        timerSubject = subject
    }

    @Synchronized
    fun detach() {
        // The timer is disposed before the subject completes, so no value can arrive after
        // completion.
        timerDisposable.dispose()

        timerSubject.onComplete()
    }

    @Synchronized
    fun millisLeft(): t_2<Long> {
        return timerSubject.M0()
    }

    @Synchronized
    override fun requestScope(): g_2 {
        return timerSubject.N0()
    }
}
