/*
 * Immutable screen state. The defaults give an empty list, no loading indicator and no dialog.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import com.yandex.dalveto.androidapp.support.domain.entities.OtherDialog
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem

data class OtherState(
    val loading: Boolean = false,
    val items: List<OtherItem> = emptyList(),
    val dialog: OtherDialog = OtherDialog.None
)
