package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors

import wf.b_2

/**
 * Exposes a single action; callers run it through execute and handle the result.
 */
internal interface DatabaseTrackingInteractor {
    fun execute(): b_2
}
