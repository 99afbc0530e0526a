/*
 * Immutable bundle of the values shown in a day header: total income, blocked income and a count
 * of tasks per assignment status, read from the cursor alongside each row.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

import java.util.Map;

public class HeaderInfo {
    private final double totalIncome;
    private final double blockedIncome;
    /**
     * Kept and returned as the same map reference the caller passed in.
     */
    private final Map<AssignmentExecution.Status, Integer> tasksCountByStatusMap;

    public HeaderInfo(double totalIncome, double blockedIncome, Map<AssignmentExecution.Status, Integer> tasksCountByStatusMap) {
        this.totalIncome = totalIncome;
        this.blockedIncome = blockedIncome;
        this.tasksCountByStatusMap = tasksCountByStatusMap;
    }

    public double getBlockedIncome() {
        return blockedIncome;
    }

    public Map<AssignmentExecution.Status, Integer> getTasksCountByStatusMap() {
        return tasksCountByStatusMap;
    }

    public double getTotalIncome() {
        return totalIncome;
    }
}
