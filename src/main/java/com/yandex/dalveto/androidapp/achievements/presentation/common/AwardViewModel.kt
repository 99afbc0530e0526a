/*
 * Describes one award row for adapter diffing: items match by awardId, contents compare the id,
 * name, icon and read flag, and a change in the read flag alone yields a marker payload. This lets
 * a list update just that part of the row.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class AwardViewModel(
    val awardId: String,
    val achievementId: String,
    val awardName: String,
    val achievementName: String,
    val icon: String?,
    val isRead: Boolean
) : AdapterItem {

    companion object {
        /**
         * A plain object compared by identity, used only as a marker.
         */
        val HANDING_PAYLOAD = Any()
    }

    override fun areContentsTheSame(anotherItem: AdapterItem): Boolean {
        if (this === anotherItem) return true
        // Throws ClassCastException for any other AdapterItem; achievementId and achievementName
        // are not compared.
        val another = anotherItem as AwardViewModel
        return awardId == another.awardId &&
            awardName == another.awardName &&
            icon == another.icon &&
            isRead == another.isRead
    }

    override fun areItemsTheSame(anotherItem: AdapterItem): Boolean =
        anotherItem is AwardViewModel && awardId == anotherItem.awardId

    /**
     * When only isRead differs, the marker payload is returned; otherwise the interface default
     * decides.
     */
    override fun getChangePayload(anotherItem: AdapterItem): Any? = when (val another = anotherItem as AwardViewModel) {
        else -> if (isRead != another.isRead) {
            HANDING_PAYLOAD
        } else {
            super.getChangePayload(anotherItem)
        }
    }

    val isNotRead get() = !isRead
}
