/*
 * Describes one pricing interval for a skill: a from/to pair, the reward per assignment for that
 * interval, an isInBounds flag and a skill value. It is the element type of
 * SkillDynamicPricingData's interval list and is written into that class's parcel stream.
 * writeToParcel and the nested Creator share one fixed field order. equals and hashCode cover all
 * five fields.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SkillDynamicPricingIntervalData(

        val from: Int,

        val to: Int,

        /**
         * Cost of one assignment in this interval.
         */
        val reward: BigDecimal,

        val isInBounds: Boolean,

        val skillValue: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkillDynamicPricingIntervalData) return false

        if (from != other.from) return false
        if (to != other.to) return false
        // BigDecimal.equals is scale-sensitive, so rewards of 5.0 and 5.00 make two intervals
        // unequal here.
        if (reward != other.reward) return false
        if (isInBounds != other.isInBounds) return false
        if (skillValue != other.skillValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with the usual multiply-by-31 pattern. The reward's hashCode is
        // also scale-sensitive, which keeps it consistent with equals.
        var result = from
        result = 31 * result + to
        result = 31 * result + reward.hashCode()
        result = 31 * result + isInBounds.hashCode()
        result = 31 * result + skillValue
        return result
    }

    override fun toString(): String {
        return "SkillDynamicPricingIntervalData(from=$from, to=$to, reward=$reward, " +
                "isInBounds=$isInBounds, skillValue=$skillValue)"
    }

    /**
     * Writes in the order from, to, reward, isInBounds, skillValue. The reward is serialized and
     * the boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(from)
        parcel.writeInt(to)
        parcel.writeSerializable(reward)
        parcel.writeInt(if (isInBounds) 1 else 0)
        parcel.writeInt(skillValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SkillDynamicPricingIntervalData> {
        /**
         * The constructor arguments are read by position, so this order must stay identical to
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SkillDynamicPricingIntervalData {
            return SkillDynamicPricingIntervalData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SkillDynamicPricingIntervalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static field Android uses to recreate instances, and SkillDynamicPricingData
         * calls it for each list entry.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SkillDynamicPricingIntervalData> = Creator()
    }
}
