/*
 * Loading flag, rows and dialog; defaults give idle, empty, no dialog.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

data class OtherItemsData(val loading: Boolean = false, val items: List<OtherItem> = emptyList(), val dialog: OtherDialog = OtherDialog.None)
