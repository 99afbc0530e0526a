/*
 * Sends analytics events about complaints through ErrorReporter.report: one counts the distinct
 * projects with complaints when they load, and one lists which complaint types were shown.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.analytics

import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint

object ProjectComplaintsTracker {
    fun trackProjectsComplaintsLoaded(complaints: List<ProjectComplaint>) {
        ErrorReporter.report(
            "projects_complaints_loaded",
            mapOf("projects_count" to complaints.map { it.projectId }.toSet().size)
        )
    }

    fun trackProjectsComplaintsShown(complaints: List<ProjectComplaint>) {
        ErrorReporter.report(
            "project_complaints_shown",
            mapOf("complaints" to buildComplaintsAttribute(complaints))
        )
    }

    @JvmStatic
    fun buildComplaintsAttribute(complaints: List<ProjectComplaint>): Map<String, Boolean> {
        return complaints
            .associate { Pair(it.type.trackingValue, true) }
    }
}
