/*
 * Input for HighlightView.bind; a null listener makes clicks on the highlight do nothing.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.HighlightStatus

data class HighlightItemData(
    val highlightStatus: HighlightStatus,
    val isAvailable: Boolean,
    val id: String,
    val onMapHighlightClickListener: MapHighlightClickListener? = null
)
