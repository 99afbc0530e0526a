/*
 * Immutable screen state, holding a loading flag raised on back press and the rows to display.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list

import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem

data class LocalConfigState(
    val isLoadingVisible: Boolean = false,
    val listItems: List<LocalConfigListItem> = emptyList(),
)
