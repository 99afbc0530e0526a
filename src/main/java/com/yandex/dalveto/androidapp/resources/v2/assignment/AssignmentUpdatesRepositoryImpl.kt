/*
 * Publishes every assignment change on two channels: as a LocalBroadcastManager intent for
 * broadcast receivers, and as an AssignmentUpdateEvent on a BehaviorRelay for Rx subscribers. Each
 * save method sends the broadcast first and then pushes the event. The relay keeps only the latest
 * event.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

internal class AssignmentUpdatesRepositoryImpl(
        private val broadcastManager: LocalBroadcastManager): AssignmentUpdatesRepository {

    /**
     * Starts with a synced event, so a subscriber that arrives before any save still gets a value
     * at once; after that it replays only the most recent event, not earlier ones.
     */
    private val subject = BehaviorRelay.createDefault<AssignmentUpdateEvent>(
            AssignmentUpdateEvent.AssignmentsSyncedEvent)

    override fun saveAssignmentsSynced() {
        broadcastManager.sendBroadcast(Intent(AssignmentUpdatesRepository.ACTION_ASSIGNMENTS_SYNCED))
        subject.accept(
                AssignmentUpdateEvent.AssignmentsSyncedEvent
        )
    }

    override fun saveAssignmentsUpdated(updatedAssignments: ArrayList<AssignmentUpdateInfo>) {
        // The list goes into the intent as a parcelable extra, so receivers read it back under
        // EXTRA_ASSIGNMENTS_UPDATE_INFO_LIST.
        broadcastManager.sendBroadcast(Intent(AssignmentUpdatesRepository.ACTION_ASSIGNMENTS_UPDATED).putParcelableArrayListExtra(
                AssignmentUpdatesRepository.EXTRA_ASSIGNMENTS_UPDATE_INFO_LIST,
                updatedAssignments
        ))
        subject.accept(
                AssignmentUpdateEvent.AssignmentsUpdatedEvent(updatedAssignments)
        )
    }

    override fun saveAssignmentsExpired(expiredAssignments: ArrayList<AssignmentUpdateInfo>) {
        broadcastManager.sendBroadcast(Intent(AssignmentUpdatesRepository.ACTION_EXPIRED_ASSIGNMENTS_PROCESSED)
                .putParcelableArrayListExtra(
                        AssignmentUpdatesRepository.EXTRA_ASSIGNMENTS_UPDATE_INFO_LIST,
                        expiredAssignments
                ))
        subject.accept(
                AssignmentUpdateEvent.AssignmentsExpiredEvent(expiredAssignments)
        )
    }

    override fun saveAssignmentCreated(assignmentId: String) {
        broadcastManager.sendBroadcast(Intent(AssignmentUpdatesRepository.ACTION_ASSIGNMENT_CREATED)
                .putExtra(AssignmentUpdatesRepository.EXTRA_ASSIGNMENT_ID, assignmentId))
        subject.accept(
                AssignmentUpdateEvent.AssignmentCreatedEvent(assignmentId)
        )
    }

    override fun saveAssignmentForceSubmitAllowed(assignmentId: String) {
        // This intent carries no assignment id extra; only the relay event carries assignmentId.
        broadcastManager.sendBroadcast(Intent(AssignmentUpdatesRepository.ACTION_ASSIGNMENT_FORCE_SUBMIT_ALLOWED))
        subject.accept(
                AssignmentUpdateEvent.AssignmentsForceSubmitAllowedEvent(assignmentId)
        )
    }

    /**
     * hide returns a plain Observable, so callers can subscribe but cannot push events into the
     * relay.
     */
    override fun updates(): Observable<AssignmentUpdateEvent> = subject.hide()
}
