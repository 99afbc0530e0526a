/*
 * Parses a complaints export into a flat list of ProjectComplaint. The root holds export_date and
 * a requesters array; each requester holds projects, and each project holds project_id and a
 * complaints array whose entries carry complaint_type. Every complaint gets its project's id and
 * the one shared export date. Each nesting level catches any Throwable, reports it as a JSON parse
 * error and returns an empty list or null, so a broken entry drops only its own branch.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.converters

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.utils.DateFormatter
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import org.json.JSONObject
import reporting.ErrorReporter
import serialization.Deserializer
import java.util.Date

internal class ProjectComplaintsJsonAdapter : Deserializer<List<ProjectComplaint>> {

    /**
     * The JSONObject is built outside the try below, so an unparsable top-level string throws to
     * the caller instead of being reported.
     */
    override fun deserialize(value: String): List<ProjectComplaint> = deserialize(JSONObject(value))

    private fun deserialize(root: JSONObject): List<ProjectComplaint> = try {
        val exportDateString = root.getString("export_date")
        // A date DateFormatter cannot parse throws here and is caught below, so the whole result
        // becomes an empty list.
        val exportDate = requireNotNull(DateFormatter.parseOrNull(exportDateString)) {
            "Expected export date format yyyy-MM-dd, but was <$exportDateString>"
        }

        val requesters = root.getJSONArray("requesters")
        val complaints = ArrayList<ProjectComplaint>()
        for (i in 0 until requesters.length()) {
            // Entries that are not JSON objects are skipped silently, with no report; the same
            // holds at the project and complaint levels.
            val requester = requesters.optJSONObject(i) ?: continue
            complaints.addAll(parseProjectComplaintsFromRequester(requester, exportDate))
        }
        complaints
    } catch (e: Throwable) {
        ErrorReporter.report(
            ErrorEvent(
                AssignmentErrorType.PARSE_PROJECT_COMPLAINTS_ERROR,
                ErrorCategory.JSON_ERROR,
                e
            )
        )
        emptyList()
    }

    private fun parseProjectComplaintsFromRequester(requester: JSONObject, exportDate: Date): List<ProjectComplaint> = try {
        val projects = requester.getJSONArray("projects")
        val complaints = ArrayList<ProjectComplaint>()
        for (i in 0 until projects.length()) {
            val project = projects.optJSONObject(i) ?: continue
            complaints.addAll(parseProjectComplaintsFromProject(project, exportDate))
        }
        complaints
    } catch (e: Throwable) {
        ErrorReporter.report(
            ErrorEvent(
                AssignmentErrorType.PARSE_PROJECT_COMPLAINTS_ERROR,
                ErrorCategory.JSON_ERROR,
                e
            )
        )
        emptyList()
    }

    private fun parseProjectComplaintsFromProject(project: JSONObject, exportDate: Date): List<ProjectComplaint> = try {
        // A missing or non-numeric project_id throws and empties this project's list only.
        val projectId = project.getLong("project_id")
        val complaintsJson = project.getJSONArray("complaints")
        val complaints = ArrayList<ProjectComplaint>()
        for (i in 0 until complaintsJson.length()) {
            val complaint = complaintsJson.optJSONObject(i) ?: continue
            // Complaints of an unknown type come back as null and are simply left out.
            parseProjectComplaint(complaint, projectId, exportDate)?.let { complaints.add(it) }
        }
        complaints
    } catch (e: Throwable) {
        ErrorReporter.report(
            ErrorEvent(
                AssignmentErrorType.PARSE_PROJECT_COMPLAINTS_ERROR,
                ErrorCategory.JSON_ERROR,
                e
            )
        )
        emptyList()
    }

    private fun parseProjectComplaint(complaint: JSONObject, projectId: Long, exportDate: Date): ProjectComplaint? = try {
        // A missing complaint_type throws, is reported, and yields null for this complaint.
        val complaintTypeNetworkValue = complaint.getString("complaint_type")
        // Matching ignores case, and an unknown value gives null without a report, since only
        // exceptions are reported.
        val complaintType = ProjectComplaint.Type.values().firstOrNull {
            it.networkValue.equals(complaintTypeNetworkValue, ignoreCase = true)
        }

        complaintType?.let {
            ProjectComplaint(
                it,
                projectId,
                exportDate
            )
        }
    } catch (e: Throwable) {
        ErrorReporter.report(
            ErrorEvent(
                AssignmentErrorType.PARSE_PROJECT_COMPLAINTS_ERROR,
                ErrorCategory.JSON_ERROR,
                e
            )
        )
        null
    }
}
