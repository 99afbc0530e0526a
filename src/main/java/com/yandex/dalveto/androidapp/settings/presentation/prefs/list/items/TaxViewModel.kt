/*
 * Carries the self-employed status and its change reason, which together describe the tax row in
 * the settings list.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason

data class TaxViewModel(
    val selfEmployedStatus: SelfEmployedStatus,
    val selfEmployedStatusChangeReason: SelfEmployedStatusChangeReason,
) : AdapterItem {
    /**
     * Any two tax items count as the same row, whatever their status or reason.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is TaxViewModel
    }
}
