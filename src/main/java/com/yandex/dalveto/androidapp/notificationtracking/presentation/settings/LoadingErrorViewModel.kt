/*
 * Carries the loading error type, which the settings screen turns into a message.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings

data class LoadingErrorViewModel(
        val type: LoadingErrorType
)
