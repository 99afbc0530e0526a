/*
 * Progress as the fraction of scheduled items done, computed once on first access.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class CountProgress(val count: Int, val scheduledCount: Int) : AssignmentsProgress() {
    override val progress: Double by lazy {
        // Nothing scheduled counts as complete; 3 done of 4 scheduled gives 0.75.
        if (scheduledCount == 0) 1.0 else count * 1.0 / scheduledCount
    }

    companion object {
        fun empty(): CountProgress = CountProgress(0, 0)
    }
}
