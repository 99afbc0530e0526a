package com.yandex.dalveto.androidapp.task.preview.interactors

import io.reactivex.Single

/**
 * Checking also marks the project as shown, so each call has a side effect.
 */
interface ShownProjectInterator {

    /**
     * Returns information was project shown or not
     */
    fun checkWasProjectShownAndUpdate(projectId: Long): Single<Boolean>
}
