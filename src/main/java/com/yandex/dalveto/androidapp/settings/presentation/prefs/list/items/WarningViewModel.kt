/*
 * Warning row state: the ban flag and the worker name shown when banned.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class WarningViewModel(
    val isBanned: Boolean,
    val workerName: String
) : AdapterItem {

    /**
     * Any two warning items count as one row.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is WarningViewModel
    }
}
