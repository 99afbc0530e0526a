/*
 * Maps project statuses to integer codes for storage and back.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

enum class ProjectStatus(val persistanceValue: Int){
    NO_STATUS(0),
    IGNORED(1),
    BOOKMARKED(2);

    companion object {
        /**
         * Scans constants in declaration order and returns the first whose code matches, else
         * null; for example 2 gives BOOKMARKED and 3 gives null.
         */
        fun fromPersistanceValueOrNull(persistanceValue: Int): ProjectStatus?
        {
            values().forEach {
                if(it.persistanceValue == persistanceValue)
                    return it
            }
            return null
        }
    }
}
