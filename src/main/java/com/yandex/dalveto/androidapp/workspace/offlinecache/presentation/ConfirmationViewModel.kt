/*
 * Pairs a confirmation kind with the region it concerns, for display as one value.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput

data class ConfirmationViewModel(
    val type: ConfirmationType,
    val region: RegionOutput
)
