/*
 * Decides which hints may show and records what happens to them, sitting on top of
 * TooltipsRepository. hintUpdates turns each repository state into a HintUpdateData for the
 * requested events. An event qualifies only if the user is new, it is not opted out, its repeat
 * period has passed, and no ancestor qualifies. setShown raises the stored show count and opts the
 * event out once it reaches maxShownCount. Shows and results are also reported through
 * ErrorReporter.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.interactors

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferencesEntity
import com.yandex.dalveto.androidapp.support.hints.common.data.HintsState
import com.yandex.dalveto.androidapp.support.hints.HintResult
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

internal class TooltipsInteractorImpl(private val repository: TooltipsRepository,
                                      private val dateTimeProvider: DateTimeProvider) : TooltipsInteractor {

    override fun hintUpdates(vararg events: HintsEvent): Observable<HintUpdateData> {
        // Loads state for every HintsEvent, not only the requested ones, because ancestor checks
        // need the state of other events. distinctUntilChanged compares HintUpdateData by
        // data-class equality, so a state change that leaves every flag the same emits nothing.
        return repository.get(HintsEvent.values().map { it.value }).map { resolveUpdates(it, events.toList()) }.distinctUntilChanged()
    }

    override fun markToShowAtLeastOnce(hintsEvent: HintsEvent) {
        repository.markToShowAtLeastOnce(hintsEvent.value)
    }

    override fun processHintResult(hintsEvent: HintsEvent, hintResult: HintResult) {
        reportHintEvent(hintsEvent, hintResult)

    }

    override fun setNeverShowAgain(hintsEvent: HintsEvent) {
        repository.setNeverShowAgain(hintsEvent.value)
    }

    override fun setShown(hintsEvent: HintsEvent) {
        // A missing count counts as 0, so the first call stores 1.
        val currentShownTime = repository.getShownTimes(hintsEvent.value) ?: 0L
        val newShownTime = currentShownTime + 1
        reportHintShown(hintsEvent, newShownTime)
        repository.setShown(hintsEvent.value, newShownTime)
        // With maxShownCount 3, the third call stores 3 and also sets never-show-again.
        if (newShownTime >= hintsEvent.maxShownCount) {
            repository.setNeverShowAgain(hintsEvent.value)
        }
    }

    override fun setShownWithMetrica(hintsEvent: HintsEvent) {
        setShown(hintsEvent)
        ErrorReporter.report(hintsEvent.value)
    }

    private fun resolveUpdates(state: HintsState, events: List<HintsEvent>): HintUpdateData = HintUpdateData(events.associate { it.run { this to shouldShow(state, this) } })

    /**
     * True only when no ancestor currently qualifies to show; an event with no ancestors always
     * passes. The check calls shouldShow on each ancestor, so it repeats up the whole ancestor
     * chain.
     */
    private fun HintsEvent.allAncestorsShown(state: HintsState) = ancestors.none { shouldShow(state, it) }

    /**
     * When the state has no new-user flag, the user counts as new.
     */
    private fun isNewUser(state: HintsState): Boolean = state.isNewUser ?: true

    /**
     * With no entity, lastShownTime counts as 0, so the elapsed time equals now(). That passes for
     * any repeatPeriod smaller than the current time value.
     */
    private fun isEnoughTimeSinceLastShow(entity: HintPreferencesEntity?, repeatPeriod: Long) =
            (dateTimeProvider.now() - (entity?.lastShownTime ?: 0L)) > repeatPeriod

    private fun neverShowAgain(entity: HintPreferencesEntity?) = entity?.neverShowAgain ?: false


    private fun shouldShow(state: HintsState, hintsEvent: HintsEvent): Boolean {
        return state.entities
                .get(hintsEvent.value)
                .let {
                    // Any one failing condition hides the hint.
                    isNewUser(state) && !neverShowAgain(it) && isEnoughTimeSinceLastShow(it, hintsEvent.repeatPeriod()) && hintsEvent.allAncestorsShown(state)
                }
    }

    private fun reportHintShown(event: HintsEvent, count: Long) {
        ErrorReporter.report(event.value, mapOf("shown_count" to count.toString()))
    }

    private fun reportHintEvent(event: HintsEvent, result: HintResult) {
        ErrorReporter.report(event.value, mapOf(
                "show_time" to TimeUnit.MILLISECONDS.toSeconds(result.showTimeMillis).toString(),
                "hide_type" to if (result.isCanceledByUser) "CANCELED_BY_USER" else "VIEW_DESTROYED"))
    }
}
