/*
 * Keeps the latest filter snapshot in a BehaviorRelay, which starts with no value and replays the
 * newest one to each new subscriber. setFiltersState must seed it first; until then the
 * single-field setters do nothing and filters waits for a value. Each setter copies the current
 * snapshot with one field changed and pushes the copy back.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Holds current state of the filters users choice
 */
class ObservableAvailableFiltersState {

    private val states: BehaviorRelay<AvailableFiltersState> = BehaviorRelay.create<AvailableFiltersState>()

    /**
     * Holding the lock across read, transform and accept means two setters on different threads
     * cannot both copy the same old snapshot and lose one of the changes.
     */
    private inline fun update(transform: AvailableFiltersState.() -> AvailableFiltersState) {
        synchronized(this) {
            val newState = states.getValue()?.transform()
            // When getValue() yields null, no transform runs and nothing is accepted, so the
            // single-field setters then have no effect.
            if (newState != null) {
                states.accept(newState)
            }
        }
    }

    /**
     * Gives the current snapshot once, or waits for the first one if the relay has not been seeded
     * yet.
     */
    val filters: Single<AvailableFiltersState>
        get() = states.firstOrError()

    /**
     * Equal snapshots in a row are dropped, so calling setShowAdult(true) twice notifies
     * subscribers only once.
     */
    val filtersUpdates: Observable<AvailableFiltersState>
        get() = states.distinctUntilChanged()

    /**
     * Takes the same lock as update, so a whole replacement cannot land in the middle of a
     * single-field edit.
     */
    fun setFiltersState(filters: AvailableFiltersState) = synchronized(this) {
        states.accept(filters)
    }


    fun setSelectedProjectClasses(classes: List<ProjectClassTag.TagClass>) = update {
        copy(selectedProjectClasses = classes)
    }

    fun setSelectedRequesters(requesters: List<LightweightRequesterInfo>) = update {
        copy(selectedRequesters = requesters)
    }

    fun setShowAdult(checked: Boolean) = update {
        copy(showAdult = checked)
    }

    fun setShowIgnored(checked: Boolean) = update {
        copy(showIgnored = checked)
    }

    fun setShowMapTasks(checked: Boolean) = update {
        copy(showMapTasks = checked)
    }

    fun setShowPostAccepted(checked: Boolean) = update {
        copy(showPostAccepted = checked)
    }

    fun setShowTraining(checked: Boolean) = update {
        copy(showTraining = checked)
    }

    fun setShowUnavailable(checked: Boolean) = update {
        copy(showUnavailable = checked)
    }
}
