/*
 * Bundles the inputs DoneItemsDataSource reads: the lockable list of done entries, the hint
 * settings and whether day headers are inserted.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData
import com.yandex.dalveto.androidapp.utils.CloseableList

internal data class DoneModelSource(
    val items: CloseableList<DoneCursorData>,
    val hintsUpdateData: HintUpdateData,
    val isSortedByDate: Boolean
)
