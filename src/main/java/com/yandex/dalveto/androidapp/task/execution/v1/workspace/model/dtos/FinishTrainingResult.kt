/*
 * Holds the outcome of a finished training: the skill value, an optional acceptance threshold, an
 * optional retry delay in days and an optional next pool. trainingResultOrNull builds it from a
 * JSON payload, and it travels between Android components as a Parcelable. Parcel writing and
 * reading must mirror each other field by field: each nullable field is preceded by an int flag, 1
 * for present and 0 for absent, and NextPool is written inline right after its flag.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos

import android.os.Parcel
import android.os.Parcelable

import json.JsonFieldReader

import com.yandex.dalveto.androidapp.tasks.common.PoolType

import java.math.BigDecimal

import org.json.JSONObject

data class FinishTrainingResult(
    val skillValue: Int,
    val taskAcceptanceThreshold: Int?,
    val daysUntilRetry: Int?,
    val nextPool: NextPool? = null,
) : Parcelable {

    /**
     * -1 is the same sentinel that trainingResultOrNull treats as a missing skillValue.
     */
    fun isValid() = skillValue != -1

    data class NextPool(
        val nextPoolId: Long,
        val nextPoolType: PoolType,
        val nextPoolReward: BigDecimal,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(nextPoolId)
            out.writeString(nextPoolType.name)
            // The reward is written as Serializable and cast back to BigDecimal on reading. The
            // pool type travels as its enum name and is restored with valueOf, which throws for an
            // unknown name.
            out.writeSerializable(nextPoolReward)
        }

        class Creator : Parcelable.Creator<NextPool> {
            override fun createFromParcel(parcel: Parcel): NextPool {
                return NextPool(
                    parcel.readLong(),
                    PoolType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal,
                )
            }

            override fun newArray(size: Int): Array<NextPool?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NextPool> = Creator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(skillValue)
        // For example, a threshold of 70 writes 1 and then 70, while null writes only 0.
        taskAcceptanceThreshold?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        daysUntilRetry?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        nextPool?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<FinishTrainingResult> {
        override fun createFromParcel(parcel: Parcel): FinishTrainingResult {
            return FinishTrainingResult(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else NextPool.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FinishTrainingResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinishTrainingResult> = Creator()

        fun trainingResultOrNull(payload: JSONObject?): FinishTrainingResult? {
            if (payload == null) {
                return null
            }

            val skillValue = payload.optInt("skillValue", -1)
            if (skillValue == -1) {
                return null
            }

            var nextPool: NextPool? = null
            // A next pool is built only when nextPoolId is present, with BigDecimal.ZERO passed as
            // the fallback for the reward.
            if (payload.has("nextPoolId")) {
                nextPool = NextPool(
                    payload.optLong("nextPoolId"),
                    PoolType.from(payload.optString("nextPoolRegularSubtype")),
                    JsonFieldReader.readDecimal(payload, "nextPoolReward", BigDecimal.ZERO)
                )
            }

            return FinishTrainingResult(
                skillValue,
                payload.optInt("taskAcceptanceThreshold", -1),
                payload.optInt("nextAttemptingPeriodDays", -1),
                nextPool
            )
        }
    }
}
