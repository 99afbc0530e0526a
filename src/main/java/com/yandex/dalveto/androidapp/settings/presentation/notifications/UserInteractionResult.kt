/*
 * Outcome of a request step: the user went to settings, canceled with an optional step, or
 * granted.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

sealed class UserInteractionResult {
    class WentToSettings(val step: StepKey) : UserInteractionResult()
    class Canceled(val reason: StepKey? = null) : UserInteractionResult()
    object Granted : UserInteractionResult()
}
