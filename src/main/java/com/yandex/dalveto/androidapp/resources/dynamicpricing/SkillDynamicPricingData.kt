/*
 * Holds the dynamic pricing figures for one skill in a pool: a default reward per assignment and a
 * list of interval entries, from which the lowest and highest rewards are derived once, at
 * construction. The object travels between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the nested Creator reads them back in that same order.
 * Each interval and the LocalizedString use their own parcel code. equals and hashCode look at
 * only some of the fields, and getSkillName resolves a display name through a LocalizationService.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

data class SkillDynamicPricingData(
        val poolId: Long,

        val skillId: Long,

        val skillName: String?,

        val skillPublicName: LocalizedString,

        val skillValue: Int,

        val defaultRewardPerAssignment: BigDecimal,

        private val intervalData: List<SkillDynamicPricingIntervalData>,

        val isInBounds: Boolean,

        private val hasPricingSkill: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both bounds are computed from the constructor's list and stored. For example, a default of
     * 10 with interval rewards 8 and 12 gives minReward 8 and maxReward 12. With no intervals,
     * both equal the default.
     */
    val minReward = calcMinReward(defaultRewardPerAssignment, intervalData)
    val maxReward = calcMaxReward(defaultRewardPerAssignment, intervalData)

    /**
     * Wraps the stored list in a read-only view rather than copying it, so callers cannot add or
     * remove entries through the returned list.
     */
    fun getIntervalData(): List<SkillDynamicPricingIntervalData> = Collections.unmodifiableList(intervalData)

    fun hasPricingSkill(): Boolean = hasPricingSkill

    /**
     * poolId, skillValue, isInBounds and hasPricingSkill are ignored. The default reward is
     * compared with compareTo, so 10.0 and 10.00 count as equal. Interval entries are compared
     * pairwise in order through SkillDynamicPricingIntervalData.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SkillDynamicPricingData

        if (skillId != other.skillId) return false
        if (defaultRewardPerAssignment.compareTo(other.defaultRewardPerAssignment) != 0) return false
        if (skillName != other.skillName) return false
        if (skillPublicName != other.skillPublicName) return false

        if (intervalData.size != other.intervalData.size) return false

        for (i in 0 until intervalData.size) {
            if (intervalData[i] != other.intervalData[i]) return false
        }

        return true
    }

    /**
     * Hashes only fields that equals also checks. Converting the reward to a double gives 10.0 and
     * 10.00 the same hash, which matches the compareTo check in equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(skillId, skillName, defaultRewardPerAssignment.toDouble())
    }

    /**
     * The result comes from LocalizationService.localize, which receives both the public
     * LocalizedString and the plain skillName.
     */
    fun getSkillName(localizationService: LocalizationService): String {
        return localizationService.localize(skillPublicName, skillName)
    }

    override fun toString(): String {
        return "SkillDynamicPricingData(poolId=$poolId, skillId=$skillId, skillName=$skillName, " +
                "skillPublicName=$skillPublicName, " +
                "skillValue=$skillValue, defaultRewardPerAssignment=${defaultRewardPerAssignment}" +
                ", intervalData=$intervalData, isInBounds=$isInBounds, hasPricingSkill=$hasPricingSkill)"
    }

    /**
     * The write order must match Creator.createFromParcel exactly, because the parcel is read back
     * by position with no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(poolId)
        parcel.writeLong(skillId)
        parcel.writeString(skillName)
        skillPublicName.writeToParcel(parcel, flags)
        parcel.writeInt(skillValue)
        // BigDecimal goes through Java serialization and is read back with readSerializable plus a
        // cast.
        parcel.writeSerializable(defaultRewardPerAssignment)
        // The size prefix tells the reader how many interval entries follow before the two boolean
        // ints.
        parcel.writeInt(intervalData.size)
        intervalData.forEach { it.writeToParcel(parcel, flags) }
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isInBounds) 1 else 0)
        parcel.writeInt(if (hasPricingSkill) 1 else 0)
    }

    /**
     * Rebuilds an instance by reading the values back in the order writeToParcel wrote them, so
     * minReward and maxReward are recomputed rather than read.
     */
    class Creator : Parcelable.Creator<SkillDynamicPricingData> {
        override fun createFromParcel(parcel: Parcel): SkillDynamicPricingData {
            return SkillDynamicPricingData(
                    // poolId
                    parcel.readLong(),

                    // skillId
                    parcel.readLong(),

                    // skillName
                    parcel.readString(),

                    // skillPublicName
                    LocalizedString.CREATOR.createFromParcel(parcel),

                    // skillValue
                    parcel.readInt(),

                    // defaultRewardPerAssignment
                    parcel.readSerializable() as BigDecimal,

                    // intervalData
                    parcel.readInt().let { size ->
                        ArrayList<SkillDynamicPricingIntervalData>(size).apply {
                            // Reads exactly the count written by writeToParcel. Reading a
                            // different number would shift every later read.
                            for (i in 0 until size) {
                                add(SkillDynamicPricingIntervalData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },

                    // isInBounds
                    parcel.readInt() != 0,

                    // hasPricingSkill
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SkillDynamicPricingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * An empty list has no minimum, so minByOrNull yields null and the default is returned.
         * Otherwise the smaller of the default and the lowest interval reward is returned.
         */
        private fun calcMinReward(
                defaultRewardPerAssignment: BigDecimal,
                intervals: List<SkillDynamicPricingIntervalData>
        ): BigDecimal {
            return intervals
                    .minByOrNull { it.reward }
                    ?.let { minOf(defaultRewardPerAssignment, it.reward) }
                    ?: defaultRewardPerAssignment
        }

        /**
         * This mirrors calcMinReward: the default is returned for an empty list, and otherwise the
         * larger of the default and the highest interval reward.
         */
        private fun calcMaxReward(
                defaultRewardPerAssignment: BigDecimal,
                intervals: List<SkillDynamicPricingIntervalData>
        ): BigDecimal {
            return intervals
                    .maxByOrNull { it.reward }
                    ?.let { maxOf(defaultRewardPerAssignment, it.reward) }
                    ?: defaultRewardPerAssignment
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SkillDynamicPricingData> = Creator()
    }
}
