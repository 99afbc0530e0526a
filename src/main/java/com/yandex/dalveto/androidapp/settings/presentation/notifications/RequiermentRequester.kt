/*
 * Contract for one step that asks the user for something and reports the outcome, tagged by
 * stepKey.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import io.reactivex.Single

interface RequiermentRequester {
    val stepKey: StepKey

    fun request(): Single<UserInteractionResult>
}
