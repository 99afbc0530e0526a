package com.yandex.dalveto.androidapp.tasks.done;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing;

import java.util.Map;

public class DoneItem {
    private final AssignmentExecution assignment;
    private final String projectTitle;
    private final long lastTime;
    private final LightweightAssignmentIssuing.IssuingType issuingType;
    /**
     * Boxed, so unlike lastTime it can hold null; callers of getAverageAcceptanceTimeSec should
     * expect that.
     */
    private final Integer averageAcceptanceTimeSec;

    public DoneItem(AssignmentExecution assignmentExecution, String projectTitle, long lastTime,
                    LightweightAssignmentIssuing.IssuingType issuingType,
                    Integer averageAcceptanceTimeSec) {
        this.assignment = assignmentExecution;
        this.projectTitle = projectTitle;
        this.lastTime = lastTime;
        this.issuingType = issuingType;
        this.averageAcceptanceTimeSec = averageAcceptanceTimeSec;
    }

    /**
     * Compares by identity against the enum constant, so a null issuing type yields false rather
     * than throwing.
     */
    private static boolean isMapTask(LightweightAssignmentIssuing.IssuingType issuingType) {
        return issuingType == LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR;
    }

    public AssignmentExecution getAssignment() {
        return assignment;
    }

    public Integer getAverageAcceptanceTimeSec() {
        return averageAcceptanceTimeSec;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public boolean isMapTask() {
        return isMapTask(issuingType);
    }

    public static abstract class CursorReader {
        /**
         * Builds an item from the columns at the cursor's current position, calling the abstract
         * readers in a fixed order: assignment, title, lastTime, issuing type, then average
         * acceptance time.
         */
        public DoneItem read(Cursor cursor) {
            AssignmentExecution assignmentExecution = readAssignment(cursor);
            String projectTitle = readProjectTitle(cursor);

            long lastTime = readLastTime(cursor);
            LightweightAssignmentIssuing.IssuingType issuingType = readIssyingType(cursor);
            Integer averageAcceptanceTimeSec = readAverageAcceptanceTimeSec(cursor);

            return new DoneItem(assignmentExecution, projectTitle, lastTime, issuingType, averageAcceptanceTimeSec);
        }

        public HeaderInfo readHeader(Cursor cursor) {
            // Collects the totals for the list header (reward sum, blocked reward sum and
            // per-status assignment counts) and passes them to HeaderInfo in that order.
            double sumReward = readSumReward(cursor);
            double blockedSumReward = readBlockedSumReward(cursor);
            Map<AssignmentExecution.Status, Integer> assignmentsCount = readAssignmentsCount(cursor);

            return new HeaderInfo(sumReward, blockedSumReward, assignmentsCount);
        }

        public abstract AssignmentExecution readAssignment(Cursor cursor);

        public abstract String readProjectTitle(Cursor cursor);

        public abstract LightweightAssignmentIssuing.IssuingType readIssyingType(Cursor cursor);

        public abstract long readLastTime(Cursor cursor);

        public abstract Integer readAverageAcceptanceTimeSec(Cursor cursor);

        public abstract double readSumReward(Cursor cursor);

        public abstract double readBlockedSumReward(Cursor cursor);

        public abstract long readDaysCount(Cursor cursor);

        public abstract Map<AssignmentExecution.Status, Integer> readAssignmentsCount(Cursor cursor);
    }
}
