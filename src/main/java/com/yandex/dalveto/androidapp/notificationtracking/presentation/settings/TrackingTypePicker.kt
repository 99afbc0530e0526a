/*
 * Carries the setting being edited while the type picker is shown.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings

import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.ResolvedSetting

data class TrackingTypePicker(
    val setting: ResolvedSetting
)
