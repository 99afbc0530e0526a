/*
 * Keeps pending create and submit states in memory, in two concurrent maps. A started call stores
 * the busy state, a finished call removes the entry, and reads fall back to IDLE when there is no
 * entry. Every save call then pushes a placeholder into a BehaviorSubject, so observers re-read
 * state rather than receive it.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import java.util.concurrent.ConcurrentHashMap
import io.reactivex.subjects.BehaviorSubject

class AssignmentPendingStatesRepositoryImpl : AssignmentPendingStatesRepository {

    private val submitStatesByAssignmentId = ConcurrentHashMap<String, AssignmentSubmitState>()
    private val createStatesByPoolAndTaskSuite = ConcurrentHashMap<PoolTaskSuiteKey, AssignmentCreateState>()

    private val nothing = Any() // we don't care about payload, just a trigger
    /**
     * createDefault gives each new subscriber one emission at once, so it can read the current
     * state without waiting for a change.
     */
    private val subject = BehaviorSubject.createDefault(nothing)

    override fun saveCreateStarted(poolId: Long, taskSuiteId: String?) {
        createStatesByPoolAndTaskSuite[PoolTaskSuiteKey(poolId, taskSuiteId)] = AssignmentCreateState.CREATING
        subject.onNext(nothing)
    }

    override fun saveCreateFinished(poolId: Long, taskSuiteId: String?) {
        // Removing the entry, rather than storing IDLE, keeps the map holding only busy entries.
        // Finishing a key that was never started still emits.
        createStatesByPoolAndTaskSuite.remove(PoolTaskSuiteKey(poolId, taskSuiteId))
        subject.onNext(nothing)
    }

    override fun getCreatingState(poolId: Long, taskSuiteId: String?) =
        createStatesByPoolAndTaskSuite[PoolTaskSuiteKey(poolId, taskSuiteId)]
            ?: AssignmentCreateState.IDLE

    override fun saveSubmitStarted(assignmentId: String) {
        submitStatesByAssignmentId[assignmentId] = AssignmentSubmitState.SUBMITTING
        subject.onNext(nothing)
    }

    override fun saveSubmitFinished(assignmentId: String) {
        submitStatesByAssignmentId.remove(assignmentId)
        subject.onNext(nothing)
    }

    override fun getSubmittingState(assignmentId: String) =
        submitStatesByAssignmentId[assignmentId] ?: AssignmentSubmitState.IDLE

    /**
     * hide() exposes only an Observable, so outside code cannot push values into the subject.
     */
    override fun updates() = subject.hide()
}
