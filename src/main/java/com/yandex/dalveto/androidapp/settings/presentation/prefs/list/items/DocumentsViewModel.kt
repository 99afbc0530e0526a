/*
 * Data for the documents row: the verification status and the date of the last form submission, if
 * any.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus

import java.util.Date

data class DocumentsViewModel(
    val verificationStatus: VerificationStatus,
    val lastVerificationForumSumitAt: Date?
) : AdapterItem {
    /**
     * Only one documents row exists, so any two count as the same item.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is DocumentsViewModel
    }
}
