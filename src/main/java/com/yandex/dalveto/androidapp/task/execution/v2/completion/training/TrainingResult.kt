/*
 * Carries the outcome of a training pool: the skill value and the next pool to go to.
 * trainingResultOrNull reads it from the JSON payload of an app error. It returns null when there
 * is no payload or when the payload lacks the skill value key. The class is Parcelable, so
 * writeToParcel and Creator must keep the same field order: Int, Long, pool type name, then the
 * reward as a serializable BigDecimal.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.completion.training

import android.os.Parcel
import android.os.Parcelable
import json.optBigDecimal
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import decimal.DecimalConverter
import java.math.BigDecimal
import org.json.JSONObject

data class TrainingResult(
    val skillValue: Int,
    val nextPoolId: Long,
    val nextPoolType: PoolType,
    val nextPoolReward: BigDecimal
) : Parcelable {

    // -1 marks the absence of a next pool
    val hasNextPool: Boolean
        get() = nextPoolId != -1L

    companion object {
        private const val KEY_SKILL_VALUE = "skillValue"
        private const val KEY_NEXT_POOL_ID = "nextPoolId"
        private const val KEY_NEXT_POOL_TYPE = "nextPoolRegularSubtype"
        private const val KEY_NEXT_POOL_REWARD = "nextPoolReward"

        @JvmField
        val CREATOR: Parcelable.Creator<TrainingResult> = Creator()

        fun trainingResultOrNull(error: ErrorEvent): TrainingResult? {
            return (error.payload() as JSONObject?)?.let {
                // Only the skill key decides whether the payload is a training result. Other keys
                // fall back to defaults; for example, a missing nextPoolId gives -1, and
                // hasNextPool is then false.
                if (it.has(KEY_SKILL_VALUE)) {
                    TrainingResult(
                        skillValue = it.optInt(KEY_SKILL_VALUE, 0),
                        nextPoolId = it.optLong(KEY_NEXT_POOL_ID, -1),
                        nextPoolType = it.optPoolType(KEY_NEXT_POOL_TYPE),
                        nextPoolReward = it.optBigDecimal(KEY_NEXT_POOL_REWARD, DecimalConverter.DEFAULT)
                    )
                } else {
                    null
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(skillValue)
        writeLong(nextPoolId)
        // The enum is stored by name, so createFromParcel rebuilds it with valueOf, and renaming a
        // constant breaks restoring parcels written earlier.
        writeString(nextPoolType.name)
        writeSerializable(nextPoolReward)
    }

    class Creator : Parcelable.Creator<TrainingResult> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            TrainingResult(
                skillValue = readInt(),
                nextPoolId = readLong(),
                nextPoolType = PoolType.valueOf(readString()),
                nextPoolReward = readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TrainingResult>(size)
    }
}
