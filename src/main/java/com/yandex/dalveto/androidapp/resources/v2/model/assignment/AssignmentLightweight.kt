/*
 * Holds a compact snapshot of one assignment and converts it to and from JSON objects and strings.
 * fromJson turns the remaining-seconds count into an absolute deadline on the device clock. toJson
 * turns that deadline back into a fresh secondsLeft at call time, so the same instance serializes
 * differently over time. patch merges a newer snapshot into an older one, and the companion's list
 * helpers pull ids or distinct pool ids out of parsed lists.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import android.text.format.DateUtils

import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.utils.UtcDateFormat

import json.JsonFieldReader

import java.math.BigDecimal

import decimal.DecimalConverter

import org.json.JSONArray
import org.json.JSONObject

data class AssignmentLightweight(
    val id: String,
    val taskSuiteId: String?,
    val poolId: Long,
    val status: AssignmentExecution.Status,
    val comment: String,
    val reward: BigDecimal,
    val localExpirationTime: Long,
    val createdTs: Long,
    val submittedTs: Long?,
    val acceptedTs: Long?,
    val rejectedTs: Long?,
    val skippedTs: Long?,
    val expiredTs: Long?
) {

    /**
     * Recomputed from the current clock on every read, and negative once the local deadline has
     * passed.
     */
    private val millisLeft: Long
        get() = localExpirationTime - System.currentTimeMillis()

    /**
     * Whole seconds remaining, truncated and floored at zero: 1999 ms left gives 1, and -500 ms
     * gives 0.
     */
    private val secondsLeft: Long
        get() = maxOf(millisLeft / DateUtils.SECOND_IN_MILLIS, 0)

    // Takes the replacement's values, keeping this instance's nullable ones where the replacement has none.
    fun patch(replacement: AssignmentLightweight): AssignmentLightweight {
        // Only the six nullable fields fall back to this instance, and every other field,
        // including id, comes from the replacement. Example: if this has submittedTs 100 and the
        // replacement has submittedTs null and acceptedTs 200, the result keeps submittedTs 100
        // and takes acceptedTs 200.
        return AssignmentLightweight(
            id = replacement.id,
            taskSuiteId = replacement.taskSuiteId ?: taskSuiteId,
            poolId = replacement.poolId,
            status = replacement.status,
            comment = replacement.comment,
            reward = replacement.reward,
            localExpirationTime = replacement.localExpirationTime,
            createdTs = replacement.createdTs,
            submittedTs = replacement.submittedTs ?: submittedTs,
            acceptedTs = replacement.acceptedTs ?: acceptedTs,
            rejectedTs = replacement.rejectedTs ?: rejectedTs,
            skippedTs = replacement.skippedTs ?: skippedTs,
            expiredTs = replacement.expiredTs ?: expiredTs
        )
    }

    /**
     * Compares the same thirteen fields a data class would. reward uses BigDecimal.equals, which
     * depends on scale, so 1.0 and 1.00 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is AssignmentLightweight) {
                return false
            }
            if (id != other.id ||
                taskSuiteId != other.taskSuiteId ||
                poolId != other.poolId ||
                status != other.status ||
                comment != other.comment ||
                reward != other.reward ||
                localExpirationTime != other.localExpirationTime ||
                createdTs != other.createdTs ||
                submittedTs != other.submittedTs ||
                acceptedTs != other.acceptedTs ||
                rejectedTs != other.rejectedTs ||
                skippedTs != other.skippedTs ||
                expiredTs != other.expiredTs
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Folds every field that equals compares with the multiplier 31, and a null field adds 0, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (taskSuiteId != null) taskSuiteId.hashCode() else 0)
        result = 31 * result + poolId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + localExpirationTime.hashCode()
        result = 31 * result + createdTs.hashCode()
        result = 31 * result + (submittedTs?.hashCode() ?: 0)
        result = 31 * result + (acceptedTs?.hashCode() ?: 0)
        result = 31 * result + (rejectedTs?.hashCode() ?: 0)
        result = 31 * result + (skippedTs?.hashCode() ?: 0)
        return 31 * result + (expiredTs?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AssignmentLightweight(" +
                "id=$id, " +
                "taskSuiteId=$taskSuiteId, " +
                "poolId=$poolId, " +
                "status=$status, " +
                "comment=$comment, " +
                "reward=$reward, " +
                "localExpirationTime=$localExpirationTime, " +
                "createdTs=$createdTs, " +
                "submittedTs=$submittedTs, " +
                "acceptedTs=$acceptedTs, " +
                "rejectedTs=$rejectedTs, " +
                "skippedTs=$skippedTs, " +
                "expiredTs=$expiredTs" +
                ")"
    }

    /**
     * Writes secondsLeft from the current clock next to the absolute expirationTime. fromJson
     * reads back only secondsLeft, so a round trip re-bases the deadline on the reading device's
     * clock. Example: an instance parsed with secondsLeft 90 and serialized 30 s later writes 60.
     * status is written as its enum name.
     */
    fun toJson(): JSONObject {
        return JSONUtils.ObjectBuilder()
            .put(FIELD_ID, id)
            .put(FIELD_TASK_SUITE_ID, taskSuiteId)
            .put(FIELD_POOL_ID, poolId)
            .put(FIELD_STATUS, status.name)
            .put(FIELD_COMMENT, comment)
            .putMoney(FIELD_REWARD, reward)
            .put(FIELD_SECONDS_LEFT, secondsLeft)
            .put(FIELD_EXPIRATION_TIME, localExpirationTime)
            .put(FIELD_CREATED_DATE_TIME, UtcDateFormat.fromTimestamp(createdTs))
            .put(FIELD_SUBMITTED_DATE_TIME, UtcDateFormat.fromTimestampNullable(submittedTs))
            .put(FIELD_ACCEPTED_DATE_TIME, UtcDateFormat.fromTimestampNullable(acceptedTs))
            .put(FIELD_REJECTED_DATE_TIME, UtcDateFormat.fromTimestampNullable(rejectedTs))
            .put(FIELD_SKIPPED_DATE_TIME, UtcDateFormat.fromTimestampNullable(skippedTs))
            .put(FIELD_EXPIRED_DATE_TIME, UtcDateFormat.fromTimestampNullable(expiredTs))
            .build()
    }

    companion object {

        /**
         * These JSON keys are shared by toJson and fromJson, so changing one alters both the
         * written format and the format that is read.
         */
        private const val FIELD_ID = "id"

        private const val FIELD_TASK_SUITE_ID = "taskSuiteId"

        private const val FIELD_POOL_ID = "poolId"

        private const val FIELD_STATUS = "status"

        private const val FIELD_COMMENT = "comment"

        private const val FIELD_REWARD = "reward"

        private const val FIELD_SECONDS_LEFT = "secondsLeft"

        private const val FIELD_EXPIRATION_TIME = "expirationTime"

        private const val FIELD_CREATED_DATE_TIME = "created"

        private const val FIELD_SUBMITTED_DATE_TIME = "submitted"

        private const val FIELD_ACCEPTED_DATE_TIME = "accepted"

        private const val FIELD_REJECTED_DATE_TIME = "rejected"

        private const val FIELD_SKIPPED_DATE_TIME = "skipped"

        private const val FIELD_EXPIRED_DATE_TIME = "expired"

        /**
         * A missing id or comment becomes an empty string, and a missing poolId or secondsLeft
         * becomes 0, per JSONObject's opt defaults. A missing taskSuiteId stays null. The !!
         * throws NullPointerException if readDecimal yields null for reward. localExpirationTime
         * is now plus secondsLeft times 1000, e.g. secondsLeft 90 at clock T gives T + 90000.
         */
        @JvmStatic
        fun fromJson(json: JSONObject) =
            AssignmentLightweight(
                id = json.optString(FIELD_ID),
                taskSuiteId = json.optString(FIELD_TASK_SUITE_ID, null),
                poolId = json.optLong(FIELD_POOL_ID),
                status = AssignmentExecution.Status.valueOfSafe(json.optString(FIELD_STATUS)),
                comment = json.optString(FIELD_COMMENT),
                reward = JsonFieldReader.readDecimal(json, FIELD_REWARD, DecimalConverter)!!,
                localExpirationTime = System.currentTimeMillis() + json.optLong(FIELD_SECONDS_LEFT) * DateUtils.SECOND_IN_MILLIS,
                createdTs = UtcDateFormat.toTimestamp(json.optString(FIELD_CREATED_DATE_TIME, null)),
                submittedTs = UtcDateFormat.toTimestampNullable(json.optString(FIELD_SUBMITTED_DATE_TIME, null)),
                acceptedTs = UtcDateFormat.toTimestampNullable(json.optString(FIELD_ACCEPTED_DATE_TIME, null)),
                rejectedTs = UtcDateFormat.toTimestampNullable(json.optString(FIELD_REJECTED_DATE_TIME, null)),
                skippedTs = UtcDateFormat.toTimestampNullable(json.optString(FIELD_SKIPPED_DATE_TIME, null)),
                expiredTs = UtcDateFormat.toTimestampNullable(json.optString(FIELD_EXPIRED_DATE_TIME, null))
            )

        /**
         * Sizes the list to the array length, keeps element order and parses each element with
         * fromJson(JSONObject).
         */
        private fun fromJsonArray(jsonArray: JSONArray): List<AssignmentLightweight> {
            val result = ArrayList<AssignmentLightweight>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.optJSONObject(i)
                result.add(fromJson(json))
            }
            return result
        }

        /**
         * Builds a JSONObject from the string with JSONUtils.ObjectBuilder, then parses it with
         * the overload above.
         */
        @JvmStatic
        fun fromJson(json: String) =
            fromJson(
                JSONUtils.ObjectBuilder(json).build()
            )

        /**
         * Public entry for arrays: builds a JSONArray from the string, then delegates to the
         * private overload.
         */
        @JvmStatic
        fun fromJsonArray(jsonArray: String) =
            fromJsonArray(
                JSONUtils.ArrayBuilder(jsonArray).build()
            )

        /**
         * Keeps input order and duplicates; an empty list yields an empty list.
         */
        fun toIds(values: List<AssignmentLightweight>): List<String> {
            val result = ArrayList<String>(values.size)
            for (value in values) {
                result.add(value.id)
            }
            return result
        }

        /**
         * Returns distinct pool ids, so several assignments in one pool add one entry; no order is
         * kept.
         */
        fun toPoolIds(values: List<AssignmentLightweight>): Set<Long> {
            val result = HashSet<Long>(values.size)
            for (value in values) {
                result.add(value.poolId)
            }
            return result
        }
    }
}
