/*
 * Immutable pair of counts, one of active assignments and one of submitting ones, set once by the
 * constructor.
 */
package com.yandex.dalveto.androidapp.task;

public class AssignmentsCount {
    public final int activeAssignmentsCount;
    public final int submittingAssignmentsCount;

    public AssignmentsCount(int activeAssignmentsCount, int submittingAssignmentsCount) {
        this.activeAssignmentsCount = activeAssignmentsCount;
        this.submittingAssignmentsCount = submittingAssignmentsCount;
    }
}
