@file:JvmName("TaxViewAdapterDelegateKt")

package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason

// Reasons for which a waiting registration offers the write-to-support button
internal val UNBOUND_REASONS = setOf(
    SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND,
    SelfEmployedStatusChangeReason.MANUAL_UNBOUND
)
