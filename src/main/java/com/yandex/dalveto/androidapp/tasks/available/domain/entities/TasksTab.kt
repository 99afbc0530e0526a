/*
 * Defines the two task-list tabs, each bound to a pager page, a stored string key and a tracking
 * event name. The enum is parcelled by its constant name, and the companion resolves a tab from a
 * page number or a stored key.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

import android.os.Parcel
import android.os.Parcelable

enum class TasksTab(
    val page: Int,
    val persistanceValue: String,
    val openTrackingEvent: String
) : Parcelable {

    ALL_TASKS(
        page = 0,
        persistanceValue = "all_tasks",
        openTrackingEvent = "run_available_only_tasks_list"
    ),
    FAVORITES(
        page = 1,
        persistanceValue = "favorites",
        openTrackingEvent = "run_bookmarked_tasks_list"
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, which is exactly what createFromParcel reads back
        // through valueOf.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<TasksTab> {
        override fun createFromParcel(input: Parcel): TasksTab {
            // Throws if the string is null or matches no constant.
            return valueOf(input.readString()!!)
        }

        override fun newArray(size: Int): Array<TasksTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TasksTab> = Creator()

        fun requireFromPage(page: Int): TasksTab {
            // Pages are 0 and 1, so page 2 raises IllegalStateException.
            return values().find { it.page == page } ?: error("no screen with page '$page' found")
        }

        fun fromPersistanceValueOrNull(value: String): TasksTab? {
            // Returns null rather than throwing for unknown keys.
            return values().find { it.persistanceValue == value }
        }
    }
}
