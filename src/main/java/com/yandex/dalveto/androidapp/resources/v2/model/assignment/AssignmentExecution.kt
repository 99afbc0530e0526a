/*
 * Wraps an assignment's lightweight record with its task payload, solutions, suite text, location,
 * project and quota data, and converts the whole to and from one JSON object. Identity and
 * timestamp properties delegate to the wrapped lightweight value, so both share one source of
 * truth. patch merges a newer copy over this one and keeps old values where the newer copy has
 * null or empty ones. Status maps unrecognised names to UNKNOWN instead of throwing.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.utils.JSONUtils
import json.JsonFieldReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max

/**
 * localSubmittedTime is private and is only read through getLocalSubmittedTime, which prefers the
 * lightweight submittedTs.
 */
data class AssignmentExecution(
        private val lightweight: AssignmentLightweight,
        val tasks: JSONArray,
        val solutions: List<SolutionRepresentation>,
        val taskSuiteTitle: String?,
        val taskSuiteDescription: String?,
        val latitude: Double?,
        val longitude: Double?,
        val projectId: Long,
        val projectAssignmentsQuotaLeft: Int?,
        val rewardChangeReason: RewardChangeReason?,
        // used when lightweight has no submittedTs
        private val localSubmittedTime: Long?) {

    /**
     * Compares tasks by their serialized text rather than as array objects, so two separately
     * parsed arrays with the same content and order still match; every other field uses ordinary
     * equality.
     */
    fun exactlyMatches(other: AssignmentExecution): Boolean {
        if (lightweight != other.lightweight) return false
        if (tasks.toString() != other.tasks.toString()) return false
        if (solutions != other.solutions) return false
        if (taskSuiteTitle != other.taskSuiteTitle) return false
        if (taskSuiteDescription != other.taskSuiteDescription) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (projectId != other.projectId) return false
        if (projectAssignmentsQuotaLeft != other.projectAssignmentsQuotaLeft) return false
        if (rewardChangeReason != other.rewardChangeReason) return false
        if (localSubmittedTime != other.localSubmittedTime) return false
        return true
    }

    val acceptedTs
        get() = lightweight.acceptedTs

    val comment
        get() = lightweight.comment

    val createdTs
        get() = lightweight.createdTs

    val expiredTs
        get() = lightweight.expiredTs

    val id
        get() = lightweight.id

    val localExpirationTime
        get() = lightweight.localExpirationTime

    /**
     * The server timestamp wins when present: with submittedTs 2000 and localSubmittedTime 1000
     * this returns 2000, and with submittedTs null it returns 1000.
     */
    fun getLocalSubmittedTime(): Long? = lightweight.submittedTs ?: localSubmittedTime

    /**
     * Negative once the local expiration time has passed.
     */
    val millisLeft
        get() = localExpirationTime - System.currentTimeMillis()

    val poolId
        get() = lightweight.poolId

    val rejectedTs
        get() = lightweight.rejectedTs

    val reward
        get() = lightweight.reward

    /**
     * Integer division truncates, then the result is clamped at zero: 1999 ms gives 1, and -5000
     * ms gives -5, clamped to 0.
     */
    val secondsLeft
        get() = max(millisLeft / 1000, 0L)

    val skippedTs
        get() = lightweight.skippedTs

    val status
        get() = lightweight.status

    val submittedTs
        get() = lightweight.submittedTs

    val taskSuiteId
        get() = lightweight.taskSuiteId

    /**
     * True only when the current status is one of the given values, so an empty collection always
     * gives false.
     */
    fun inStatus(statuses: Collection<Status>) = status in statuses

    /**
     * tasks and projectId always come from the replacement. solutions are replaced only when the
     * new list is non-empty, and nullable fields fall back to this copy's values.
     * localSubmittedTime falls back to the effective submit time, so a submittedTs known here is
     * kept as a local time even when the replacement carries none.
     */
    fun patch(replacement: AssignmentExecution): AssignmentExecution {
        return AssignmentExecution(
                lightweight = lightweight.patch(replacement.lightweight),
                tasks = replacement.tasks,
                solutions = replacement.solutions.firstNotEmpty(solutions),
                taskSuiteTitle = replacement.taskSuiteTitle.firstNotNull(taskSuiteTitle),
                taskSuiteDescription = replacement.taskSuiteDescription.firstNotNull(taskSuiteDescription),
                latitude = replacement.latitude.firstNotNull(latitude),
                longitude = replacement.longitude.firstNotNull(longitude),
                projectId = replacement.projectId,
                projectAssignmentsQuotaLeft = replacement.projectAssignmentsQuotaLeft.firstNotNull(projectAssignmentsQuotaLeft),
                rewardChangeReason = replacement.rewardChangeReason.firstNotNull(rewardChangeReason),
                localSubmittedTime = replacement.localSubmittedTime.firstNotNull(getLocalSubmittedTime())
        )
    }

    /**
     * submittedTime is written from the effective submit time, and fromJson reads that key back
     * into localSubmittedTime.
     */
    fun toJson(): JSONObject = JSONUtils.ObjectBuilder(lightweight.toJson())
            .put(FIELD_TASKS, tasks)
            .put(FIELD_SOLUTIONS, SolutionRepresentation.toJsonArray(solutions))
            .put(FIELD_TASK_SUITE_TITLE, taskSuiteTitle)
            .put(FIELD_TASK_SUITE_DESCRIPTION, taskSuiteDescription)
            .put(FIELD_LATITUDE, latitude)
            .put(FIELD_LONGITUDE, longitude)
            .put(FIELD_PROJECT_ID, projectId)
            .put(FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT, projectAssignmentsQuotaLeft)
            .put(FIELD_REWARD_CHANGE_REASON, RewardChangeReason.toStringSafe(rewardChangeReason))
            .put(FIELD_SUBMITTED_TIME, getLocalSubmittedTime())
            .build()

    /**
     * Copies only summary fields; tasks, solutions, location and suite description are not carried
     * over.
     */
    fun toLightweightDoneAssignment(): LightweightDoneAssignment = LightweightDoneAssignment(
            id = id,
            poolId = poolId,
            projectId = projectId,
            status = status,
            comment = comment,
            reward = reward,
            localExpirationTime = localExpirationTime,
            taskSuiteTitle = taskSuiteTitle,
            createdTs = createdTs
    )

    /**
     * Returns null unless the suite id, title and description are all present; for example, a
     * title with a null description gives null.
     */
    fun toTaskSuiteData(): TaskSuiteData? {
        val currentTaskSuiteId = lightweight.taskSuiteId
        return if (currentTaskSuiteId != null && taskSuiteTitle != null && taskSuiteDescription != null) {
            TaskSuiteData(
                    taskSuiteId = currentTaskSuiteId,
                    taskSuiteTitle = taskSuiteTitle,
                    taskSuiteDescription = taskSuiteDescription
            )
        } else {
            null
        }
    }

    /**
     * Returns the receiver when it has elements, otherwise the fallback, which may itself be
     * empty.
     */
    private fun <T : Collection<*>> T.firstNotEmpty(other: T): T = if (this.isEmpty()) other else this

    /**
     * Receiver wins when non-null, so a null in the replacement never erases an existing value.
     */
    private fun <T> T?.firstNotNull(other: T?): T? = this ?: other

    companion object {
        private const val FIELD_TASKS = "tasks"
        private const val FIELD_SOLUTIONS = "solutions"
        private const val FIELD_TASK_SUITE_TITLE = "taskSuiteTitle"
        private const val FIELD_TASK_SUITE_DESCRIPTION = "taskSuiteDescription"
        private const val FIELD_LATITUDE = "latitude"
        private const val FIELD_LONGITUDE = "longitude"
        private const val FIELD_PROJECT_ID = "projectId"
        private const val FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft"
        private const val FIELD_REWARD_CHANGE_REASON = "rewardChangeReason"
        /**
         * Key written by toJson from the effective submit time and read back into
         * localSubmittedTime.
         */
        private const val FIELD_SUBMITTED_TIME = "submittedTime"

        /**
         * Parses the string into a JSON object before delegating; malformed text raises
         * JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: String): AssignmentExecution = fromJson(JSONUtils.ObjectBuilder(json).build())

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonArray(jsonArray: String): List<AssignmentExecution> = fromJsonArray(JSONUtils.ArrayBuilder(jsonArray).build())

        @JvmStatic
        fun toIds(values: List<AssignmentExecution>): List<String> = values.map { it.id }

        @JvmStatic
        fun toPoolIds(values: List<AssignmentExecution>): Set<Long> = values.map { it.poolId }.toSet()

        /**
         * Converts elements in index order, so the result keeps the array's order.
         */
        @Throws(JSONException::class)
        private fun fromJsonArray(jsonArray: JSONArray) = (0 until jsonArray.length())
                .map { jsonArray.optJSONObject(it) }
                .map { fromJson(it) }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AssignmentExecution {
            // The lightweight fields are read from the same flat object that toJson builds on, so
            // both layers share one JSON level.
            val lightweight = AssignmentLightweight.fromJson(json)
            // tasks is required and getJSONArray throws JSONException when it is missing. optLong
            // makes an absent projectId 0, and the remaining fields are optional.
            return AssignmentExecution(
                    lightweight = lightweight,
                    tasks = json.getJSONArray(FIELD_TASKS),
                    solutions = SolutionRepresentation.fromJsonArray(json.optJSONArray(FIELD_SOLUTIONS)),
                    taskSuiteTitle = JsonFieldReader.readString(json, FIELD_TASK_SUITE_TITLE),
                    taskSuiteDescription = JsonFieldReader.readString(json, FIELD_TASK_SUITE_DESCRIPTION),
                    latitude = JsonFieldReader.readDouble(json, FIELD_LATITUDE),
                    longitude = JsonFieldReader.readDouble(json, FIELD_LONGITUDE),
                    projectId = json.optLong(FIELD_PROJECT_ID),
                    projectAssignmentsQuotaLeft = JsonFieldReader.readInt(json, FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
                    rewardChangeReason = RewardChangeReason.valueOfSafe(json.optString(FIELD_REWARD_CHANGE_REASON)),
                    localSubmittedTime = JsonFieldReader.readLong(json, FIELD_SUBMITTED_TIME)
            )
        }
    }

    enum class Status {
        UNKNOWN,
        ACTIVE,
        SUBMITTING,
        SUBMITTED,
        APPROVED,
        REJECTED,
        SKIPPED,
        SKIPPING,
        EXPIRED,
        EXPIRING,
        FINISHED,
        FINISHING;

        companion object {
            /**
             * Produces names in the collection's iteration order, in the exact form valueOfSafe
             * accepts.
             */
            @JvmStatic
            fun toNames(values: Collection<Status>): List<String> = values.map { it.name }

            @JvmStatic
            fun valueOfSafe(value: String): Status = try {
                Status.valueOf(value)
            } catch (e: IllegalArgumentException) {
                Status.UNKNOWN
            }
        }
    }
}
