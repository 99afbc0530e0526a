/*
 * A closed set of assignment change events. Each event class carries the ids or the update info
 * lists of the assignments involved, except the synced event, which carries nothing.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo

sealed class AssignmentUpdateEvent {
    object AssignmentsSyncedEvent: AssignmentUpdateEvent()
    class AssignmentsUpdatedEvent(val updatedAssignments: List<AssignmentUpdateInfo>): AssignmentUpdateEvent()
    class AssignmentsExpiredEvent(val expiredAssignments: List<AssignmentUpdateInfo>): AssignmentUpdateEvent()
    class AssignmentCreatedEvent(val assignmentId: String): AssignmentUpdateEvent()
    class AssignmentsForceSubmitAllowedEvent(val assignmentId: String): AssignmentUpdateEvent()
}
