/*
 * Declares two stored millisecond timestamps, when the GDPR notice was last shown and when
 * agreements were last updated, along with an invalidation tracker. Writes go through the
 * chainable Editor.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.data

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

interface AgreementPreferences : Preferences<AgreementPreferences.Editor> {
    val GDPRLastShownTsMillis: Long
    val invalidationTracker: InvalidationTracker
    val lastUpdateTsMillis: Long

    interface Editor : Preferences.Editor {
        fun setGDPRLastShownTsMillis(timestamp: Long): Editor
        fun setLastUpdateTsMillis(timestamp: Long): Editor
    }
}
