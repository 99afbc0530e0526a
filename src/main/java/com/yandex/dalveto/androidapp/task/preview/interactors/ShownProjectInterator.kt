package com.yandex.dalveto.androidapp.task.preview.interactors

import wf.c0_2

/**
 * Checking also marks the project as shown, so each call has a side effect.
 */
interface ShownProjectInterator {

    /**
     * Returns information was project shown or not
     */
    fun checkWasProjectShownAndUpdate(projectId: Long): c0_2<Boolean>
}
