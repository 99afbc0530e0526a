/*
 * Pairs a Worker with its fiscal identification status as one immutable value with data-class
 * equality.
 */
package com.yandex.dalveto.androidapp.settings

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.resources.Worker

internal data class PreferenceState(
    val worker: Worker,
    val fiscalStatus: FiscalIdentificationStatus,
)
