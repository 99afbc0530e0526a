/*
 * Reports whether a project was shown before and marks it as shown at the current time through
 * ShownProjectRepository.
 */
package com.yandex.dalveto.androidapp.task.preview.interactors

import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

class ShownProjectInteratorImpl(
    private val shownProjectRepository: ShownProjectRepository,
    private val dateTimeProvider: DateTimeProvider
): ShownProjectInterator {

    override fun checkWasProjectShownAndUpdate(projectId: Long) =
        shownProjectRepository.wasProjectShown(projectId)
            .doAfterSuccess {
                // Runs only after a successful lookup, so the emitted flag reflects the state
                // before this save, which is not awaited.
                shownProjectRepository.saveProjectShown(projectId, dateTimeProvider.now()).subscribe()
            }
}
