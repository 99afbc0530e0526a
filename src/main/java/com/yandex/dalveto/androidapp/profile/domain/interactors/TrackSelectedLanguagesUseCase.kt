/*
 * Reports the current number of languages on the worker, but only when it differs from the last
 * saved count, then saves the new count. It runs on the io scheduler.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class TrackSelectedLanguagesUseCase(
    private val workerManager: WorkerManager,
    private val trackingHistoryRepository: TrackingHistoryRepository
) {

    fun execute(): Completable = Completable.fromAction {
        val lastRegisteredLanguagesCount: Int? = trackingHistoryRepository.latestSelectedLanguagesCount()
        val currentLanguagesCount = workerManager.worker.languages.count()

        // No saved count, as on the first run, also triggers a report. For example, saved 2 and
        // current 3 reports and saves 3, while saved 3 and current 3 does nothing.
        if (lastRegisteredLanguagesCount == null || lastRegisteredLanguagesCount != currentLanguagesCount) {
            val params = mapOf(
                "count" to currentLanguagesCount,
            )
            ErrorReporter.report("selected_languages", params)
            trackingHistoryRepository.saveSelectedLanguagesCount(currentLanguagesCount)
        }
    }.subscribeOn(Schedulers.io())
}
