/*
 * Keeps the filter and sort settings for available tasks through two repositories, and reports
 * changed settings through ErrorReporter when they are saved. Filter emissions pass through an
 * experiment check first: when public project labels are disabled, any emission that has selected
 * project classes is not passed on, and a copy with those classes cleared is saved instead. The
 * combined save runs in a fixed order. Filters and sort are each read as the current value,
 * overwritten, then compared for reporting. After that, requesters and project classes are saved.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableSortRepository
import com.yandex.dalveto.androidapp.utils.isNotEmpty
import com.yandex.dalveto.androidapp.utils.toMap
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONObject

class AvailableFiltersSortInteractorImpl(
    private val filtersRepository: AvailableFiltersRepository,
    private val sortRepository: AvailableSortRepository,
    private val requestersInteractor: RequestersInteractor,
    private val projectClassesInteractor: ProjectClassesInteractor,
    private val experimentsInteractor: SyncExperimentsInteractor,
    private val localizationService: LocalizationService
) : AvailableFiltersSortInteractor {

    override fun getDefaultSort(): Single<AvailableSort> {
        return sortRepository.getDefaultSort()
    }

    override fun getDefaultFilters(): Single<AvailableFilters> {
        return filtersRepository.getDefaultFilters()
    }

    override fun getFiltersUpdates(): Observable<AvailableFilters> {
        return filtersRepository.getFiltersUpdates()
            .map { filters ->
                if (experimentsInteractor.isPublicProjectLabelsEnabled() || filters.selectedProjectClasses.isEmpty()) {
                    Maybe.just(filters)
                } else {
                    // Project classes are not allowed: drop them from the stored filters and skip this emission
                    Maybe.fromAction<AvailableFilters> {
                        filtersRepository.save(
                            filters.copy(
                                selectedProjectClasses = emptyList()
                            )
                        )
                    }
                }
            }.flatMapMaybe { it }
    }

    override fun getFilters(): Single<AvailableFilters> {
        // Takes the first emission that passes the project-class check; if the stream completes
        // before one arrives, firstOrError fails with NoSuchElementException.
        return getFiltersUpdates().firstOrError()
    }

    override fun getSort(): Single<AvailableSort> {
        return sortRepository.getSortUpdates().firstOrError()
    }

    override fun getSortUpdates(): Observable<AvailableSort> {
        return sortRepository.getSortUpdates()
    }

    override fun save(filters: AvailableFilters): Completable {
        return Completable.fromAction { filtersRepository.save(filters) }
    }

    override fun save(
        filters: AvailableFilters,
        sort: AvailableSort,
        requesters: List<LightweightRequesterInfo>
    ): Completable {
        // concatArray subscribes its parts one after another, so the filters are read and saved
        // before the sort. A failure in any step stops the later steps, including the requester
        // and project-class saves.
        return Completable.concatArray(
            saveFilters(filters, requesters),
            saveSort(sort)
        ).andThen(
            requestersInteractor.save(requesters)
        ).andThen(
            projectClassesInteractor.save(filters.selectedProjectClasses))
    }

    /**
     * Reports only a real change, sending the new sort's lowerCaseName under the key "available".
     */
    private fun compareAndReport(current: AvailableSort, new: AvailableSort) {
        if (current != new) {
            ErrorReporter.report(
                "sort_state",
                mapOf("available" to new.lowerCaseName)
            )
        }
    }

    private fun reportFiltersState(
        old: AvailableFilters,
        new: AvailableFilters,
        availableRequesters: List<LightweightRequesterInfo>
    ) {
        // Only changed settings get a key. For example, showAdult going from true to false adds
        // adult_content = "off", and unchanged flags add nothing.
        val data = JSONObject()
        if (old.showAdult != new.showAdult) {
            data.put("adult_content", convertToAnalyticsValue(new.showAdult))
        }
        if (old.showIgnored != new.showIgnored) {
            data.put("ignored", convertToAnalyticsValue(new.showIgnored))
        }
        if (old.showMapTasks != new.showMapTasks) {
            data.put("map_task", convertToAnalyticsValue(new.showMapTasks))
        }
        if (old.showPostAccepted != new.showPostAccepted) {
            data.put("post_accept", convertToAnalyticsValue(new.showPostAccepted))
        }
        if (old.showTraining != new.showTraining) {
            data.put("training", convertToAnalyticsValue(new.showTraining))
        }
        if (old.showUnavailable != new.showUnavailable) {
            data.put("unavailable", convertToAnalyticsValue(new.showUnavailable))
        }
        // Counts as a change when the sizes differ or the old selection has an id the new one
        // lacks. For example, old [1, 2] and new [2, 3] have equal sizes, but the difference is
        // [1], so the change is reported.
        if (old.selectedRequesterIds.size != new.selectedRequesterIds.size
            || old.selectedRequesterIds.minus(new.selectedRequesterIds).isNotEmpty()
        ) {
            // No selection is reported as "all", more than one as "multiple". A single id is
            // looked up in availableRequesters and sent as its name localized for tracking, or as
            // "" when it is not found.
            when (new.selectedRequesterIds.size) {
                0 -> data.put(REQUESTER_PARAM, ALL_VALUE)
                1 -> {
                    val requesterId = new.selectedRequesterIds.first()
                    val requesterName = availableRequesters.find { it.id == requesterId }
                        ?.let { requester ->
                            localizationService.localizeForTracking(requester.name)
                        }
                    data.put(REQUESTER_PARAM, requesterName ?: "")
                }
                else -> data.put(REQUESTER_PARAM, MULTIPLE_VALUE)
            }
        }
        if (old.selectedProjectClasses.size != new.selectedProjectClasses.size
            || old.selectedProjectClasses.minus(new.selectedProjectClasses).isNotEmpty()
        ) {
            // Follows the same rule as requesters, but a single selected class reports its
            // trackingValue.
            when (new.selectedProjectClasses.size) {
                0 -> data.put(PROJECT_CLASS_PARAM, ALL_VALUE)
                1 -> {
                    val requesterTag = new.selectedProjectClasses.first() as ProjectClassTag.TagClass
                    data.put(PROJECT_CLASS_PARAM, requesterTag.trackingValue)
                }
                else -> data.put(PROJECT_CLASS_PARAM, MULTIPLE_VALUE)
            }
        }
        // Nothing is sent when no compared setting changed.
        if (data.isNotEmpty) {
            ErrorReporter.report("filter_state_available", data.toMap())
        }
    }

    private fun saveSort(sort: AvailableSort): Completable {
        // The current sort is the first value from the sort updates. It is read before saving so
        // that compareAndReport sees the old and new values. ignoreElement then drops the value
        // and keeps only completion or error.
        return getSort()
            .doOnSuccess { current ->
                sortRepository.save(sort)
                compareAndReport(current, sort)
            }.ignoreElement()
    }

    private fun saveFilters(
        filters: AvailableFilters,
        requesters: List<LightweightRequesterInfo>
    ): Completable {
        // The current filters come from getFilters, so they have already passed the project-class
        // check before being compared with the new ones.
        return getFilters()
            .doOnSuccess { current ->
                filtersRepository.save(filters)
                reportFiltersState(current, filters, requesters)
            }
            .ignoreElement()
    }

    private fun convertToAnalyticsValue(value: Boolean): String {
        return if (value) @Suppress("SpellCheckingInspection") "on" else "off"
    }

    /**
     * The keys and the "all" and "multiple" values are shared by the requester and project-class
     * reporting branches.
     */
    companion object {
        private const val REQUESTER_PARAM = "requester"
        private const val PROJECT_CLASS_PARAM = "project_label_class"
        private const val MULTIPLE_VALUE = "multiple"
        private const val ALL_VALUE = "all"
    }
}
